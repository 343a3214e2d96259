package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.bridge.CopyActivityPage;

import com.calvebex.qmdt.ui.activity.BrowserActivity;
import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.StatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends AppTestCase {

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void theHomeMenuOpensAUrlInTheBrowser() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(1);
        find(dialog(), "确定").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals(server.url(), shadowOf(browser.webView).getLastLoadedUrl());
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "答题说明");
        assertEquals("答题说明", browser.getTitle().toString());
        shadowOf(home).clickMenuItem(1);
        ShadowDialog.getLatestDialog().cancel();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeTheAdvisedExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        find(dialog(), "取消").performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        find(dialog(), "确定").performClick();
        assertTrue(home.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.contains("AdvisedComponent.exit")));
    }

    @Test
    public void eachChosenStatusChangesTheScreen() {
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        find(dialog(), "暂无数据").performClick();
        assertEquals("暂无数据", status.textView.getText().toString());
        assertEquals(View.GONE, status.loadingView.getVisibility());
        status.textView.performClick();
        find(dialog(), "加载中").performClick();
        assertEquals(View.VISIBLE, status.loadingView.getVisibility());
    }

    @Test
    public void theCopyPageShowsItsLayoutInTheHomeScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getFragmentManager().beginTransaction().replace(R.id.home_container, new CopyActivityPage()).commitNow();
        assertTrue(find(home.findViewById(R.id.home_container), "空白页面") != null);
    }
}
