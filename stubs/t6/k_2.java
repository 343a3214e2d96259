package t6;

/** Stand-in for the HTTP library's server: the host that every api path is appended to. */
public interface k_2 {
    String getHost();
}
