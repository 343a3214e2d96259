package x6;

import okhttp3.Call;

/** Stand-in for the default bodies of the HTTP library's listener. */
public final class d_2 {
    public static void a(e_2<?> listener, Call call) {
    }

    public static void b(e_2<?> listener, Call call) {
    }

    public static <T> void c(e_2<T> listener, T result, boolean cache) {
        listener.a(result);
    }
}
