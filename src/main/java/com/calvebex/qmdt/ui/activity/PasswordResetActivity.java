/*
 * Sets a new password for a phone number using a code, both passed in the launch intent. The
 * commit button sends a PasswordApi request with the phone, the typed password and the code. On
 * success it passes a message to j7.k_2.t and starts login with the phone and the new password
 * filled in. start goes through LogAspect.adviseStart with PasswordResetCall.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.bridge.PasswordResetCall;

import aspect.LogAspect;

import base.BaseActivity;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.PasswordApi;
import com.calvebex.qmdt.http.model.HttpData;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 修改密码界面
 */
public final class PasswordResetActivity extends BaseActivity {

    public static final String INTENT_KEY_CODE = "code";

    public static void start(Context context, String phone, String code) {
        LogAspect.adviseStart(PasswordResetCall::new, PasswordResetActivity.class, context, phone, code);
    }

    public static void startBody(Context context, String phone, String code, JoinPoint joinPoint) {
        context.startActivity(new Intent(context, PasswordResetActivity.class)
                .putExtra(LoginActivity.INTENT_KEY_PHONE, phone).putExtra(INTENT_KEY_CODE, code));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_reset_activity);
        String phone = getIntent().getStringExtra(LoginActivity.INTENT_KEY_PHONE);
        String code = getIntent().getStringExtra(INTENT_KEY_CODE);
        EditText passwordView = findViewById(R.id.password_reset_password);
        findViewById(R.id.password_reset_commit).setOnClickListener(view -> {
            // The password is read at click time, so the latest typed value is sent, and the same
            // value is handed to the login screen.
            String password = passwordView.getText().toString();
            p6.b_2.l(this).h(new PasswordApi().setPhone(phone).setPassword(password).setCode(code))
                    .H(new HttpListener<HttpData<Void>>() {
                        @Override
                        public void a(HttpData<Void> result) {
                            j7.k_2.t("密码修改成功，请重新登录");
                            // finish is not called here; the intent built in
                            // LoginActivity.startBody carries FLAG_ACTIVITY_CLEAR_TASK.
                            LoginActivity.start(PasswordResetActivity.this, phone, password);
                        }
                    });
        });
    }
}
