package app.bridge;

import com.calvebex.qmdt.ui.activity.VideoSelectActivity;

/**
 * Default cancel handling for a video select listener; does nothing.
 */
public final class VideoSelectCancelStub {
    /**
     * Does nothing for the given {@code aListener}.
     * @param aListener listener
     */
    public static void cancel(final VideoSelectActivity.SelectListener aListener) {
    }
}
