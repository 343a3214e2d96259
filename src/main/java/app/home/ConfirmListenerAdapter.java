/*
 * Bridges a confirm dialog's listener to a DialogHost. Cancel keeps the interface's default
 * behaviour, and confirm passes the owner and dialog to DialogHost.handleConfirm.
 */
package app.home;

import base.BaseDialog;

import dialog.ConfirmDialog;

public final class ConfirmListenerAdapter implements ConfirmDialog.OnListener {
    public final DialogHost owner;

    public ConfirmListenerAdapter(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ConfirmDialog.OnListener.super.onCancel(dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        DialogHost.handleConfirm(this.owner, dialog);
    }
}
