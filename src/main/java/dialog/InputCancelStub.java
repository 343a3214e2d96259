package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link InputDialog} listener; does nothing.
 */
public final class InputCancelStub {
    /**
     * Does nothing for the given {@code aListener} and {@code aDialog}.
     * @param aListener listener
     * @param aDialog dialog
     */
    public static void cancel(final InputDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
