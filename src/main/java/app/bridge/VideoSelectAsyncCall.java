package app.bridge;

import base.BaseActivity;

import com.calvebex.qmdt.ui.activity.VideoSelectActivity;

import ga.c_2;

import ma.a_2;
import ma.e_2;

/**
 * Closure that runs the advised video select start with the stored arguments.
 */
public class VideoSelectAsyncCall extends a_2 {

    public VideoSelectAsyncCall(final Object[] aArgs) {
        super(aArgs);
    }

    @Override
    public Object g(final Object[] aArgs) throws Throwable {
        // This calls startAdvised, unlike VideoSelectCall. Because g declares Throwable, anything
        // startAdvised throws passes up to the caller unchanged.
        VideoSelectActivity.startAdvised((BaseActivity) this.a[0], e_2.l(this.a[1]), (VideoSelectActivity.SelectListener) this.a[2], (c_2) this.a[3]);

        return null;
    }
}
