package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.CameraActivity;

import ga.c_2;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the advised camera start with the stored arguments.
 */
public class CameraLaunchAsyncCall extends a_2 {

    public CameraLaunchAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) throws Throwable {
        // This calls startAdvised, unlike CameraLaunchCall. Because g declares Throwable, anything
        // startAdvised throws passes up to the caller.
        CameraActivity.startAdvised((BaseActivity) this.a[0], e_2.b(this.a[1]), (CameraActivity.CameraListener) this.a[2], (c_2) this.a[3]);

        return null;
    }
}
