package k3;

/** Image library stand-in: HTTP failure: a message and the status code. */
public final class e_2 extends java.io.IOException {
    private static final long serialVersionUID = 1L;

    public e_2(String message, int code) {
        super(message + " (HTTP " + code + ")");
    }
}
