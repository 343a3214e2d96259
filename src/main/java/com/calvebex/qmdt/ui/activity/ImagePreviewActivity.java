/*
 * Shows the image at index from a list of strings and titles the screen with its position. start
 * goes through LogAspect.adviseStart with ImagePreviewCall, and startBody puts the list and the
 * index into the launch intent.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.bridge.ImagePreviewCall;

import aspect.LogAspect;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 查看大图：显示列表中第 index 张
 */
public final class ImagePreviewActivity extends BaseActivity {

    public static final String INTENT_KEY_IMAGES = "images";
    public static final String INTENT_KEY_INDEX = "index";

    public ImageView imageView;

    public static void start(Context context, List<String> images, int index) {
        LogAspect.adviseStart(ImagePreviewCall::new, ImagePreviewActivity.class, context, images, index);
    }

    public static void startBody(Context context, List<String> images, int index, JoinPoint joinPoint) {
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(INTENT_KEY_IMAGES, new ArrayList<>(images)).putExtra(INTENT_KEY_INDEX, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGES);
        int index = getIntent().getIntExtra(INTENT_KEY_INDEX, 0);
        imageView = new ImageView(this);
        setContentView(imageView);
        // The index is zero-based and the title one-based, so index 0 of 3 images shows 1/3; the
        // index must lie within the list, or get throws.
        setTitle((index + 1) + "/" + images.size());
        glide.Glide.with(this).t(images.get(index)).into(imageView);
    }
}
