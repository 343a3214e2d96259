package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.PhoneResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the phone reset start body with the stored arguments.
 */
public class PhoneResetCall extends AroundClosure {

    public PhoneResetCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // The slots must hold a Context, a String and a JoinPoint in that order, or the casts throw.
        PhoneResetActivity.startBody((Context) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]);

        return null;
    }
}
