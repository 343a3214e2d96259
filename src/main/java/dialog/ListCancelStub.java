package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link ListDialog} listener; does nothing.
 */
public final class ListCancelStub {
    public static void cancel(final ListDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
