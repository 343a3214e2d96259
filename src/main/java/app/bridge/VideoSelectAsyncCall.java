package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.VideoSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the advised video select start with the stored arguments.
 */
public class VideoSelectAsyncCall extends AroundClosure {

    public VideoSelectAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) throws Throwable {
        // This calls startAdvised, unlike VideoSelectCall. Because run declares Throwable, anything
        // startAdvised throws passes up to the caller unchanged.
        VideoSelectActivity.startAdvised((BaseActivity) this.state[0], Conversions.intValue(this.state[1]), (VideoSelectActivity.SelectListener) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
