/*
 * Stores the arguments of a register start and, when run, passes them to
 * RegisterActivity.startBody; the array given to run is ignored.
 */
package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.RegisterActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the register start body with the stored arguments.
 */
public class RegisterCall extends AroundClosure {

    public RegisterCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object run(final Object[] aArgs) {
        // This needs five slots in startBody's order, each cast directly with no unboxing.
        RegisterActivity.startBody((BaseActivity) this.state[0], (String) this.state[1], (String) this.state[2], (RegisterActivity.RegisterListener) this.state[3], (JoinPoint) this.state[4]);

        return null;
    }
}
