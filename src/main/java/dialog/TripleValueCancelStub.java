package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link TripleValueDialog} listener; does nothing.
 */
public final class TripleValueCancelStub {
    public static void cancel(final TripleValueDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
