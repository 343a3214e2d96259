package app.bridge;

import com.calvebex.qmdt.ui.activity.RegisterActivity;

/**
 * Default cancel handling for a register listener; does nothing.
 */
public final class RegisterCancelStub {
    /**
     * Does nothing for the given {@code aListener}.
     * @param aListener listener
     */
    public static void cancel(final RegisterActivity.RegisterListener aListener) {
    }
}
