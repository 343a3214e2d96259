/*
 * Adds one text row per item. Tapping a row closes the dialog and reports its position and item;
 * cancelling the dialog reports onCancel.
 */
package dialog;

import android.content.Context;
import android.widget.TextView;

import base.BaseDialog;

import java.util.List;

/**
 * desc   : 列表选择对话框
 */
public final class ListDialog extends BaseDialog {

    public ListDialog(Context context, String title, List<?> items, OnListener listener) {
        super(context, title);
        for (int i = 0; i < items.size(); i++) {
            // Each click lambda needs its own effectively final copy of the index.
            int position = i;
            TextView item = addText(String.valueOf(items.get(i)));
            item.setOnClickListener(view -> {
                // Closes the dialog before the callback; dismiss does not fire the cancel listener
                // set below, so a pick never also reports onCancel.
                dismiss();
                listener.onSelected(this, position, items.get(position));
            });
        }
        setOnCancelListener(dialog -> listener.onCancel(this));
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int position, Object item);

        default void onCancel(BaseDialog dialog) {
            ListCancelStub.cancel(this, dialog);
        }
    }
}
