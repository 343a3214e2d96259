package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.ImageCropActivity;

import ga.c_2;

import java.io.File;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the image crop start body with the stored arguments.
 */
public class ImageCropCall extends a_2 {

    public ImageCropCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // This needs six slots in startBody's order, with slots 2 and 3 going through e_2.l. A
        // wrong type throws ClassCastException.
        ImageCropActivity.startBody((BaseActivity) this.a[0], (File) this.a[1], e_2.l(this.a[2]), e_2.l(this.a[3]), (ImageCropActivity.CropListener) this.a[4], (c_2) this.a[5]);

        return null;
    }
}
