/*
 * Wraps the default uncaught-exception handler: each crash goes to
 * CrashReport.postCatchedException and then to whichever handler was in place when register ran.
 */
package other;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * desc   : 崩溃捕捉：记录后交给原来的处理器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler nextHandler;

    private CrashHandler(Thread.UncaughtExceptionHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    public static void register(Application application) {
        // Reads the current default handler before replacing it, so the chain keeps the earlier
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashReport.postCatchedException(throwable);
        // null when no default handler had been set.
        if (nextHandler != null) {
            nextHandler.uncaughtException(thread, throwable);
        }
    }
}
