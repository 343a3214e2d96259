package h4;

import java.io.InputStream;

/** Image library stand-in: content-length stream: the body stream itself, read to its end. */
public final class c_2 {
    public static InputStream c(InputStream in, long length) {
        return in;
    }
}
