/*
 * Adapts an OkHttp Call.Factory to the n_2 loader interface for g_2 models producing InputStream.
 * GlideConfig registers OkHttpUrlLoaderFactory. Its b(...) returns a new loader carrying the same
 * call factory, and each a(...) call wraps the model in a fresh OkHttpFetcher built from that
 * factory.
 */
package com.calvebex.qmdt.http.glide;

import e.k0_2;

import glide.gen.OkHttpFetcher;

import java.io.InputStream;

import k3.i_2;

import okhttp3.Call;

import r3.g_2;
import r3.n_2;
import r3.o_2;
import r3.r_2;

public final class OkHttpUrlLoader implements n_2<g_2, InputStream> {

    public final Call.Factory callFactory;

    public OkHttpUrlLoader(@k0_2 Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public n_2.a_2<InputStream> a(@k0_2 g_2 model, int width, int height, @k0_2 i_2 options) {
        return new n_2.a_2<>(model, new OkHttpFetcher(callFactory,model));
    }

    /**
     * Returning true for every model means no g_2 is ever declined by this loader.
     */
    @Override
    public boolean b(@k0_2 g_2 model) {
        // 所有的 url 都交给 ok-http 去加载
        return true;
    }

    public static class OkHttpUrlLoaderFactory implements o_2<g_2, InputStream> {

        public final Call.Factory callFactory;

        public OkHttpUrlLoaderFactory(@k0_2 Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        @k0_2
        public n_2<g_2, InputStream> b(@k0_2 r_2 multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void c() {
        }
    }
}
