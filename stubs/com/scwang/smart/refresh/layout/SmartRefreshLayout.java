package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the SmartRefreshLayout library: a vertical layout that takes its header and footer
 * from the global creators and its switches from the global initializer.
 */
public class SmartRefreshLayout extends LinearLayout {

    /** Makes the header or the footer view of a layout. */
    public interface a_2 {
        View a(Context context, SmartRefreshLayout layout);
    }

    /** Sets up a new layout. */
    public interface c_2 {
        void a(Context context, SmartRefreshLayout layout);
    }

    private static a_2 headerCreator;
    private static a_2 footerCreator;
    private static c_2 initializer;

    public boolean headerTranslation;
    public boolean footerTranslation;
    public boolean footerFollow;
    public boolean loadMoreWhenNotFull;
    public boolean overScrollDrag;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (initializer != null) {
            initializer.a(context, this);
        }
        if (headerCreator != null) {
            addView(headerCreator.a(context, this));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (footerCreator != null) {
            addView(footerCreator.a(getContext(), this));
        }
    }

    public static void S0(a_2 creator) {
        headerCreator = creator;
    }

    public static void R0(a_2 creator) {
        footerCreator = creator;
    }

    public static void T0(c_2 init) {
        initializer = init;
    }

    public SmartRefreshLayout O(boolean enabled) {
        headerTranslation = enabled;
        return this;
    }

    public SmartRefreshLayout V(boolean enabled) {
        footerTranslation = enabled;
        return this;
    }

    public SmartRefreshLayout g0(boolean enabled) {
        footerFollow = enabled;
        return this;
    }

    public SmartRefreshLayout d(boolean enabled) {
        loadMoreWhenNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout m0(boolean enabled) {
        overScrollDrag = enabled;
        return this;
    }
}
