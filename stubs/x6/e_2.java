package x6;

import okhttp3.Call;

/** HTTP library stand-in: listener: start, success, failure, end and cached success. */
public interface e_2<T> {
    default void d(Call call) {
        d_2.a(this, call);
    }

    void a(T result);

    void h(Exception e);

    default void f(Call call) {
        d_2.b(this, call);
    }

    default void n0(T result, boolean cache) {
        d_2.c(this, result, cache);
    }
}
