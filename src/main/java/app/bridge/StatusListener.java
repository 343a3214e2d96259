package app.bridge;

import base.BaseDialog;

import com.calvebex.qmdt.ui.activity.StatusActivity;

import dialog.ListCancelStub;
import dialog.ListDialog;

/**
 * Forwards list dialog callbacks to {@link StatusActivity}.
 */
public final class StatusListener implements ListDialog.OnListener {
    public final StatusActivity statusActivity;

    public StatusListener(StatusActivity aStatusActivity) {
        this.statusActivity = aStatusActivity;
    }

    /**
     * Runs the default cancel handling.
     *
     * @param aDialog dialog
     */
    @Override
    public void onCancel(final BaseDialog aDialog) {
        // Cancel handling is left to ListCancelStub, and this class adds nothing to it.
        ListCancelStub.cancel(this, aDialog);
    }

    /**
     * Forwards the selection to the status page.
     *
     * @param aDialog   dialog
     * @param aPosition selected position
     * @param aItem     selected item
     */
    @Override
    public final void onSelected(final BaseDialog aDialog, final int aPosition, final Object aItem) {
        // The position and item are forwarded unchanged with the dialog. There is no range or null
        // check in this listener.
        StatusActivity.onItemSelected(this.statusActivity, aDialog, aPosition, aItem);
    }
}
