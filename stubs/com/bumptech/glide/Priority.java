package com.bumptech.glide;

/** Image library stand-in: load priority. */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
