package app.bridge;

import com.calvebex.qmdt.ui.activity.CameraActivity;

/**
 * Default cancel handling for a camera listener; does nothing.
 */
public final class CameraCancelStub {
    /**
     * Does nothing for the given {@code aListener}.
     * @param aListener listener
     */
    public static void cancel(final CameraActivity.CameraListener aListener) {
    }
}
