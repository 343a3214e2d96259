/*
 * Home screen that hosts HomeFragment and has a menu to open a web page or the status page. The
 * back key shows an exit confirmation through DialogHost instead of finishing the activity.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.home.DialogHost;
import app.home.HomeFragment;

import base.BaseActivity;

import com.calvebex.qmdt.R;

/**
 * desc   : 首页，承载答题的 HomeFragment
 */
public final class HomeActivity extends BaseActivity {

    private DialogHost dialogHost;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        dialogHost = new DialogHost(this);
        // On recreation the framework restores the fragment that was already added, so it is added
        // only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.home_container, HomeFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "打开网页");
        menu.add(0, 2, 0, "页面状态");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            dialogHost.inputUrl();
        } else {
            StatusActivity.start(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        dialogHost.confirmExit();
    }
}
