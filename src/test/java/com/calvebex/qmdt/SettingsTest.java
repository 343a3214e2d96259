package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import cache.CacheStore;

import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.PersonalDataActivity;
import com.calvebex.qmdt.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTestCase {

    private String phone;
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        phone = registerAndLogin(newPhone(), "old");
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra(SettingActivity.INTENT_KEY_ACCOUNT, phone)).setup().get();
        settings.findViewById(R.id.setting_code).performClick();
        await(() -> server.sentCode(phone) != null);
    }

    private void confirmCode(int row, String code) {
        settings.findViewById(row).performClick();
        dialog("确定", "验证码", code);
    }

    private static boolean canLogin(String phone, String password) throws Exception {
        return call("member/auth/login2", "mobile", phone, "password", password).contains("accessToken");
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneLeadsToALoginWithTheNewPassword() throws Exception {
        confirmCode(R.id.setting_password, "x");
        awaitToast("验证码错误");
        assertNull(shadowOf(settings).getNextStartedActivity());
        confirmCode(R.id.setting_password, server.sentCode(phone));
        Activity reset = open(next(settings));
        type(reset, R.id.password_reset_password, "new", R.id.password_reset_commit);
        assertEquals("new", next(reset).getStringExtra(LoginActivity.INTENT_KEY_PASSWORD));
        assertTrue(canLogin(phone, "new"));
    }

    @Test
    public void changingThePhoneShowsTheNewAccount() throws Exception {
        confirmCode(R.id.setting_phone, server.sentCode(phone));
        Activity reset = open(next(settings));
        String newPhone = newPhone();
        type(reset, R.id.phone_reset_phone, newPhone, R.id.phone_reset_get_code);
        await(() -> server.sentCode(newPhone) != null);
        type(reset, R.id.phone_reset_code, server.sentCode(newPhone), R.id.phone_reset_commit);
        assertEquals(newPhone, next(reset).getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
        assertTrue(canLogin(newPhone, "old"));
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() throws Exception {
        settings.findViewById(R.id.setting_logout).performClick();
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertNull(CacheStore.getString(TOKEN));
        y6.f_2 headers = new y6.f_2();
        p6.a_2.f().getInterceptor().a(null, new y6.h_2(), headers);
        assertFalse(headers.containsKey("Authorization"));
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        settings.findViewById(R.id.setting_personal).performClick();
        PersonalDataActivity data = open(next(settings));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        data.findViewById(R.id.personal_data_avatar_row).performClick();
        ScreensTest.answer(data, Activity.RESULT_OK, new Intent().setData(ScreensTest.image("me.png")));
        ScreensTest.answer(data, 0, null);
        await(() -> image(data.avatarView) < 0);
        assertTrue(call("member/user/get").contains(data.avatarUrl));
        data.avatarView.performClick();
        assertEquals(data.avatarUrl, next(data).getStringArrayListExtra(ImagePreviewActivity.INTENT_KEY_IMAGES).get(0));
    }

    @Test
    public void nicknameAndFormChangeAndEmptyInputIsRefused() throws Exception {
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        await(() -> data.nicknameView.getText().toString().startsWith("用户"));
        data.nicknameView.performClick();
        dialog("确定", "昵称", "");
        awaitToast("昵称不能为空");
        data.nicknameView.performClick();
        dialog("确定", "昵称", "小明");
        assertEquals("小明", data.nicknameView.getText().toString());
        data.formView.performClick();
        dialog("确定", "编号", "7", "姓名", "李雷", "职称", "");
        awaitToast("请填写完整");
        data.formView.performClick();
        dialog("确定", "编号", "7", "姓名", "李雷", "职称", "讲师");
        assertEquals("资料：7 / 李雷 / 讲师", data.formView.getText().toString());
    }
}
