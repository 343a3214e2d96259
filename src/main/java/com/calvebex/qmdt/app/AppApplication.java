/*
 * Sets up process-wide state when the application starts. onCreate passes itself to
 * initComponents, which configures several things in turn: title bars, the SmartRefreshLayout
 * header, footer and defaults, the k_2 calls, crash handling, the activity manager, MMKV, the HTTP
 * chain built on one OkHttpClient, a type-parse error callback and a default network callback.
 * initComponents is static and takes any Application. Each call registers another network
 * callback, so calling it more than once gives repeated network-error prompts. onLowMemory and
 * onTrimMemory pass the system's memory signals on to the Glide instance for this context.
 */
package com.calvebex.qmdt.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import aspect.Log;

import cache.CacheStore;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.model.RequestHandler;
import com.calvebex.qmdt.http.model.RequestServer;

import e.k0_2;

import glide.Glide;

import j7.k_2;

import m6.b_2;

import manager.ActivityManager;

import okhttp3.OkHttpClient;

import other.AppConfig;
import other.ClassicsFooter;
import other.CrashHandler;
import other.DebugLogger;
import other.MaterialHeader;
import other.TitleBarStyle;
import other.ToastInterceptor;
import other.ToastStyle;

import t6.i_2;

import y6.h_2;

/**
 * desc   : 应用入口
 */
public final class AppApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Log(value = "启动耗时")
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化组件
        initComponents(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    /**
     * 初始化组件
     */
    public static void initComponents(Application app) {
        // 设置标题栏初始化器
        TitleBar.q(new TitleBarStyle());
        // 设置全局的 Header 构建器
        SmartRefreshLayout.S0((context, layout) -> new MaterialHeader(app).setColorSchemeColors(h0.c_2.e(app, R.color.common_accent_color)));
        // 设置全局的 Footer 构建器
        SmartRefreshLayout.R0((context, layout) -> new ClassicsFooter(app));
        // 设置全局的初始化器
        SmartRefreshLayout.T0((context, layout) -> {
            layout.O(true)
                    .V(true)
                    .g0(true)
                    .d(false)
                    .m0(false);
        });
        // 初始化吐司
        k_2.i(app, new ToastStyle());
        // 设置调试模式
        k_2.l(AppConfig.isDebug());
        k_2.p(new ToastInterceptor());
        CrashHandler.register(app);
        // 初始化 Activity 管理器
        ActivityManager.getInstance().init(app);
        //初始化mmkv
        MMKV.initialize(app);
        // 初始化网络请求框架
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        // The client given here is built from OkHttpClient.Builder defaults only. The chain then
        // receives the log flag from AppConfig.isLogEnabled(), a RequestServer, a RequestHandler
        // bound to app, and an i_2 whose a(...) adds headers, and it ends with o().
        p6.a_2.G(okHttpClient).x(AppConfig.isLogEnabled()).E(new RequestServer()).t(new RequestHandler(app))
                .w(new i_2() {
                    @Override
                    public void a(@k0_2 z6.i_2<?> api, @k0_2 h_2 params, @k0_2 y6.f_2 headers) {
                        // The super default runs first, then the headers below are added. Every
                        // call through this i_2 gets tenant-id, and Authorization is added only
                        // when a token is cached.
                        i_2.super.a(api, params, headers);
                        headers.f("tenant-id", "151");
                        // The token is read on each call rather than once at startup, so a value
                        // written to or removed from CacheStore later applies to the next call
                        // without rebuilding the client.
                        String userToken = CacheStore.getString("cache_key_user_access_token_cache");
                        // Only null skips the header; any other value is sent as "Bearer "
                        // followed by that value, with no length check.
                        if (userToken != null) {
                            headers.f("Authorization", "Bearer " + userToken);
                        }
                    }
                })
                .B(1)
                .o();
        // 设置全局异常错误捕捉处理
        b_2.f(AppApplication::reportTypeParseError);
        if (AppConfig.isLogEnabled()) {
            wa.b_2.o(new DebugLogger());
        }
        // 监听网络断开事件
        ConnectivityManager connectivityManager = h0.c_2.n(app, ConnectivityManager.class);
        // registerDefaultNetworkCallback exists only from API 24 (N), so no network listener is
        // registered on older devices or when the service lookup returns null.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

                @Override
                public void onLost(@k0_2 Network network) {
                    // 只在有生命周期的 Activity 上提示
                    Activity activity = ActivityManager.getInstance().getTopActivity();
                    // A null top activity also fails instanceof, so nothing is shown when no
                    // activity is on screen.
                    if (!(activity instanceof androidx.lifecycle.l_2)) {
                        return;
                    }
                    // 判断当前 Activity 的生命周期状态是否在 RESUMED 的状态
                    if (((androidx.lifecycle.l_2) activity).i().b() != androidx.lifecycle.i_2.c_2.RESUMED) {
                        // An activity that is paused or stopped returns here, so the message
                        // appears only over the activity in the resumed state.
                        return;
                    }
                    k_2.t(R.string.common_network_error);
                }
            });
        }
    }

    /**
     * 类型解析异常的回调
     */
    public static void reportTypeParseError(f6.a_2 type, String url, g6.c_2 body) {
        // The exception is created only to be reported, never thrown. Its message joins type, url
        // and body; for example, type T, url u and body B give "类型解析异常：T#u，后台返回的类型为：B".
        CrashReport.postCatchedException(new IllegalArgumentException("类型解析异常：" + type + "#" + url + "，后台返回的类型为：" + body));
    }
}
