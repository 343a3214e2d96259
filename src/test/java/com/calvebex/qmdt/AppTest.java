package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.calvebex.qmdt.ui.activity.LoginActivity;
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
        y6.f_2 headers = new y6.f_2();
        p6.a_2.f().getInterceptor().a(null, new y6.h_2(), headers);
        assertEquals("Bearer " + CacheStore.getString(TOKEN), headers.get("Authorization"));
        assertEquals("151", headers.get("tenant-id"));
        login(phone, "wrong");
        awaitToast("账号或密码不正确");
        login("", "secret");
        awaitToast("请输入手机号");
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
}
