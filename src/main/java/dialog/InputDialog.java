/*
 * One field prefilled with content; confirm passes the field's text at that moment to the
 * listener, and cancel goes to onCancel.
 */
package dialog;

import android.content.Context;
import android.widget.EditText;

import base.BaseDialog;

/**
 * desc   : 输入对话框
 */
public final class InputDialog extends BaseDialog {

    public InputDialog(Context context, String title, String content, OnListener listener) {
        super(context, title);
        // The title is also the field's hint, which is how AppTest finds the nickname field by
        // "昵称".
        EditText input = addField(title, content);
        addButtons(() -> listener.onConfirm(this, input.getText().toString()), () -> listener.onCancel(this));
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {
            InputCancelStub.cancel(this, dialog);
        }
    }
}
