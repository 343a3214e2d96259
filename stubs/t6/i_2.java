package t6;

/** Stand-in for the HTTP library's request interceptor, which fills parameters and headers. */
public interface i_2 {
    default void a(z6.i_2<?> api, y6.h_2 params, y6.f_2 headers) {
    }
}
