package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the login start body with the stored arguments.
 */
public class LoginCall extends AroundClosure {

    public LoginCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // The slots must hold a Context, two Strings and a JoinPoint in that order, or the casts throw.
        LoginActivity.startBody((Context) this.state[0], (String) this.state[1], (String) this.state[2], (JoinPoint) this.state[3]);

        return null;
    }
}
