package app.bridge;

import android.content.Context;

import com.calvebex.qmdt.ui.activity.BrowserActivity;

import ga.c_2;

import ma.a_2;

/**
 * Closure that runs the browser start body with the stored arguments.
 */
public class OpenBrowserCall extends a_2 {

    public OpenBrowserCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // The slots must hold a Context, a String and a c_2 in that order, or the casts throw.
        BrowserActivity.startBody((Context) this.a[0], (String) this.a[1], (c_2) this.a[2]);

        return null;
    }
}
