package com.bumptech.glide;

/** Image library stand-in: transition options. */
public abstract class TransitionOptions<C, T> {
}
