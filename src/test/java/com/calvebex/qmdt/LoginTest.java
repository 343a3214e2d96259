package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cache.CacheStore;

import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestCase {

    private static LoginActivity fill(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneView.setText(phone);
        activity.passwordView.setText(password);
        return activity;
    }

    @Test
    public void loginKeepsTheTokenOpensHomeAndLaterRequestsCarryIt() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        LoginActivity activity = fill(phone, "secret");
        activity.findViewById(R.id.login_commit).performClick();
        await(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String token = CacheStore.getString("cache_key_user_access_token_cache");
        assertNotNull(token);
        y6.f_2 headers = new y6.f_2();
        p6.a_2.f().getInterceptor().a(null, new y6.h_2(), headers);
        assertEquals("Bearer " + token, headers.get("Authorization"));
        assertEquals("151", headers.get("tenant-id"));
    }

    @Test
    public void aWrongPasswordOrNoPhoneShowsWhy() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        fill(phone, "wrong").findViewById(R.id.login_commit).performClick();
        awaitToast("账号或密码不正确");
        fill("", "secret").findViewById(R.id.login_commit).performClick();
        awaitToast("请输入手机号");
    }

    @Test
    public void registeringFillsTheLoginForm() {
        String phone = newPhone();
        LoginActivity login = fill(phone, "pw123");
        login.findViewById(R.id.login_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        Activity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        register.findViewById(R.id.register_get_code).performClick();
        await(() -> server.sentCode(phone) != null);
        ((EditText) register.findViewById(R.id.register_code)).setText(server.sentCode(phone));
        register.findViewById(R.id.register_commit).performClick();
        await(register::isFinishing);
        login.phoneView.setText("");
        shadowOf(login).receiveResult(intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, login.phoneView.getText().toString());
        assertEquals("pw123", login.passwordView.getText().toString());
    }
}
