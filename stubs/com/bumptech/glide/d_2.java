/*
 * Unset caches stay null here, whereas the library's builder creates default ones for any that are
 * missing.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.function.Supplier;

/** Image library stand-in: builder: the caches and default options, then build. */
public final class d_2 {
    private Supplier<o3.a_2> diskCacheFactory;
    private o3.i_2 memoryCache;
    private n3.k_2 bitmapPool;
    private d4.i_2 defaultOptions = new d4.i_2();

    public d_2 j(Supplier<o3.a_2> f) { diskCacheFactory = f; return this; }
    public d_2 q(o3.i_2 c) { memoryCache = c; return this; }
    public d_2 e(n3.k_2 p) { bitmapPool = p; return this; }
    public d_2 h(d4.i_2 o) { defaultOptions = o; return this; }

    public c_2 build(Context context) {
        return new c_2(memoryCache, bitmapPool, diskCacheFactory, defaultOptions);
    }
}
