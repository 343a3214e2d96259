/*
 * Crops an image file to the largest centred region with the given aspect ratio and returns the
 * region as a new JPEG in the cache. start enters LogAspect. startAdvised asks for the image-read
 * permission from ImageSelectActivity.mediaPermission, then runs ImageCropCall. startBody starts
 * this activity with the path and the ratio and turns its result into onSucceed or onCancel. The
 * activity does all its work in onCreate and finishes without showing a view.
 */
package com.calvebex.qmdt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.bridge.ImageCropAsyncCall;
import app.bridge.ImageCropCall;
import app.bridge.ImageCropCancelStub;

import aspect.LogAspect;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 裁剪图片：按 ratioX:ratioY 取图片中间的部分存成文件；读不出图片时算取消
 */
public final class ImageCropActivity extends BaseActivity {

    public static final String INTENT_KEY_FILE = "file";
    public static final String INTENT_KEY_RATIO = "ratio";

    public static void start(BaseActivity activity, File file, int ratioX, int ratioY, CropListener listener) {
        LogAspect.adviseStart(ImageCropAsyncCall::new, ImageCropActivity.class, activity, file, ratioX, ratioY, listener);
    }

    public static void startAdvised(BaseActivity activity, File file, int ratioX, int ratioY, CropListener listener, JoinPoint joinPoint) {
        activity.requestPermission(ImageSelectActivity.mediaPermission(Manifest.permission.READ_MEDIA_IMAGES),
                () -> new ImageCropCall(new Object[]{activity, file, ratioX, ratioY, listener, joinPoint}).run(null));
    }

    public static void startBody(BaseActivity activity, File file, int ratioX, int ratioY, CropListener listener, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, ImageCropActivity.class).putExtra(INTENT_KEY_FILE, file.getPath())
                .putExtra(INTENT_KEY_RATIO, new int[]{ratioX, ratioY});
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // Anything other than RESULT_OK with data, including an unreadable image or a failed
            // write, reaches onCancel.
            if (resultCode == RESULT_OK && data != null) {
                listener.onSucceed(new File(data.getStringExtra(INTENT_KEY_FILE)));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra(INTENT_KEY_FILE));
        if (source != null) {
            int[] ratio = getIntent().getIntArrayExtra(INTENT_KEY_RATIO);
            // A 4000x3000 image at 1:1 gives width min(4000, 3000) = 3000 and height 3000. A
            // 1000x1000 image at 16:9 gives width min(1000, 1777) = 1000 and height min(1000, 562)
            // = 562. Both ratio values must be non-zero because each is a divisor, and integer
            // division rounds down.
            int width = Math.min(source.getWidth(), source.getHeight() * ratio[0] / ratio[1]);
            int height = Math.min(source.getHeight(), width * ratio[1] / ratio[0]);
            File file = new File(getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // The offsets centre the region: the 3000x3000 crop starts at x 500, y 0, and the
                // 1000x562 crop at x 0, y 219; the crop is compressed as a JPEG at quality 90.
                Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_FILE, file.getPath()));
            } catch (IOException ignored) {
                // 存不下算取消
            }
        }
        // finish runs on every path; without a setResult call, the result stays RESULT_CANCELED.
        finish();
    }

    public interface CropListener {

        void onSucceed(File file);

        default void onCancel() {
            ImageCropCancelStub.cancel(this);
        }
    }
}
