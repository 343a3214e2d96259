/*
 * An AlertDialog whose custom view is a vertical LinearLayout. Subclasses add fields and text in
 * call order and wire confirm and cancel with addButtons.
 */
package base;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * desc   : 对话框基类：标题、竖排内容、输入框与确定/取消按钮
 */
public class BaseDialog extends AlertDialog {

    private final LinearLayout contentLayout;

    public BaseDialog(Context context, String title) {
        super(context);
        setTitle(title);
        contentLayout = new LinearLayout(context);
        // Views from addField and addText stack top to bottom in the order they are added.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        setView(contentLayout);
    }

    protected EditText addField(String hint, String value) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setText(value);
        contentLayout.addView(field);
        return field;
    }

    protected TextView addText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        contentLayout.addView(view);
        return view;
    }

    protected void addButtons(Runnable confirm, Runnable cancel) {
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> confirm.run());
        // The negative button calls the dialog's cancel(), which fires the cancel listener below,
        // so the cancel runnable runs once for this button and also when the dialog is cancelled
        // some other way, such as with the back key.
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> cancel());
        setOnCancelListener(dialog -> cancel.run());
    }
}
