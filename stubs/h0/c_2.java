/*
 * Needs API 23, unlike ContextCompat, which also serves older versions.
 */
package h0;

import android.content.Context;

/** Stand-in for androidx's ContextCompat. */
public final class c_2 {
    public static int e(Context context, int id) {
        return context.getColor(id);
    }

    public static <T> T n(Context context, Class<T> type) {
        return context.getSystemService(type);
    }
}
