package com.bumptech.glide;

/** Image library stand-in: instance type, the one the builder creates. */
public class c_2 extends Glide {
    c_2(o3.i_2 memoryCache, n3.k_2 bitmapPool, java.util.function.Supplier<o3.a_2> diskCache, d4.i_2 options) {
        super(memoryCache, bitmapPool, diskCache, options);
    }
}
