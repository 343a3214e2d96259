package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

import d4.h_2;
import d4.i_2;

/** Image library stand-in: request manager: starts typed requests through w. */
public class RequestManager {
    protected final Glide a;
    protected final Context b;
    i_2 c;

    /**
     * Unlike Glide's RequestManager, which listens to the lifecycle to pause, resume and clear its
     * requests, this stub ignores the lifecycle and the tree node.
     */
    public RequestManager(Glide glide, a4.l_2 lifecycle, a4.q_2 treeNode, Context context) {
        a = glide;
        b = context;
        a0(glide.defaultOptions);
    }

    protected synchronized void a0(i_2 options) {
        c = options.clone();
    }

    public RequestManager u(h_2<Object> listener) { return this; }
    public synchronized RequestManager v(i_2 options) { c = c.clone().a(options); return this; }
    public synchronized RequestManager Y(i_2 options) { a0(options); return this; }

    public <R> RequestBuilder<R> w(Class<R> resourceClass) {
        return new RequestBuilder<>(a, this, resourceClass, b);
    }

    public RequestBuilder<Bitmap> x() { return w(Bitmap.class); }
    public RequestBuilder<Drawable> y() { return w(Drawable.class); }
    public RequestBuilder<File> z() { return w(File.class); }
    public RequestBuilder<y3.c_2> A() { return w(y3.c_2.class); }
    public RequestBuilder<File> D(Object model) { return E().e(model); }
    public RequestBuilder<File> E() { return w(File.class).a(RequestBuilder.w0); }
    public RequestBuilder<Drawable> r(Bitmap bitmap) { return y().r(bitmap); }
    public RequestBuilder<Drawable> q(Drawable drawable) { return y().q(drawable); }
    public RequestBuilder<Drawable> g(Uri uri) { return y().g(uri); }
    public RequestBuilder<Drawable> j(File file) { return y().j(file); }
    public RequestBuilder<Drawable> l(Integer resourceId) { return y().l(resourceId); }
    public RequestBuilder<Drawable> e(Object model) { return y().e(model); }
    public RequestBuilder<Drawable> t(String string) { return y().t(string); }
    public RequestBuilder<Drawable> b(URL url) { return y().b(url); }
    public RequestBuilder<Drawable> i(byte[] model) { return y().i(model); }
}
