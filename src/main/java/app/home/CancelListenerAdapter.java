/*
 * Bridges an input dialog's listener to a DialogHost. Cancel keeps the interface's default
 * behaviour, and confirm passes the owner, dialog and entered text to
 * DialogHost.handleConfirmText.
 */
package app.home;

import base.BaseDialog;

import dialog.InputDialog;

public final class CancelListenerAdapter implements InputDialog.OnListener {
    public final DialogHost owner;

    public CancelListenerAdapter(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        InputDialog.OnListener.super.onCancel(dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String text) {
        DialogHost.handleConfirmText(this.owner, dialog, text);
    }
}
