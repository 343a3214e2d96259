package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cache.CacheStore;

import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.PasswordResetActivity;
import com.calvebex.qmdt.ui.activity.PhoneResetActivity;
import com.calvebex.qmdt.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AppTestCase {

    private String phone;
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        phone = newPhone();
        register(phone, "old");
        CacheStore.putString("cache_key_user_access_token_cache", login(phone, "old"));
        settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra(SettingActivity.INTENT_KEY_ACCOUNT, phone)).setup().get();
    }

    /** Opens the dialog of the given row, enters the code and confirms; returns the screen it opens. */
    private Intent confirmCode(int row, String code) {
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), "验证码")).setText(code);
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return shadowOf(settings).getNextStartedActivity();
    }

    private String sendCode() {
        settings.findViewById(R.id.setting_code).performClick();
        await(() -> server.sentCode(phone) != null);
        return server.sentCode(phone);
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void changingThePasswordLeadsToALoginWithTheNewOne() throws Exception {
        Intent intent = confirmCode(R.id.setting_password, sendCode());
        PasswordResetActivity reset = open(PasswordResetActivity.class, intent);
        ((EditText) reset.findViewById(R.id.password_reset_password)).setText("new");
        reset.findViewById(R.id.password_reset_commit).performClick();
        await(() -> shadowOf(reset).peekNextStartedActivity() != null);
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("new", next.getStringExtra(LoginActivity.INTENT_KEY_PASSWORD));
        assertNotNull(login(phone, "new"));
    }

    @Test
    public void changingThePhoneShowsTheNewAccount() throws Exception {
        PhoneResetActivity reset = open(PhoneResetActivity.class, confirmCode(R.id.setting_phone, sendCode()));
        String newPhone = newPhone();
        ((EditText) reset.findViewById(R.id.phone_reset_phone)).setText(newPhone);
        reset.findViewById(R.id.phone_reset_get_code).performClick();
        await(() -> server.sentCode(newPhone) != null);
        ((EditText) reset.findViewById(R.id.phone_reset_code)).setText(server.sentCode(newPhone));
        reset.findViewById(R.id.phone_reset_commit).performClick();
        await(reset::isFinishing);
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(newPhone, next.getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
        assertNotNull(login(newPhone, "old"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        sendCode();
        settings.findViewById(R.id.setting_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), "验证码")).setText("x");
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        awaitToast("验证码错误");
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() {
        settings.findViewById(R.id.setting_logout).performClick();
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(CacheStore.getString("cache_key_user_access_token_cache"));
        y6.f_2 headers = new y6.f_2();
        p6.a_2.f().getInterceptor().a(null, new y6.h_2(), headers);
        assertFalse(headers.containsKey("Authorization"));
    }
}
