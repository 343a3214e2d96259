/*
 * Two fields, the first prefilled and the second empty. Their texts are passed to the listener
 * together with this dialog when confirm is pressed; SettingActivity uses it for phone and code.
 */
package dialog;

import android.content.Context;
import android.widget.EditText;

import base.BaseDialog;

/**
 * desc   : 两个输入框的对话框
 */
public final class DoubleValueDialog extends BaseDialog {

    public DoubleValueDialog(Context context, String title, String firstHint, String firstValue, String secondHint, OnListener listener) {
        super(context, title);
        EditText first = addField(firstHint, firstValue);
        EditText second = addField(secondHint, null);
        // Both texts are read when the button is clicked, not when the dialog is built.
        addButtons(() -> listener.onConfirm(this, first.getText().toString(), second.getText().toString()), () -> listener.onCancel(this));
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String first, String second);

        default void onCancel(BaseDialog dialog) {
            // DoubleValueCancelStub.cancel has an empty body, so cancelling does nothing unless a
            // listener overrides this.
            DoubleValueCancelStub.cancel(this, dialog);
        }
    }
}
