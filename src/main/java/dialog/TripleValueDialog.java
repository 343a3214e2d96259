/*
 * Three empty fields labelled by the first three hints; confirm passes their texts, in hint order,
 * to the listener together with this dialog.
 */
package dialog;

import android.content.Context;
import android.widget.EditText;

import base.BaseDialog;

/**
 * desc   : 三个输入框的对话框
 */
public final class TripleValueDialog extends BaseDialog {

    public TripleValueDialog(Context context, String title, String[] hints, OnListener listener) {
        super(context, title);
        // hints must hold at least three entries or the indexing throws; any further entries are
        // ignored.
        EditText first = addField(hints[0], null);
        EditText second = addField(hints[1], null);
        EditText third = addField(hints[2], null);
        // The texts are read only when confirm is pressed.
        addButtons(() -> listener.onConfirm(this, first.getText().toString(), second.getText().toString(), third.getText().toString()),
                () -> listener.onCancel(this));
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String first, String second, String third);

        default void onCancel(BaseDialog dialog) {
            TripleValueCancelStub.cancel(this, dialog);
        }
    }
}
