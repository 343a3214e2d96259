package dialog;

import base.BaseDialog;

/**
 * Default cancel handling for a {@link TripleValueDialog} listener; does nothing.
 */
public final class TripleValueCancelStub {
    /**
     * Does nothing for the given {@code aListener} and {@code aDialog}.
     * @param aListener listener
     * @param aDialog dialog
     */
    public static void cancel(final TripleValueDialog.OnListener aListener, final BaseDialog aDialog) {
    }
}
