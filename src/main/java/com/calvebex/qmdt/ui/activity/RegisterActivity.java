/*
 * Registration screen that is opened for a result. startBody opens it with the phone and password
 * from the login form; the user gets a code with sendCode and submits RegisterApi. On success the
 * screen returns RESULT_OK with the registered phone and password. startBody's result callback
 * turns that into RegisterListener.onSucceed and turns every other outcome into onCancel. sendCode
 * is also used by PhoneResetActivity and SettingActivity.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.bridge.RegisterCall;
import app.bridge.RegisterCancelStub;

import aspect.LogAspect;

import base.BaseActivity;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.GetCodeApi;
import com.calvebex.qmdt.http.api.RegisterApi;
import com.calvebex.qmdt.http.model.HttpData;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 注册界面
 */
public final class RegisterActivity extends BaseActivity {

    public static void start(BaseActivity activity, String phone, String password, RegisterListener listener) {
        // Does not start the screen itself: the arguments and a RegisterCall factory go to
        // LogAspect.adviseStart, and startBody, which takes the extra JoinPoint, holds the launch.
        LogAspect.adviseStart(RegisterCall::new, RegisterActivity.class, activity, phone, password, listener);
    }

    public static void startBody(BaseActivity activity, String phone, String password, RegisterListener listener, JoinPoint joinPoint) {
        // The extras use LoginActivity's keys, so the login screen and this one read and write the
        // same names.
        Intent intent = new Intent(activity, RegisterActivity.class)
                .putExtra(LoginActivity.INTENT_KEY_PHONE, phone)
                .putExtra(LoginActivity.INTENT_KEY_PASSWORD, password);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // Both RESULT_OK and a result intent are required; leaving with back gives
            // RESULT_CANCELED and therefore onCancel.
            if (resultCode == RESULT_OK && data != null) {
                listener.onSucceed(data.getStringExtra(LoginActivity.INTENT_KEY_PHONE), data.getStringExtra(LoginActivity.INTENT_KEY_PASSWORD));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        EditText phoneView = findViewById(R.id.register_phone);
        EditText codeView = findViewById(R.id.register_code);
        EditText passwordView = findViewById(R.id.register_password);
        // Prefills the fields from the caller; a missing extra leaves its field empty.
        phoneView.setText(getIntent().getStringExtra(LoginActivity.INTENT_KEY_PHONE));
        passwordView.setText(getIntent().getStringExtra(LoginActivity.INTENT_KEY_PASSWORD));
        findViewById(R.id.register_get_code).setOnClickListener(view -> sendCode(this, phoneView.getText().toString()));
        findViewById(R.id.register_commit).setOnClickListener(view -> {
            // Captured at tap time, so the result carries exactly the values that were registered.
            String phone = phoneView.getText().toString();
            String password = passwordView.getText().toString();
            p6.b_2.l(this).h(new RegisterApi().setPhone(phone).setPassword(password).setCode(codeView.getText().toString()))
                    .H(new HttpListener<HttpData<RegisterApi.Bean>>() {
                        @Override
                        public void a(HttpData<RegisterApi.Bean> result) {
                            j7.k_2.t("注册成功");
                            // The result is set before finish, which is required for it to reach
                            // the caller.
                            setResult(RESULT_OK, new Intent()
                                    .putExtra(LoginActivity.INTENT_KEY_PHONE, phone)
                                    .putExtra(LoginActivity.INTENT_KEY_PASSWORD, password));
                            finish();
                        }
                    });
        });
    }

    /**
     * Sends the phone to GetCodeApi exactly as given; the listener reacts only to a successful
     * reply.
     */
    public static void sendCode(BaseActivity activity, String phone) {
        p6.b_2.l(activity).h(new GetCodeApi().setPhone(phone)).H(new HttpListener<HttpData<Void>>() {
            @Override
            public void a(HttpData<Void> result) {
                j7.k_2.t("验证码已发送");
            }
        });
    }

    /**
     * Has one abstract method, so a lambda works; onCancel defaults to
     * RegisterCancelStub.cancel(this).
     */
    public interface RegisterListener {

        void onSucceed(String phone, String password);

        default void onCancel() {
            RegisterCancelStub.cancel(this);
        }
    }
}
