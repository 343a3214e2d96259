package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.HomeFragment;

import cache.CacheStore;

import com.calvebex.qmdt.http.api.UserInfoApi;
import com.calvebex.qmdt.http.model.HttpData;
import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.PersonalDataActivity;
import com.calvebex.qmdt.ui.activity.SettingActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootsFromTheManifestToTheLoginScreen() throws Exception {
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("AppApplication.onCreate")));
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Server " + server.url() + ", launcher screen " + screen.getClass().getSimpleName() + ":");
        for (int id : new int[]{R.id.login_phone, R.id.login_password, R.id.login_commit, R.id.login_register}) {
            TextView view = screen.findViewById(id);
            System.out.println("  " + view.getClass().getSimpleName() + " " + (view.length() > 0 ? view.getText() : view.getHint()));
        }
    }

    @Test
    public void lostNetworkIsToldOnlyOnAResumedScreen() throws Exception {
        ConnectivityManager.NetworkCallback callback = shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        callback.onLost(null);
        awaitToast("网络连接已断开，请检查网络");
        ShadowToast.reset();
        controller.pause().stop().destroy();
        callback.onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyFieldOfTheWrongTypeIsReported() {
        HttpData<UserInfoApi.Bean> reply = m6.b_2.getGson().fromJson("{\"code\":0,\"data\":{\"nickname\":\"a\",\"experience\":\"many\"}}",
                new TypeToken<HttpData<UserInfoApi.Bean>>() { }.getType());
        assertEquals("a", reply.getData().getNickname());
        assertNull(reply.getData().getExperience());
        assertTrue(ShadowLog.getLogsForTag("CrashReport").get(0).msg.contains("$.data.experience"));
    }

    private static y6.f_2 headers() {
        y6.f_2 headers = new y6.f_2();
        p6.a_2.f().getInterceptor().a(null, new y6.h_2(), headers);
        return headers;
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneView.setText(phone);
        activity.passwordView.setText(password);
        activity.findViewById(R.id.login_commit).performClick();
        return activity;
    }

    @Test
    public void loginKeepsTheTokenOpensHomeAndLaterRequestsCarryIt() throws Exception {
        String phone = registerAndLogin(newPhone(), "secret");
        CacheStore.remove(TOKEN);
        assertEquals(HomeActivity.class.getName(), next(login(phone, "secret")).getComponent().getClassName());
        assertEquals("Bearer " + CacheStore.getString(TOKEN), headers().get("Authorization"));
        assertEquals("151", headers().get("tenant-id"));
        login(phone, "wrong");
        awaitToast("账号或密码不正确");
    }

    @Test
    public void registeringFillsTheLoginForm() throws Exception {
        String phone = newPhone();
        LoginActivity login = login(phone, "pw123");
        login.findViewById(R.id.login_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity register = open(intent);
        register.findViewById(R.id.register_get_code).performClick();
        await(() -> server.sentCode(phone) != null);
        type(register, R.id.register_code, server.sentCode(phone), R.id.register_commit);
        await(register::isFinishing);
        login.phoneView.setText("");
        shadowOf(login).receiveResult(intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, login.phoneView.getText().toString());
        assertEquals("pw123", login.passwordView.getText().toString());
    }

    private static View option(HomeFragment home, int offset) throws Exception {
        int right = Integer.parseInt(call("question/getUserQuestion").replaceAll(".*\"rightAnswer\":(\\d).*", "$1"));
        return ((ViewGroup) home.findViewById(R.id.option_list_view)).getChildAt((right + offset) % 4);
    }

    private static void answer(HomeFragment home, View option, int picture, String series) throws Exception {
        option.performClick();
        option.performClick();
        await(() -> shadowOf(option.getBackground()).getCreatedFromResId() == picture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> series.contentEquals(home.rightNumView.getText()));
        assertEquals(R.mipmap.img_options, shadowOf(option.getBackground()).getCreatedFromResId());
    }

    @Test
    public void answersShowTheResultLoadTheNextQuestionAndASecondTapIsDropped() throws Exception {
        String phone = registerAndLogin(newPhone(), "pw");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.home_container);
        await(() -> home.optionAdapter.getItemCount() == 4);
        assertEquals("第1题", home.currentNumView.getText().toString());
        assertEquals("青铜", home.levelNameView.getText().toString());
        answer(home, option(home, 0), R.mipmap.img_answer_right, "连续答对1题");
        assertEquals("第2题", home.currentNumView.getText().toString());
        assertEquals("经验值：10", home.experienceView.getText().toString());
        answer(home, option(home, 1), R.mipmap.img_answer_wrong, "连续答对0题");
        assertTrue(call("question/getUserQuestion").contains("\"offset\":3"));
        home.findViewById(R.id.layout_level_account_img).performClick();
        assertEquals(phone, shadowOf(app).getNextStartedActivity().getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
    }

    @Test
    public void aFailedImageShowsTheErrorAndMemoryEventsReachTheCache() throws Exception {
        String url = server.url() + "files/none.png";
        ImageView view = new ImageView(app);
        glide.Glide.with(app).t(url).into(view);
        await(() -> image(view) == R.drawable.image_error_ic);
        Field field = com.bumptech.glide.Glide.class.getDeclaredField("memoryCache");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        LruCache<String, Bitmap> cache = (LruCache<String, Bitmap>) field.get(glide.Glide.get(app));
        cache.put(url, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        glide.Glide.with(app).t(url).into(view);
        assertTrue(image(view) < 0);
        app.onLowMemory();
        assertEquals(0, cache.size());
        cache.put(url, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, cache.size());
    }

    private String phone;
    private SettingActivity settings;

    private void openSettings() throws Exception {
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
        openSettings();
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
    public void changingThePhoneShowsTheNewAccountAndLogoutClearsTheToken() throws Exception {
        openSettings();
        confirmCode(R.id.setting_phone, server.sentCode(phone));
        Activity reset = open(next(settings));
        String newPhone = newPhone();
        type(reset, R.id.phone_reset_phone, newPhone, R.id.phone_reset_get_code);
        await(() -> server.sentCode(newPhone) != null);
        type(reset, R.id.phone_reset_code, server.sentCode(newPhone), R.id.phone_reset_commit);
        assertEquals(newPhone, next(reset).getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
        assertTrue(canLogin(newPhone, "old"));
        settings.findViewById(R.id.setting_logout).performClick();
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertNull(CacheStore.getString(TOKEN));
        assertFalse(headers().containsKey("Authorization"));
    }

    @Test
    public void avatarNicknameAndFormChangeAndEmptyInputIsRefused() throws Exception {
        openSettings();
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
