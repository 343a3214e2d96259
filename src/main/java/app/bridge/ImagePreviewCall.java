package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;

import ga.c_2;

import java.util.List;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the image preview start body with the stored arguments.
 */
public class ImagePreviewCall extends a_2 {

    public ImagePreviewCall(Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // The four slots must follow startBody's parameter order, and slot 2 goes through e_2.l
        // first. A mistyped slot throws ClassCastException.
        ImagePreviewActivity.startBody((Context) this.a[0], (List) this.a[1], e_2.l(this.a[2]), (c_2) this.a[3]);

        return null;
    }
}
