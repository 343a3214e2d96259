package com.hjq.bar;

import android.content.Context;

/** Stand-in for the TitleBar library: holds the style that title bars take. */
public final class TitleBar {

    public interface a_2 {
        int getBackgroundColor(Context context);
    }

    public static a_2 style;

    public static void q(a_2 initializer) {
        style = initializer;
    }
}
