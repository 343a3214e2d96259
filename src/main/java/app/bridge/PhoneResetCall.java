package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.PhoneResetActivity;

import ga.c_2;

import ma.a_2;

/**
 * Closure that runs the phone reset start body with the stored arguments.
 */
public class PhoneResetCall extends a_2 {

    public PhoneResetCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // The slots must hold a Context, a String and a c_2 in that order, or the casts throw.
        PhoneResetActivity.startBody((Context) this.a[0], (String) this.a[1], (c_2) this.a[2]);

        return null;
    }
}
