/*
 * Base for the app's activities, adding four services. It keeps the field lifecycle's state in
 * step with onCreate, onResume, onPause and onDestroy, and exposes it through i(). It maps
 * generated request codes to callbacks, so startActivityForResult can take a lambda. It holds one
 * pending runnable for a permission request, and it copies a content Uri into a cache file.
 * HttpListener passes request error messages to j7.k_2.t, so subclasses only write the success
 * handling.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.i_2;
import androidx.lifecycle.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * desc   : Activity 基类：生命周期、带回调的页面跳转与权限申请
 */
public abstract class BaseActivity extends Activity implements l_2 {

    private final i_2 lifecycle = new i_2();
    private final SparseArray<OnActivityCallback> activityCallbacks = new SparseArray<>();
    private Runnable permissionGranted;
    /**
     * The counter behind the request codes starts at 0, so the first code used is 1.
     */
    private int requestCodes;

    @Override
    public i_2 i() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setState(i_2.c_2.CREATED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setState(i_2.c_2.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle.setState(i_2.c_2.STARTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle.setState(i_2.c_2.DESTROYED);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // The pre-increment gives each call a new code: 1, then 2, and so on.
        int requestCode = ++requestCodes;
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback = activityCallbacks.get(requestCode);
        // Removing the entry stops the map from growing and runs each callback at most once; a
        // result with an unknown code is ignored.
        activityCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    public void requestPermission(String permission, Runnable granted) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else {
            // Only one pending runnable is kept, so a second request before the answer replaces
            // the first; the request code 0 is not checked when the result comes back.
            permissionGranted = granted;
            requestPermissions(new String[]{permission}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as denied, like an explicit refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted.run();
        } else {
            j7.k_2.t("权限被拒绝，无法继续");
        }
    }

    public File saveToCache(Uri uri) throws IOException {
        // getExtensionFromMimeType maps, for example, image/png to png; an unknown type gives
        // null, and the file name then falls back to .jpg.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), "media_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        // try-with-resources closes both streams even when the copy throws, and the IOException
        // then reaches the caller.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }

    public abstract static class HttpListener<T> implements x6.e_2<T> {
        @Override
        public void h(Exception e) {
            // Only the failure path is handled here; the anonymous subclasses in these files
            // override a with the success handling.
            j7.k_2.t(e.getMessage());
        }
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
