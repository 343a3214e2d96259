package com.bumptech.glide;

/** Stand-in for the image library's transition options (not used by the stand-in). */
public abstract class TransitionOptions<C, T> {
}
