package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.CameraActivity;

import ga.c_2;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the camera start body with the stored arguments.
 */
public class CameraLaunchCall extends a_2 {

    public CameraLaunchCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) {
        // This calls startBody rather than startAdvised. The four slots must match its parameter
        // order, or the casts throw.
        CameraActivity.startBody((BaseActivity) this.a[0], e_2.b(this.a[1]), (CameraActivity.CameraListener) this.a[2], (c_2) this.a[3]);

        return null;
    }
}
