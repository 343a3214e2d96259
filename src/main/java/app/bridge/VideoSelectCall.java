/*
 * Stores the arguments of a video select start and, when run, passes them to
 * VideoSelectActivity.startBody rather than startAdvised; run's own array is ignored.
 */
package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.VideoSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the video select start body with the stored arguments.
 */
public class VideoSelectCall extends AroundClosure {

    public VideoSelectCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // Slot 1 is unboxed to an int, and a slot of the wrong type throws when cast.
        VideoSelectActivity.startBody((BaseActivity) this.state[0], Conversions.intValue(this.state[1]), (VideoSelectActivity.SelectListener) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
