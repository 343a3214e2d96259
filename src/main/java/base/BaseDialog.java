package base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * desc   : 对话框基类：标题、竖排内容、输入框与确定/取消按钮
 */
public class BaseDialog extends Dialog {

    private final LinearLayout contentLayout;

    public BaseDialog(Context context, String title) {
        super(context);
        setTitle(title);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(48, 24, 48, 24);
        setContentView(contentLayout);
    }

    protected <V extends View> V addView(V view) {
        contentLayout.addView(view);
        return view;
    }

    protected EditText addField(String hint, String value) {
        EditText field = addView(new EditText(getContext()));
        field.setHint(hint);
        field.setText(value);
        return field;
    }

    protected TextView addText(CharSequence text) {
        TextView view = addView(new TextView(getContext()));
        view.setText(text);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    /** 取消按钮、返回键与点击外部都算取消；确定先关闭对话框 */
    protected void addButtons(Runnable confirm, Runnable cancel) {
        LinearLayout row = addView(new LinearLayout(getContext()));
        Button cancelButton = new Button(getContext());
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(view -> cancel());
        Button confirmButton = new Button(getContext());
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(view -> {
            dismiss();
            confirm.run();
        });
        row.addView(cancelButton);
        row.addView(confirmButton);
        setOnCancelListener(dialog -> cancel.run());
    }
}
