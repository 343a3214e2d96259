package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.ImageSelectActivity;

import ga.c_2;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the image select start body with the stored arguments.
 */
public class ImageSelectCall extends a_2 {

    public ImageSelectCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // This calls startBody rather than startAdvised. The four slots must match its parameter
        // order, or the casts throw.
        ImageSelectActivity.startBody((BaseActivity) this.a[0], e_2.l(this.a[1]), (ImageSelectActivity.SelectListener) this.a[2], (c_2) this.a[3]);

        return null;
    }
}
