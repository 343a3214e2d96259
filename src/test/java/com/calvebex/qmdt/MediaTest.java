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

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.CameraActivity;
import com.calvebex.qmdt.ui.activity.ImageCropActivity;
import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;
import com.calvebex.qmdt.ui.activity.ImageSelectActivity;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.VideoSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MediaTest extends AppTestCase {

    private final List<Object> results = new ArrayList<>();
    private BaseActivity caller;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the media screen that caller started, answers its system request, and hands its result back. */
    @SuppressWarnings("unchecked")
    static void answer(Activity caller, int resultCode, Intent data) throws Exception {
        Intent screen = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity media = Robolectric.buildActivity((Class<Activity>) Class.forName(screen.getComponent().getClassName()), screen).setup().get();
        Intent system = shadowOf(media).getNextStartedActivityForResult().intent;
        shadowOf(media).receiveResult(system, resultCode, data);
        shadowOf(caller).receiveResult(screen, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
    }

    private final ImageSelectActivity.SelectListener images = new ImageSelectActivity.SelectListener() {
        @Override
        public void onSelected(List<String> data) {
            results.addAll(data);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    @Test
    public void imageSelectGivesAtMostMaxSelectFiles() throws Exception {
        ImageSelectActivity.start(caller, 2, images);
        ClipData clip = ClipData.newRawUri("", image("a.png"));
        clip.addItem(new ClipData.Item(image("b.png")));
        clip.addItem(new ClipData.Item(image("c.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        answer(caller, Activity.RESULT_OK, picked);
        assertEquals(2, results.size());
        assertTrue(new File((String) results.get(0)).length() > 0);
        ImageSelectActivity.start(caller, 1, images);
        answer(caller, Activity.RESULT_CANCELED, null);
        assertEquals("cancel", results.get(2));
    }

    @Test
    public void videoSelectAndCameraReturnFiles() throws Exception {
        VideoSelectActivity.start(caller, 1, new VideoSelectActivity.SelectListener() {
            @Override
            public void onSelected(List<String> data) {
                results.addAll(data);
            }
        });
        answer(caller, Activity.RESULT_OK, new Intent().setData(image("v.mp4")));
        CameraActivity.CameraListener camera = file -> results.add(file);
        CameraActivity.start(caller, false, camera);
        answer(caller, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        CameraActivity.start(caller, true, camera);
        answer(caller, Activity.RESULT_OK, new Intent().setData(image("w.mp4")));
        assertEquals(3, results.size());
        assertTrue(((File) results.get(1)).length() > 0);
    }

    @Test
    public void aDeniedPermissionStopsTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity.start(caller, false, file -> results.add(file));
        caller.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        awaitToast("权限被拒绝，无法继续");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(caller).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(caller).getNextStartedActivityForResult());
        assertTrue(results.isEmpty());
    }

    @Test
    public void cropReturnsTheCroppedFileAndBackCancels() throws Exception {
        ImageCropActivity.CropListener listener = new ImageCropActivity.CropListener() {
            @Override
            public void onSucceed(File file) {
                results.add(file);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        };
        for (int round = 0; round < 2; round++) {
            ImageCropActivity.start(caller, new File(image("crop.png").getPath()), 1, 1, listener);
            Intent screen = shadowOf(caller).getNextStartedActivityForResult().intent;
            Activity crop = Robolectric.buildActivity(ImageCropActivity.class, screen).setup().get();
            if (round == 0) {
                find(crop.getWindow().getDecorView(), "确定").performClick();
            } else {
                crop.onBackPressed();
            }
            shadowOf(caller).receiveResult(screen, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }
        assertTrue(((File) results.get(0)).exists());
        assertEquals("cancel", results.get(1));
    }

    @Test
    public void previewShowsTheImageAtTheIndex() {
        ImagePreviewActivity.start(caller, Arrays.asList(server.url() + "files/a.png", server.url() + "files/b.png"), 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertEquals("2/2", preview.getTitle().toString());
        await(() -> shadowOf(preview.imageView.getDrawable()).getCreatedFromResId() == R.drawable.image_error_ic);
        assertFalse(preview.isFinishing());
    }
}
