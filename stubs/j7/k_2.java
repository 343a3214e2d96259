package j7;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Stand-in for the Toaster library: shows a short toast, styled, unless the interceptor drops it (no debug mode). */
public final class k_2 {

    public interface a_2 {
        int getGravity();
    }

    public interface b_2 {
        boolean intercept(CharSequence text);
    }

    private static Application application;
    private static a_2 style;
    private static b_2 interceptor;

    public static void i(Application app, a_2 toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void l(boolean debug) {
    }

    public static void p(b_2 toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void t(int id) {
        t(application.getString(id));
    }

    public static void t(CharSequence text) {
        if (interceptor != null && interceptor.intercept(text)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            // Offsets are fixed at 0 here, while the library's toast styles also supply x and y
            // offsets.
            toast.setGravity(style.getGravity(), 0, 0);
            toast.show();
        });
    }
}
