package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.ImageCropActivity;

import ga.c_2;

import java.io.File;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the advised image crop start with the stored arguments.
 */
public class ImageCropAsyncCall extends a_2 {

    public ImageCropAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) throws Throwable {
        // This calls startAdvised with the same six slots as ImageCropCall. Because g declares
        // Throwable, anything it throws passes up to the caller.
        ImageCropActivity.startAdvised((BaseActivity) this.a[0], (File) this.a[1], e_2.l(this.a[2]), e_2.l(this.a[3]), (ImageCropActivity.CropListener) this.a[4], (c_2) this.a[5]);

        return null;
    }
}
