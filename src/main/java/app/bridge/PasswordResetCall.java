package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.PasswordResetActivity;

import ga.c_2;

import ma.a_2;

/**
 * Closure that runs the password reset start body with the stored arguments.
 */
public class PasswordResetCall extends a_2 {

    public PasswordResetCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // The slots must hold a Context, two Strings and a c_2 in that order, or the casts throw.
        PasswordResetActivity.startBody((Context) this.a[0], (String) this.a[1], (String) this.a[2], (c_2) this.a[3]);

        return null;
    }
}
