package t6;

/**
 * HTTP library stand-in: request api: {@link #f()} is the path under the server's host,
 * and the implementing class's fields are the request's parameters.
 */
public interface a_2 {
    String f();
}
