package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the TitleBar library: a title view that takes its background from the style. */
public class TitleBar extends TextView {

    /** The style that every title bar takes. */
    public interface a_2 {
        int getBackgroundColor(Context context);
    }

    private static a_2 style;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (style != null) {
            setBackgroundColor(style.getBackgroundColor(context));
        }
    }

    public static void q(a_2 initializer) {
        style = initializer;
    }
}
