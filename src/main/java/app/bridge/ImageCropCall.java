package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.ImageCropActivity;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the image crop start body with the stored arguments.
 */
public class ImageCropCall extends AroundClosure {

    public ImageCropCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // This needs six slots in startBody's order, with slots 2 and 3 going through Conversions.intValue. A
        // wrong type throws ClassCastException.
        ImageCropActivity.startBody((BaseActivity) this.state[0], (File) this.state[1], Conversions.intValue(this.state[2]), Conversions.intValue(this.state[3]), (ImageCropActivity.CropListener) this.state[4], (JoinPoint) this.state[5]);

        return null;
    }
}
