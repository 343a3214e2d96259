package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.PasswordResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the password reset start body with the stored arguments.
 */
public class PasswordResetCall extends AroundClosure {

    public PasswordResetCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // The slots must hold a Context, two Strings and a JoinPoint in that order, or the casts throw.
        PasswordResetActivity.startBody((Context) this.state[0], (String) this.state[1], (String) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
