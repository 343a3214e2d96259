/*
 * Lets the user pick images with the system chooser and returns them as files copied into the
 * cache. start enters LogAspect.adviseStart with ImageSelectAsyncCall. startAdvised asks for the
 * image-read permission and then runs ImageSelectCall with {activity, maxSelect, listener,
 * joinPoint}, and startBody opens this activity through pick. onCreate launches the system intent
 * at once, copies what comes back, sets the paths as its result and finishes; pick then calls
 * selected or cancelled. CameraActivity reuses these steps by overriding createSystemIntent.
 */
package com.calvebex.qmdt.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import app.bridge.ImageSelectAsyncCall;
import app.bridge.ImageSelectCall;
import app.bridge.ImageSelectCancelStub;

import aspect.LogAspect;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 选择图片：交给系统选择器，最多 maxSelect 张，结果存成缓存文件
 */
public class ImageSelectActivity extends BaseActivity {

    public static final String INTENT_KEY_MAX_SELECT = "maxSelect";
    public static final String INTENT_KEY_FILES = "files";

    public static void start(BaseActivity activity, int maxSelect, SelectListener listener) {
        LogAspect.adviseStart(ImageSelectAsyncCall::new, ImageSelectActivity.class, activity, maxSelect, listener);
    }

    public static void startAdvised(BaseActivity activity, int maxSelect, SelectListener listener, JoinPoint joinPoint) {
        activity.requestPermission(mediaPermission(Manifest.permission.READ_MEDIA_IMAGES),
                () -> new ImageSelectCall(new Object[]{activity, maxSelect, listener, joinPoint}).run(null));
    }

    public static void startBody(BaseActivity activity, int maxSelect, SelectListener listener, JoinPoint joinPoint) {
        pick(activity, new Intent(activity, ImageSelectActivity.class).putExtra(INTENT_KEY_MAX_SELECT, maxSelect), listener::onSelected, listener::onCancel);
    }

    static String mediaPermission(String permission) {
        // TIRAMISU is API 33. From there on, the given per-media permission is used; on older
        // versions READ_EXTERNAL_STORAGE is used instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permission : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Used by this class and CameraActivity. RESULT_OK with data hands over the files extra;
     * anything else, including backing out of the chooser, runs cancelled.
     */
    static void pick(BaseActivity activity, Intent intent, Consumer<List<String>> selected, Runnable cancelled) {
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                selected.accept(data.getStringArrayListExtra(INTENT_KEY_FILES));
            } else {
                cancelled.run();
            }
        });
    }

    protected Intent createSystemIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(INTENT_KEY_MAX_SELECT, 1) > 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(createSystemIntent(), (resultCode, data) -> {
            ArrayList<String> files = new ArrayList<>();
            try {
                if (resultCode == RESULT_OK && data != null) {
                    ClipData clip = data.getClipData();
                    // Multi-select answers arrive in ClipData and at most maxSelect items are
                    // copied, so picking 5 with maxSelect 3 keeps the first 3.
                    for (int i = 0; clip != null && i < Math.min(clip.getItemCount(), getIntent().getIntExtra(INTENT_KEY_MAX_SELECT, 1)); i++) {
                        files.add(saveToCache(clip.getItemAt(i).getUri()).getPath());
                    }
                    // A single pick comes back as data.getData() with no ClipData.
                    if (clip == null && data.getData() != null) {
                        files.add(saveToCache(data.getData()).getPath());
                    }
                    // A capture without an output Uri returns a small Bitmap under "data"; it is
                    // saved only when no Uri produced a file.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (files.isEmpty() && bitmap != null) {
                        File file = new File(getCacheDir(), "camera_" + System.nanoTime() + ".jpg");
                        try (OutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        }
                        files.add(file.getPath());
                    }
                }
            } catch (IOException e) {
                // One failed copy drops every file, so the caller sees a cancel rather than a
                // partial list.
                files.clear();
            }
            // An empty list leaves the result RESULT_CANCELED, which pick turns into cancelled.
            if (!files.isEmpty()) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_FILES, files));
            }
            finish();
        });
    }

    public interface SelectListener {

        void onSelected(List<String> data);

        default void onCancel() {
            ImageSelectCancelStub.cancel(this);
        }
    }
}
