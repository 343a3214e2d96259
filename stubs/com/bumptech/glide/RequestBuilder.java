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
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import d4.h_2;
import r3.g_2;

/** Image library stand-in: request builder: the model, the options, and {@link #into(ImageView)}. */
public class RequestBuilder<T> extends d4.a_2<RequestBuilder<T>> {
    public static final d4.i_2 w0 = new d4.i_2();

    private static final Executor IO = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "image-io");
        t.setDaemon(true);
        return t;
    });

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

    /**
     * Unlike Glide's into, which must run on the main thread, cancels the view's earlier request
     * and returns the target, this stub has no thread check, cancels nothing and returns nothing.
     */
    public void into(ImageView view) {
        show(view, placeholderId);
        String url = String.valueOf(model);
        // Cache keys here are only String.valueOf(model), while Glide's keys also take in size,
        // transformations and options.
        Bitmap hit = glide.memoryCache.get(url);
        if (hit != null) {
            view.setImageBitmap(hit);
            return;
        }
        IO.execute(() -> {
            File cached = glide.diskCache().get(url);
            if (cached != null) {
                deliver(view, url, BitmapFactory.decodeFile(cached.getPath()), null);
                return;
            }
            g_2 glideUrl = new g_2(url);
            // Width and height are passed as 0 and BitmapFactory later decodes the bytes at full
            // size, while Glide downsamples to the target's size.
            DataFetcher<InputStream> fetcher = glide.getRegistry().loader(g_2.class, InputStream.class).a(glideUrl, 0, 0, new k3.i_2()).c;
            fetcher.f(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
                @Override
                public void d(InputStream data) {
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = data.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                        byte[] bytes = out.toByteArray();
                        deliver(view, url, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), bytes);
                    } catch (IOException e) {
                        deliver(view, url, null, null);
                    } finally {
                        fetcher.b();
                    }
                }

                @Override
                public void c(Exception e) {
                    fetcher.b();
                    deliver(view, url, null, null);
                }
            });
        });
    }

    private void deliver(ImageView view, String url, Bitmap bitmap, byte[] bytes) {
        if (bitmap != null) {
            glide.memoryCache.put(url, bitmap);
            if (bytes != null) {
                glide.diskCache().put(url, bytes);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                show(view, errorId);
            }
        });
    }

    private static void show(ImageView view, int resourceId) {
        if (resourceId != 0) {
            view.setImageResource(resourceId);
        }
    }
}
