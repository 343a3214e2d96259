/*
 * Fragment that only supplies the copy layout; its view and data setup hooks do nothing.
 */
package app.bridge;

import com.calvebex.qmdt.R;

import common.AppFragment;

/**
 * A placeholder fragment showing the copy layout.
 */
public final class CopyActivityPage extends AppFragment {

    @Override
    public int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
