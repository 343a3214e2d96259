package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.calvebex.qmdt.app.AppApplication;
import com.calvebex.qmdt.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AppTestCase {

    @Test
    public void bootsFromTheManifestToTheLoginScreen() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(p6.a_2.f().c());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("onCreate")));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(find(activity.getWindow().getDecorView(), "登录"));
    }
}
