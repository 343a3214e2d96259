package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.bridge.CopyActivityPage;

import com.calvebex.qmdt.ui.activity.BrowserActivity;
import com.calvebex.qmdt.ui.activity.CameraActivity;
import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.ImageCropActivity;
import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;
import com.calvebex.qmdt.ui.activity.ImageSelectActivity;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.StatusActivity;
import com.calvebex.qmdt.ui.activity.VideoSelectActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ScreensTest extends AppTestCase {

    private final List<Object> results = new ArrayList<>();
    private LoginActivity caller;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(file);
    }

    /** Runs the screen that caller started, answers the system screen it starts (if any) and hands its result back. */
    static void answer(Activity caller, int resultCode, Intent data) throws Exception {
        Intent screen = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity media = open(screen);
        if (shadowOf(media).peekNextStartedActivityForResult() != null) {
            shadowOf(media).receiveResult(shadowOf(media).getNextStartedActivityForResult().intent, resultCode, data);
        }
        shadowOf(caller).receiveResult(screen, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
    }

    @Test
    public void imageSelectGivesAtMostMaxSelectFilesAndCancelGivesNone() throws Exception {
        ImageSelectActivity.start(caller, 2, results::addAll);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", image("a.png")));
        picked.getClipData().addItem(new ClipData.Item(image("b.png")));
        picked.getClipData().addItem(new ClipData.Item(image("c.png")));
        answer(caller, Activity.RESULT_OK, picked);
        ImageSelectActivity.start(caller, 1, results::addAll);
        answer(caller, Activity.RESULT_CANCELED, null);
        assertEquals(2, results.size());
        assertTrue(new File((String) results.get(1)).length() > 0);
    }

    @Test
    public void videoSelectCameraAndCropReturnFilesAndPreviewShowsTheIndex() throws Exception {
        VideoSelectActivity.start(caller, 1, (VideoSelectActivity.SelectListener) results::addAll);
        answer(caller, Activity.RESULT_OK, new Intent().setData(image("v.mp4")));
        CameraActivity.start(caller, false, results::add);
        answer(caller, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        CameraActivity.start(caller, true, results::add);
        answer(caller, Activity.RESULT_OK, new Intent().setData(image("w.mp4")));
        ImageCropActivity.start(caller, new File(image("c.png").getPath()), 1, 1, results::add);
        answer(caller, 0, null);
        ImageCropActivity.start(caller, new File("none.png"), 1, 1, results::add);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(4, results.size());
        assertTrue(((File) results.get(1)).length() > 0 && ((File) results.get(3)).exists());
        ImagePreviewActivity.start(caller, Arrays.asList(server.url() + "files/a.png", server.url() + "files/b.png"), 1);
        assertEquals("2/2", open(shadowOf(caller).getNextStartedActivity()).getTitle().toString());
    }

    @Test
    public void aDeniedPermissionStopsTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity.start(caller, false, results::add);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(caller).getNextStartedActivityForResult().intent.getAction());
        caller.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        awaitToast("权限被拒绝，无法继续");
        assertNull(shadowOf(caller).getNextStartedActivityForResult());
    }

    @Test
    public void theHomeMenuOpensAUrlInTheBrowserAndBackAsksBeforeTheAdvisedExit() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(1);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(home).clickMenuItem(1);
        dialog("确定");
        BrowserActivity browser = open(shadowOf(home).getNextStartedActivity());
        assertEquals(server.url(), shadowOf(browser.webView).getLastLoadedUrl());
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "答题说明");
        assertEquals("答题说明", browser.getTitle().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        dialog("取消");
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialog("确定");
        assertTrue(home.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.contains("AdvisedComponent.exit")));
    }

    @Test
    public void eachChosenStatusChangesTheScreenAndTheCopyPageShows() throws Exception {
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        dialog("暂无数据");
        assertEquals("暂无数据", status.textView.getText().toString());
        status.textView.performClick();
        dialog("加载出错，请重试");
        assertEquals("加载出错，请重试", status.textView.getText().toString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getFragmentManager().beginTransaction().replace(R.id.home_container, new CopyActivityPage()).commitNow();
        assertTrue(find(home.findViewById(R.id.home_container), "空白页面") != null);
    }
}
