package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link InputDialog} listener; does nothing.
 */
public final class InputCancelStub {
    public static void cancel(final InputDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
