package com.calvebex.qmdt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import app.bridge.CameraCancelStub;
import app.bridge.CameraLaunchAsyncCall;
import app.bridge.CameraLaunchCall;

import aspect.LogAspect;

import base.BaseActivity;

import ga.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * desc   : 拍照或录像：交给系统相机，结果存成文件
 */
public final class CameraActivity extends BaseActivity {

    public static final String INTENT_KEY_VIDEO = "video";
    public static final String INTENT_KEY_FILE = "file";

    public static void start(BaseActivity activity, boolean video, CameraListener listener) {
        LogAspect.advise(new CameraLaunchAsyncCall(new Object[]{activity, video, listener,
                new c_2(CameraActivity.class, "start", null, activity, video, listener)}).linkClosureAndJoinPoint(65536));
    }

    /** 有相机权限才打开相机 */
    public static void startAdvised(BaseActivity activity, boolean video, CameraListener listener, c_2 joinPoint) {
        activity.requestPermission(Manifest.permission.CAMERA,
                () -> new CameraLaunchCall(new Object[]{activity, video, listener, joinPoint}).g(null));
    }

    public static void startBody(BaseActivity activity, boolean video, CameraListener listener, c_2 joinPoint) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra(INTENT_KEY_VIDEO, video), (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                listener.onSelected(new File(data.getStringExtra(INTENT_KEY_FILE)));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean video = getIntent().getBooleanExtra(INTENT_KEY_VIDEO, false);
        startActivityForResult(new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE), (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_FILE, save(data).getPath()));
                } catch (IOException e) {
                    j7.k_2.t("保存失败：" + e.getMessage());
                }
            }
            finish();
        });
    }

    /** 相机给出的是内容地址（录像）或缩略图（拍照） */
    private File save(Intent data) throws IOException {
        if (data.getData() != null) {
            return saveToCache(data.getData());
        }
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) {
            throw new IOException("没有拍摄结果");
        }
        File file = new File(getCacheDir(), "camera_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * 拍摄监听
     */
    public interface CameraListener {

        void onSelected(File file);

        default void onCancel() {
            CameraCancelStub.cancel(this);
        }
    }
}
