/*
 * Writes each log line to the Android log with the same priority, tag and message.
 */
package other;

import android.util.Log;

/**
 * desc   : 调试日志，写入 Android 日志
 */
public final class DebugLogger extends wa.b_2.a_2 {

    @Override
    protected void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
