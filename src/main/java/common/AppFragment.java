/*
 * Base class for fragments. onCreateView inflates getLayoutId(), then onViewCreated runs initView
 * before initData, so data loading can use views that are already bound. It also owns the object
 * that i() returns, which onDestroy marks DESTROYED, and a main-looper Handler for delayed tasks
 * that onDestroy empties. Counted showLoading and hideLoading calls share a single loading dialog.
 */
package common;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.i_2;
import androidx.lifecycle.l_2;

/**
 * desc   : Fragment 基类：布局、初始化、点击、延时任务、吐司与加载框
 */
public abstract class AppFragment<A extends Activity> extends Fragment implements l_2, View.OnClickListener {

    private final i_2 lifecycle = new i_2();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog loadingDialog;
    /**
     * Number of showLoading calls not yet matched by hideLoading. For example, show, show, hide
     * leaves 1 and the dialog stays; a second hide reaches 0 and dismisses it.
     */
    private int loadingCount;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public i_2 i() {
        return lifecycle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.setState(i_2.c_2.DESTROYED);
        // A null token removes every pending runnable, so nothing posted through postDelayed runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public void onFragmentResume() {
    }

    /**
     * Valid only while the view exists; getView() is null before onCreateView returns.
     */
    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    public void toast(CharSequence text) {
        j7.k_2.t(text);
    }

    public void showLoading() {
        loadingCount++;
        // Without an activity the count still rises but no dialog appears, so isNotBusy stays
        // false until a matching hideLoading.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = ProgressDialog.show(getActivity(), null, "加载中…");
        }
    }

    public void hideLoading() {
        if (--loadingCount == 0 && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public boolean isNotBusy() {
        return loadingCount == 0;
    }
}
