/*
 * Login screen that fills its phone and password fields from the launch intent, opens registration
 * and logs in. login sends a LoginApi request with the typed values. On success it stores the
 * returned access token in CacheStore, starts HomeActivity and finishes; failures go to
 * HttpListener's handler. start goes through LogAspect with LoginCall, and startBody opens the
 * screen in a fresh task.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.bridge.LoginCall;
import app.bridge.LoginRegisterListener;

import aspect.LogAspect;

import base.BaseActivity;

import cache.CacheStore;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.LoginApi;
import com.calvebex.qmdt.http.model.HttpData;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 登录界面（启动页）
 */
public final class LoginActivity extends BaseActivity {

    public static final String INTENT_KEY_PHONE = "phone";
    public static final String INTENT_KEY_PASSWORD = "password";

    public EditText phoneView;
    public EditText passwordView;

    public static void start(Context context, String phone, String password) {
        LogAspect.adviseStart(LoginCall::new, LoginActivity.class, context, phone, password);
    }

    public static void startBody(Context context, String phone, String password, JoinPoint joinPoint) {
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task first, so
        // the login screen is left alone in its task.
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra(INTENT_KEY_PHONE, phone)
                .putExtra(INTENT_KEY_PASSWORD, password)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Overwrites both fields with the given values; the views must already be set, which happens
     * in onCreate.
     */
    public static void onRegistered(LoginActivity activity, String phone, String password) {
        activity.phoneView.setText(phone);
        activity.passwordView.setText(password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        phoneView = findViewById(R.id.login_phone);
        passwordView = findViewById(R.id.login_password);
        phoneView.setText(getIntent().getStringExtra(INTENT_KEY_PHONE));
        passwordView.setText(getIntent().getStringExtra(INTENT_KEY_PASSWORD));
        // The register screen receives whatever is typed at click time, plus a
        // LoginRegisterListener bound to this activity.
        findViewById(R.id.login_register).setOnClickListener(view -> RegisterActivity.start(this,
                phoneView.getText().toString(), passwordView.getText().toString(), new LoginRegisterListener(this)));
        findViewById(R.id.login_commit).setOnClickListener(view -> login());
    }

    private void login() {
        String phone = phoneView.getText().toString();
        p6.b_2.l(this).h(new LoginApi().setMobile(phone).setPassword(passwordView.getText().toString()))
                .H(new HttpListener<HttpData<LoginApi.Bean>>() {
                    @Override
                    public void a(HttpData<LoginApi.Bean> result) {
                        // The token is saved under this fixed key, so any code that reads it must
                        // use the same string.
                        CacheStore.putString("cache_key_user_access_token_cache", result.getData().getAccessToken());
                        HomeActivity.start(LoginActivity.this);
                        finish();
                    }
                });
    }
}
