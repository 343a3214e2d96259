package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.view.View;

/** Stand-in for the SmartRefreshLayout library: keeps the global header, footer and initializer. */
public class SmartRefreshLayout {

    public interface a_2 {
        View a(Context context, SmartRefreshLayout layout);
    }

    public interface c_2 {
        void a(Context context, SmartRefreshLayout layout);
    }

    public static a_2 headerCreator;
    public static a_2 footerCreator;
    public static c_2 initializer;

    public static void S0(a_2 creator) {
        headerCreator = creator;
    }

    public static void R0(a_2 creator) {
        footerCreator = creator;
    }

    public static void T0(c_2 init) {
        initializer = init;
    }

    /**
     * The flag is ignored and nothing changes here, while the library's layout setters store the
     * option and update the view.
     */
    public SmartRefreshLayout O(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout V(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout g0(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout d(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout m0(boolean enabled) {
        return this;
    }
}
