package com.tencent.bugly.crashreport;

import android.util.Log;

/** Stand-in for the crash-report service: a reported exception is written to the log. */
public final class CrashReport {
    public static void postCatchedException(Throwable throwable) {
        Log.e("CrashReport", throwable.getMessage(), throwable);
    }
}
