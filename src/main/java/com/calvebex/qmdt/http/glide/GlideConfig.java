/*
 * Configures Glide through two overrides: a(...) works on the builder and b(...) on the registry.
 * a makes sure a directory named glide exists under the app's internal cache dir and supplies a
 * disk cache capped at DISK_CACHE_SIZE there. It also sizes the memory cache and bitmap pool at
 * 1.2 times the values read from the l_2 calculator, and puts the image_loading_ic and
 * image_error_ic drawables into the default d4.i_2 options. b registers OkHttpUrlLoaderFactory so
 * g_2 models load as InputStream through the client held by p6.a_2.
 */
package com.calvebex.qmdt.http.glide;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.calvebex.qmdt.R;

import e.k0_2;

import g3.c_2;

import java.io.File;
import java.io.InputStream;

import n3.k_2;

import o3.e_2;
import o3.i_2;
import o3.l_2;

import okhttp3.OkHttpClient;

import r3.g_2;

/**
 * desc   : Glide 全局配置
 */
@c_2
public final class GlideConfig extends b4.a_2 {

    /**
     * 缓存文件夹名称
     */
    private static final String CACHE_DIR_NAME = "glide";

    /**
     * 最大缓存大小
     */
    public static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(@k0_2 Context context, @k0_2 d_2 builder) {
        // 将磁盘缓存位置设置为应用缓存目录而不是外部存储目录
        File diskCacheFolder = new File(context.getCacheDir(), CACHE_DIR_NAME);
        // A plain file named glide would block mkdirs, so it is removed before the directory is
        // created.
        if (diskCacheFolder.exists() && diskCacheFolder.isFile()) {
            diskCacheFolder.delete();
        }
        if (!diskCacheFolder.exists()) {
            diskCacheFolder.mkdirs();
        }

        // 设置内存缓存大小
        l_2 calculator = new l_2.a_2(context).a();

        // 自定义磁盘缓存
        builder.j(() -> createDiskCache(diskCacheFolder));

        // 缓存大小为建议大小的 1.2 倍
        int memoryCacheSize = (int) (calculator.d() * 1.2);
        // Example: if calculator.b() returns 1,000,001, then 1,000,001 × 1.2 = 1,200,001.2, which
        // the int cast truncates to 1,200,001. A product above Integer.MAX_VALUE would saturate at
        // that maximum.
        int bitmapPoolSize = (int) (calculator.b() * 1.2);

        builder.q(new i_2(memoryCacheSize));

        // 设置缓存池大小
        builder.e(new k_2 (bitmapPoolSize));

        // 设置默认的请求选项
        builder.h(new d4.i_2()
                .w0(R.drawable.image_loading_ic)
                .x(R.drawable.image_error_ic));

    }

    /**
     * Called lazily from the builder lambda with the folder prepared in a(...). DISK_CACHE_SIZE is
     * 500 × 1024 × 1024 = 524,288,000 bytes, well inside int range.
     */
    private static o3.a_2 createDiskCache(File cacheDir) {
        return e_2.d(cacheDir, DISK_CACHE_SIZE);
    }

    @Override
    public void b(@k0_2 Context context, @k0_2 com.bumptech.glide.c_2 glide, @k0_2 com.bumptech.glide.l_2 registry) {
        // 使用 OkHttp 访问网络
        OkHttpClient okHttpClient = p6.a_2.f().c();
        // OkHttpClient is a Call.Factory, so the client itself goes to the factory, and every
        // loader the factory builds shares that one client.
        registry.y(g_2.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory(okHttpClient));
    }
}
