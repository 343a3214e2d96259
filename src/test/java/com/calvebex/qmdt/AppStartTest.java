package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.calvebex.qmdt.app.AppApplication;
import com.calvebex.qmdt.http.api.UserInfoApi;
import com.calvebex.qmdt.http.model.HttpData;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends AppTestCase {

    @Test
    public void bootsFromTheManifestToTheLoginScreen() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(p6.a_2.f().c());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("AppApplication.onCreate")));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(find(activity.getWindow().getDecorView(), "登录"));
    }

    @Test
    public void lostNetworkIsToldOnlyOnAResumedScreen() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        callback.onLost(null);
        awaitToast("网络连接已断开，请检查网络");
        ShadowToast.reset();
        controller.pause().stop().destroy();
        callback.onLost(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
}
