package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link DoubleValueDialog} listener; does nothing.
 */
public final class DoubleValueCancelStub {
    public static void cancel(final DoubleValueDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
