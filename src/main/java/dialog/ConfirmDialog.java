/*
 * Shows a message with the buttons from addButtons and passes this dialog to the listener's
 * onConfirm or onCancel; onCancel has an empty default, so a lambda is enough.
 */
package dialog;

import android.content.Context;

import base.BaseDialog;

/**
 * desc   : 确认对话框
 */
public final class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, String title, String message, OnListener listener) {
        super(context, title);
        addText(message);
        addButtons(() -> listener.onConfirm(this), () -> listener.onCancel(this));
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
