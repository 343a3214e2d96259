package app.bridge;

import com.calvebex.qmdt.ui.activity.ImageCropActivity;

/**
 * Default cancel handling for a crop listener; does nothing.
 */
public final class ImageCropCancelStub {
    /**
     * Does nothing for the given {@code aListener}.
     * @param aListener listener
     */
    public static void cancel(final ImageCropActivity.CropListener aListener) {
    }
}
