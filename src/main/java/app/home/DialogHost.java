/*
 * Shows the home screen's two dialogs: an exit confirmation, and a URL input prefilled with
 * AppConfig.getHostUrl(). The static handlers take the host as a parameter. handleConfirm exits
 * through AdvisedComponent, so the exit runs through LogAspect, and handleConfirmText opens
 * BrowserActivity.
 */
package app.home;

import android.app.Activity;
import android.text.TextUtils;

import base.BaseDialog;

import com.calvebex.qmdt.ui.activity.BrowserActivity;

import dialog.ConfirmDialog;
import dialog.InputDialog;

import other.AppConfig;

/**
 * 首页的对话框：返回键时确认退出，菜单“打开网页”时输入网址。
 */
public final class DialogHost {

    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }

    public void confirmExit() {
        new ConfirmDialog(activity, "提示", "确定退出应用吗？", new ConfirmListenerAdapter(this)).show();
    }

    public void inputUrl() {
        new InputDialog(activity, "网址", AppConfig.getHostUrl(), new CancelListenerAdapter(this)).show();
    }

    public static void handleConfirm(DialogHost host, BaseDialog dialog) {
        new AdvisedComponent(host.activity).exit();
    }

    public static void handleConfirmText(DialogHost host, BaseDialog dialog, String text) {
        // TextUtils.isEmpty is true for null and for "", so both stop here and the browser does
        // not open.
        if (TextUtils.isEmpty(text)) {
            j7.k_2.t("请输入网址");
            return;
        }
        BrowserActivity.start(host.activity, text);
    }
}
