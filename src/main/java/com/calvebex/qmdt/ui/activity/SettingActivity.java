/*
 * Settings for one account read from the intent. The password row and the phone row each open a
 * DoubleValueDialog prefilled with the account and asking for a code. The matching static handler
 * checks phone and code with VerifyCodeApi and, only on a successful reply, opens
 * PasswordResetActivity or PhoneResetActivity. setting_code requests a code for the account, and
 * logout removes the stored token once the server confirms.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.bridge.SettingListenerOne;
import app.bridge.SettingListenerTwo;

import base.BaseActivity;
import base.BaseDialog;

import cache.CacheStore;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.LogoutApi;
import com.calvebex.qmdt.http.api.VerifyCodeApi;
import com.calvebex.qmdt.http.model.HttpData;

import dialog.DoubleValueDialog;

/**
 * desc   : 设置界面
 */
public final class SettingActivity extends BaseActivity {

    public static final String INTENT_KEY_ACCOUNT = "account";

    public String account;

    public static void start(Context context, String account) {
        // CLEAR_TOP closes any screens above an existing SettingActivity in the task, such as
        // PhoneResetActivity when it comes back here with a new account.
        context.startActivity(new Intent(context, SettingActivity.class).putExtra(INTENT_KEY_ACCOUNT, account)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // A null account appears as "账号：null", because string concatenation turns null into
        // "null".
        account = getIntent().getStringExtra(INTENT_KEY_ACCOUNT);
        ((TextView) findViewById(R.id.setting_account)).setText("账号：" + account);
        findViewById(R.id.setting_code).setOnClickListener(view -> RegisterActivity.sendCode(this, account));
        findViewById(R.id.setting_password).setOnClickListener(view ->
                new DoubleValueDialog(this, "修改密码", "手机号", account, "验证码", new SettingListenerOne(this)).show());
        findViewById(R.id.setting_phone).setOnClickListener(view ->
                new DoubleValueDialog(this, "更换手机号", "手机号", account, "验证码", new SettingListenerTwo(this)).show());
        findViewById(R.id.setting_personal).setOnClickListener(view -> PersonalDataActivity.start(this));
        findViewById(R.id.setting_logout).setOnClickListener(view -> logout());
    }

    public static void onFirstValuesConfirmed(SettingActivity activity, BaseDialog dialog, String phone, String code) {
        // The phone comes from the dialog's first field, which is prefilled with the account but
        // editable, and is passed on together with the code.
        verifyCode(activity, phone, code, () -> PasswordResetActivity.start(activity, phone, code));
    }

    public static void onSecondValuesConfirmed(SettingActivity activity, BaseDialog dialog, String phone, String code) {
        // Only the code is passed on; PhoneResetActivity sends it back to the server as preCode.
        verifyCode(activity, phone, code, () -> PhoneResetActivity.start(activity, code));
    }

    /**
     * next runs only from the listener's a call; AppTest shows that a wrong code ends with a
     * message and no new screen.
     */
    private static void verifyCode(SettingActivity activity, String phone, String code, Runnable next) {
        p6.b_2.l(activity).h(new VerifyCodeApi().setPhone(phone).setCode(code)).H(new HttpListener<HttpData<Boolean>>() {
            @Override
            public void a(HttpData<Boolean> result) {
                next.run();
            }
        });
    }

    private void logout() {
        p6.b_2.l(this).h(new LogoutApi()).H(new HttpListener<HttpData<Void>>() {
            @Override
            public void a(HttpData<Void> result) {
                // This is the same key AppTest uses as TOKEN.
                CacheStore.remove("cache_key_user_access_token_cache");
                LoginActivity.start(SettingActivity.this, account, null);
            }
        });
    }
}
