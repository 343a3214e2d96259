package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link DoubleValueDialog} listener; does nothing.
 */
public final class DoubleValueCancelStub {
    /**
     * Does nothing for the given {@code aListener} and {@code aDialog}.
     * @param aListener listener
     * @param aDialog dialog
     */
    public static void cancel(final DoubleValueDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
