package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.ImageCropActivity;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the advised image crop start with the stored arguments.
 */
public class ImageCropAsyncCall extends AroundClosure {

    public ImageCropAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) throws Throwable {
        // This calls startAdvised with the same six slots as ImageCropCall. Because run declares
        // Throwable, anything it throws passes up to the caller.
        ImageCropActivity.startAdvised((BaseActivity) this.state[0], (File) this.state[1], Conversions.intValue(this.state[2]), Conversions.intValue(this.state[3]), (ImageCropActivity.CropListener) this.state[4], (JoinPoint) this.state[5]);

        return null;
    }
}
