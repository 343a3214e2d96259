package t6;

/** HTTP library stand-in: server: the host that every api path is appended to. */
public interface k_2 {
    String getHost();
}
