/*
 * Shows one TextView whose text is chosen from a ListDialog of four page states. The dialog opens
 * as soon as the screen is created and again on every tap of the text.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.bridge.StatusListener;

import base.BaseActivity;
import base.BaseDialog;

import dialog.ListDialog;

import java.util.Arrays;
import java.util.List;

/**
 * desc   : 页面状态：加载中、加载完成、空数据、加载出错
 */
public final class StatusActivity extends BaseActivity {

    /**
     * Each entry is both a row in the dialog and the text shown once it is chosen.
     */
    private static final List<String> STATES = Arrays.asList("加载中", "加载完成", "暂无数据", "加载出错，请重试");

    public TextView textView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StatusActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);
        textView.setOnClickListener(view -> showStates());
        showStates();
    }

    private void showStates() {
        new ListDialog(this, "选择状态", STATES, new StatusListener(this)).show();
    }

    public static void onItemSelected(StatusActivity activity, BaseDialog dialog, int position, Object item) {
        // item is the STATES entry at position, written to the text view as it is.
        activity.textView.setText(String.valueOf(item));
    }
}
