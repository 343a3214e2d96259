package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.CameraActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the advised camera start with the stored arguments.
 */
public class CameraLaunchAsyncCall extends AroundClosure {

    public CameraLaunchAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) throws Throwable {
        // This calls startAdvised, unlike CameraLaunchCall. Because run declares Throwable, anything
        // startAdvised throws passes up to the caller.
        CameraActivity.startAdvised((BaseActivity) this.state[0], Conversions.booleanValue(this.state[1]), (CameraActivity.CameraListener) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
