/*
 * Wraps a camera start as an AspectJ around-closure: the arguments are stored when it is built,
 * and run later passes them to CameraActivity.startBody.
 */
package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.CameraActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the camera start body with the stored arguments.
 */
public class CameraLaunchCall extends AroundClosure {

    public CameraLaunchCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // This reads the stored state, not run's own argument, and unboxes slot 1 to a boolean.
        CameraActivity.startBody((BaseActivity) this.state[0], Conversions.booleanValue(this.state[1]), (CameraActivity.CameraListener) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
