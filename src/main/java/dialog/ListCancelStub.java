package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link ListDialog} listener; does nothing.
 */
public final class ListCancelStub {
    /**
     * Does nothing for the given {@code aListener} and {@code aDialog}.
     * @param aListener listener
     * @param aDialog dialog
     */
    public static void cancel(final ListDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
