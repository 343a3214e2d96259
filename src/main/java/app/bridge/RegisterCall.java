package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.RegisterActivity;

import ga.c_2;

import ma.a_2;

/**
 * Closure that runs the register start body with the stored arguments.
 */
public class RegisterCall extends a_2 {

    public RegisterCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // This needs five slots in startBody's parameter order. Fewer throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
        RegisterActivity.startBody((BaseActivity) this.a[0], (String) this.a[1], (String) this.a[2], (RegisterActivity.RegisterListener) this.a[3], (c_2) this.a[4]);

        return null;
    }
}
