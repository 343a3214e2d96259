package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.ImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the advised image select start with the stored arguments.
 */
public class ImageSelectAsyncCall extends AroundClosure {

    public ImageSelectAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) throws Throwable {
        // This calls startAdvised, unlike ImageSelectCall. Because run declares Throwable, anything
        // startAdvised throws passes up to the caller unchanged.
        ImageSelectActivity.startAdvised((BaseActivity) this.state[0], Conversions.intValue(this.state[1]), (ImageSelectActivity.SelectListener) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
