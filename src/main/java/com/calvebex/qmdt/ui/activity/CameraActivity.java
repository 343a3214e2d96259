/*
 * Captures one photo or video by reusing ImageSelectActivity's onCreate flow with a capture
 * intent. start enters LogAspect. startAdvised asks for the camera permission and, once it is
 * granted, runs CameraLaunchCall with {activity, video, listener, joinPoint}. startBody starts
 * this activity for a result through pick.
 */
package com.calvebex.qmdt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import app.bridge.CameraCancelStub;
import app.bridge.CameraLaunchAsyncCall;
import app.bridge.CameraLaunchCall;

import aspect.LogAspect;

import base.BaseActivity;

import java.io.File;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 拍照或录像：交给系统相机，结果存成缓存文件
 */
public final class CameraActivity extends ImageSelectActivity {

    public static final String INTENT_KEY_VIDEO = "video";

    public static void start(BaseActivity activity, boolean video, CameraListener listener) {
        LogAspect.adviseStart(CameraLaunchAsyncCall::new, CameraActivity.class, activity, video, listener);
    }

    public static void startAdvised(BaseActivity activity, boolean video, CameraListener listener, JoinPoint joinPoint) {
        activity.requestPermission(Manifest.permission.CAMERA,
                () -> new CameraLaunchCall(new Object[]{activity, video, listener, joinPoint}).run(null));
    }

    public static void startBody(BaseActivity activity, boolean video, CameraListener listener, JoinPoint joinPoint) {
        pick(activity, new Intent(activity, CameraActivity.class).putExtra(INTENT_KEY_VIDEO, video),
                files -> listener.onSelected(new File(files.get(0))), listener::onCancel);
    }

    @Override
    protected Intent createSystemIntent() {
        // A missing extra means photo capture.
        return new Intent(getIntent().getBooleanExtra(INTENT_KEY_VIDEO, false) ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public interface CameraListener {

        void onSelected(File file);

        default void onCancel() {
            CameraCancelStub.cancel(this);
        }
    }
}
