package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the image preview start body with the stored arguments.
 */
public class ImagePreviewCall extends AroundClosure {

    public ImagePreviewCall(Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // The four slots must follow startBody's parameter order, and slot 2 goes through Conversions.intValue
        // first. A mistyped slot throws ClassCastException.
        ImagePreviewActivity.startBody((Context) this.state[0], (List) this.state[1], Conversions.intValue(this.state[2]), (JoinPoint) this.state[3]);

        return null;
    }
}
