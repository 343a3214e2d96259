package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import d4.h_2;
import r3.g_2;
import r3.n_2;

/**
 * Stand-in for the image library's request builder. {@link #into(ImageView)} loads the model:
 * http(s) URLs through memory cache, disk cache, then the registered (g_2, InputStream) loader.
 */
public class RequestBuilder<T> extends d4.a_2<RequestBuilder<T>> {
    /** Options of a download-only request. */
    public static final d4.i_2 w0 = new d4.i_2();

    private static final Executor IO = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "image-io");
        t.setDaemon(true);
        return t;
    });
    /** The latest request of each view (main thread only); older results are dropped. */
    private static final Map<ImageView, Object> TARGETS = new WeakHashMap<>();

    private final Glide glide;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        a(requestManager.c);
    }

    public RequestBuilder(Class<T> transcodeClass, RequestBuilder<?> other) {
        this.glide = other.glide;
        this.model = other.model;
        a(other);
    }

    public RequestBuilder<T> S0(h_2<T> a) { return this; }
    public RequestBuilder<T> m1(h_2<T> a) { return this; }
    public RequestBuilder<T> C1(float a) { return this; }
    public RequestBuilder<T> D1(RequestBuilder<T> a) { return this; }
    public RequestBuilder<T> E1(List<RequestBuilder<T>> a) { return this; }
    @SuppressWarnings("unchecked")
    public RequestBuilder<T> F1(RequestBuilder<T>... a) { return this; }
    public RequestBuilder<T> G1(TransitionOptions<?, ? super T> a) { return this; }
    public RequestBuilder<T> b1(RequestBuilder<T> a) { return this; }
    public RequestBuilder<T> c1(Object a) { this.model = a; return this; }
    public RequestBuilder<File> d1() { return new RequestBuilder<>(File.class, this).a(w0); }
    public RequestBuilder<T> r(Bitmap a) { return c1(a); }
    public RequestBuilder<T> q(Drawable a) { return c1(a); }
    public RequestBuilder<T> g(Uri a) { return c1(a); }
    public RequestBuilder<T> j(File a) { return c1(a); }
    public RequestBuilder<T> l(Integer a) { return c1(a); }
    public RequestBuilder<T> e(Object a) { return c1(a); }
    public RequestBuilder<T> t(String a) { return c1(a); }
    public RequestBuilder<T> b(URL a) { return c1(a); }
    public RequestBuilder<T> i(byte[] a) { return c1(a); }

    /** Shows the placeholder, then the model's image (or the error drawable). Main thread only. */
    public void into(ImageView view) {
        Object token = new Object();
        TARGETS.put(view, token);
        show(view, placeholder, placeholderId);
        Object m = model;
        String s = m instanceof String || m instanceof Uri || m instanceof URL ? m.toString() : null;
        if (m instanceof Bitmap) {
            view.setImageBitmap((Bitmap) m);
        } else if (m instanceof Drawable) {
            view.setImageDrawable((Drawable) m);
        } else if (m instanceof Integer) {
            view.setImageResource((Integer) m);
        } else if (m instanceof File) {
            view.setImageURI(Uri.fromFile((File) m));
        } else if (m instanceof byte[]) {
            deliver(view, token, null, decode((byte[]) m));
        } else if (s != null && (s.startsWith("http://") || s.startsWith("https://"))) {
            fetch(view, token, s);
        } else if (s != null && !s.isEmpty()) {
            view.setImageURI(Uri.parse(s));
        } else {
            deliver(view, token, null, null);
        }
    }

    private void fetch(ImageView view, Object token, String url) {
        Bitmap hit = glide.memoryCache.get(url);
        if (hit != null) {
            view.setImageBitmap(hit);
            return;
        }
        IO.execute(() -> {
            try {
                load(view, token, url);
            } catch (RuntimeException e) {
                deliver(view, token, url, null);
            }
        });
    }

    /** Disk cache, else the registered loader; runs off the main thread. */
    private void load(ImageView view, Object token, String url) {
        o3.a_2 disk = glide.diskCache();
        File cached = disk.get(url);
        Bitmap b = cached == null ? null : BitmapFactory.decodeFile(cached.getPath());
        if (b != null) {
            deliver(view, token, url, b);
            return;
        }
        g_2 glideUrl = new g_2(url);
        n_2<g_2, InputStream> loader = glide.getRegistry().loader(g_2.class, InputStream.class);
        if (loader == null || !loader.b(glideUrl)) {
            deliver(view, token, url, null);
            return;
        }
        DataFetcher<InputStream> fetcher = loader.a(glideUrl, 0, 0, new k3.i_2()).c;
        fetcher.f(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void d(InputStream data) {
                Bitmap b = null;
                try {
                    byte[] bytes = readAll(data);
                    b = decode(bytes);
                    if (b != null) {
                        disk.put(url, bytes);
                    }
                } catch (IOException ignored) {
                    // b stays null: the error drawable is shown
                } finally {
                    fetcher.b();
                }
                deliver(view, token, url, b);
            }

            @Override
            public void c(Exception e) {
                fetcher.b();
                deliver(view, token, url, null);
            }
        });
    }

    /** Caches bitmap under key, then shows it (or the error) if view still wants this request. */
    private void deliver(ImageView view, Object token, String key, Bitmap bitmap) {
        if (bitmap != null && key != null) {
            glide.memoryCache.put(key, bitmap);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TARGETS.get(view) != token) {
                return;
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                show(view, error, errorId);
            }
        });
    }

    private static void show(ImageView view, Drawable drawable, int resourceId) {
        if (drawable != null) {
            view.setImageDrawable(drawable);
        } else if (resourceId != 0) {
            view.setImageResource(resourceId);
        }
    }

    private static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
