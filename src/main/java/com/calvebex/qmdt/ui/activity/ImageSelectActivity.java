package com.calvebex.qmdt.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.bridge.ImageSelectAsyncCall;
import app.bridge.ImageSelectCall;
import app.bridge.ImageSelectCancelStub;

import aspect.LogAspect;

import base.BaseActivity;

import ga.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * desc   : 选择图片：交给系统选择器，最多 maxSelect 张，结果存成文件
 */
public class ImageSelectActivity extends BaseActivity {

    public static final String INTENT_KEY_MAX_SELECT = "maxSelect";
    public static final String INTENT_KEY_FILES = "files";

    public static void start(BaseActivity activity, int maxSelect, SelectListener listener) {
        LogAspect.advise(new ImageSelectAsyncCall(new Object[]{activity, maxSelect, listener,
                new c_2(ImageSelectActivity.class, "start", null, activity, maxSelect, listener)}).linkClosureAndJoinPoint(65536));
    }

    /** 有读取图片的权限才打开选择器 */
    public static void startAdvised(BaseActivity activity, int maxSelect, SelectListener listener, c_2 joinPoint) {
        activity.requestPermission(mediaPermission(Manifest.permission.READ_MEDIA_IMAGES),
                () -> new ImageSelectCall(new Object[]{activity, maxSelect, listener, joinPoint}).g(null));
    }

    public static void startBody(BaseActivity activity, int maxSelect, SelectListener listener, c_2 joinPoint) {
        pick(activity, ImageSelectActivity.class, maxSelect, listener::onSelected, listener::onCancel);
    }

    static String mediaPermission(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permission : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    static void pick(BaseActivity activity, Class<?> screen, int maxSelect, Consumer<List<String>> selected, Runnable cancelled) {
        activity.startActivityForResult(new Intent(activity, screen).putExtra(INTENT_KEY_MAX_SELECT, maxSelect), (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                selected.accept(data.getStringArrayListExtra(INTENT_KEY_FILES));
            } else {
                cancelled.run();
            }
        });
    }

    protected String getMimeType() {
        return "image/*";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxSelect = getIntent().getIntExtra(INTENT_KEY_MAX_SELECT, 1);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(getMimeType())
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect > 1);
        startActivityForResult(intent, (resultCode, data) -> {
            List<Uri> uris = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
                if (clipData == null && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ArrayList<String> files = new ArrayList<>();
            try {
                for (Uri uri : uris.subList(0, Math.min(maxSelect, uris.size()))) {
                    files.add(saveToCache(uri).getPath());
                }
            } catch (IOException e) {
                j7.k_2.t("读取失败：" + e.getMessage());
                files.clear();
            }
            if (!files.isEmpty()) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_FILES, files));
            }
            finish();
        });
    }

    /**
     * 选择监听
     */
    public interface SelectListener {

        void onSelected(List<String> data);

        default void onCancel() {
            ImageSelectCancelStub.cancel(this);
        }
    }
}
