package t6;

/** HTTP library stand-in: request interceptor, which fills parameters and headers. */
public interface i_2 {
    default void a(z6.i_2<?> api, y6.h_2 params, y6.f_2 headers) {
    }
}
