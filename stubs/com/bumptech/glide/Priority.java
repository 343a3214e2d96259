package com.bumptech.glide;

/** Stand-in for the image library's load priority. */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
