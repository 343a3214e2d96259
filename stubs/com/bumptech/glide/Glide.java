package com.bumptech.glide;

import android.content.ComponentCallbacks2;

import java.util.function.Supplier;

/** Image library stand-in: instance: registry, caches and default request options. */
public class Glide {
    private final l_2 registry = new l_2();
    final o3.i_2 memoryCache;
    final d4.i_2 defaultOptions;
    private final n3.k_2 bitmapPool;
    private final Supplier<o3.a_2> diskCacheFactory;
    private o3.a_2 diskCache;

    Glide(o3.i_2 memoryCache, n3.k_2 bitmapPool, Supplier<o3.a_2> diskCacheFactory, d4.i_2 defaultOptions) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.diskCacheFactory = diskCacheFactory;
        this.defaultOptions = defaultOptions;
    }

    public l_2 getRegistry() {
        return registry;
    }

    synchronized o3.a_2 diskCache() {
        if (diskCache == null) {
            diskCache = diskCacheFactory.get();
        }
        return diskCache;
    }

    public void onLowMemory() {
        memoryCache.evictAll();
        bitmapPool.b();
    }

    public void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            onLowMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Unlike Glide, which also trims its bitmap pool here and halves the cache at
            // TRIM_MEMORY_RUNNING_CRITICAL too, this stub only halves the memory cache.
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
        }
    }
}
