package app.bridge;

import com.calvebex.qmdt.ui.activity.ImageSelectActivity;

/**
 * Default cancel handling for an image select listener; does nothing.
 */
public final class ImageSelectCancelStub {
    /**
     * Does nothing for the given {@code aListener}.
     * @param aListener listener
     */
    public static void cancel(final ImageSelectActivity.SelectListener aListener) {
    }
}
