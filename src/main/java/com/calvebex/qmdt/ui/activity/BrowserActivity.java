/*
 * Shows one URL in a full-screen WebView and uses each page's title as the activity title. start
 * passes through LogAspect.adviseStart with the state {context, url, joinPoint}, with
 * OpenBrowserCall building the closure. startBody launches the activity with the URL as an extra.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bridge.OpenBrowserCall;

import aspect.LogAspect;

import base.BaseActivity;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 浏览器界面，标题取网页标题
 */
public final class BrowserActivity extends BaseActivity {

    public static final String INTENT_KEY_URL = "url";

    public WebView webView;

    public static void start(Context context, String url) {
        LogAspect.adviseStart(OpenBrowserCall::new, BrowserActivity.class, context, url);
    }

    public static void startBody(Context context, String url, JoinPoint joinPoint) {
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra(INTENT_KEY_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // Setting a WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title replaces the activity title each time a page reports one.
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(INTENT_KEY_URL));
    }
}
