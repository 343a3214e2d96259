package t6;

/**
 * Stand-in for the HTTP library's request api: {@link #f()} is the path under the server's host,
 * and the implementing class's fields are the request's parameters.
 */
public interface a_2 {
    String f();
}
