package com.calvebex.qmdt.ui.activity;

import android.Manifest;
import android.content.Intent;

import app.bridge.VideoSelectAsyncCall;
import app.bridge.VideoSelectCall;
import app.bridge.VideoSelectCancelStub;

import aspect.LogAspect;

import base.BaseActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 选择视频：同选择图片，只是类型为视频
 */
public final class VideoSelectActivity extends ImageSelectActivity {

    public static void start(BaseActivity activity, int maxSelect, SelectListener listener) {
        LogAspect.adviseStart(VideoSelectAsyncCall::new, VideoSelectActivity.class, activity, maxSelect, listener);
    }

    public static void startAdvised(BaseActivity activity, int maxSelect, SelectListener listener, JoinPoint joinPoint) {
        activity.requestPermission(mediaPermission(Manifest.permission.READ_MEDIA_VIDEO),
                () -> new VideoSelectCall(new Object[]{activity, maxSelect, listener, joinPoint}).run(null));
    }

    public static void startBody(BaseActivity activity, int maxSelect, SelectListener listener, JoinPoint joinPoint) {
        pick(activity, new Intent(activity, VideoSelectActivity.class).putExtra(INTENT_KEY_MAX_SELECT, maxSelect), listener::onSelected, listener::onCancel);
    }

    @Override
    protected Intent createSystemIntent() {
        return super.createSystemIntent().setType("video/*");
    }

    /**
     * Separate from ImageSelectActivity's listener, so AppTest casts a method reference to pick
     * this class's start.
     */
    public interface SelectListener {

        void onSelected(List<String> data);

        default void onCancel() {
            VideoSelectCancelStub.cancel(this);
        }
    }
}
