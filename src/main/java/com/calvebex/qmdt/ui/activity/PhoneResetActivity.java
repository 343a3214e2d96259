/*
 * Second step of changing the phone number. It receives the code already checked on
 * SettingActivity as preCode and lets the user request a code for a new number. It then sends the
 * new phone, preCode and the new code together with PhoneApi. On success it reopens
 * SettingActivity with the new phone as the account and finishes.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.bridge.PhoneResetCall;

import aspect.LogAspect;

import base.BaseActivity;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.PhoneApi;
import com.calvebex.qmdt.http.model.HttpData;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 更换手机号界面
 */
public final class PhoneResetActivity extends BaseActivity {

    /**
     * The launch itself is in startBody; start only hands the arguments and a PhoneResetCall
     * factory to LogAspect.adviseStart.
     */
    public static void start(Context context, String code) {
        LogAspect.adviseStart(PhoneResetCall::new, PhoneResetActivity.class, context, code);
    }

    public static void startBody(Context context, String code, JoinPoint joinPoint) {
        // Stores the code under PasswordResetActivity's key, the same key onCreate reads back.
        context.startActivity(new Intent(context, PhoneResetActivity.class).putExtra(PasswordResetActivity.INTENT_KEY_CODE, code));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_reset_activity);
        String preCode = getIntent().getStringExtra(PasswordResetActivity.INTENT_KEY_CODE);
        EditText phoneView = findViewById(R.id.phone_reset_phone);
        EditText codeView = findViewById(R.id.phone_reset_code);
        // Reuses RegisterActivity.sendCode, so the code goes to the number typed here, not to the
        // old account.
        findViewById(R.id.phone_reset_get_code).setOnClickListener(view -> RegisterActivity.sendCode(this, phoneView.getText().toString()));
        findViewById(R.id.phone_reset_commit).setOnClickListener(view -> {
            // Read at tap time and captured, so the settings screen receives the number that was
            // sent even if the field changes while the request runs.
            String phone = phoneView.getText().toString();
            p6.b_2.l(this).h(new PhoneApi().setPhone(phone).setPreCode(preCode).setCode(codeView.getText().toString()))
                    .H(new HttpListener<HttpData<Void>>() {
                        @Override
                        public void a(HttpData<Void> result) {
                            j7.k_2.t("手机号更换成功");
                            SettingActivity.start(PhoneResetActivity.this, phone);
                            finish();
                        }
                    });
        });
    }
}
