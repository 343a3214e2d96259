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
     * @param aButton dialog
     */
    @Override
    public /* synthetic */ void onCancel(final BaseDialog aButton) {
        // Cancel handling is left to ListCancelStub, and this class adds nothing to it.
        ListCancelStub.cancel(this, aButton);
    }

    /**
     * Forwards the selection to the status page.
     *
     * @param aFormInfo  dialog
     * @param aStatus   selected position
     * @param aResult   selected item
     */
    @Override
    public final void onSelected(final BaseDialog aFormInfo, final int aStatus, final Object aResult) {
        // The position and item are forwarded unchanged with the dialog. There is no range or null
        // check in this listener.
        StatusActivity.onItemSelected(this.statusActivity, aFormInfo, aStatus, aResult);
    }
}
