package h4;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the image library's stream limited to a content length; fails if it ends early. */
public final class c_2 extends FilterInputStream {
    private long left;

    private c_2(InputStream in, long length) {
        super(in);
        left = length;
    }

    /** Length -1 (unknown) returns the stream itself. */
    public static InputStream c(InputStream in, long length) {
        return length < 0 ? in : new c_2(in, length);
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (left == 0) {
            return -1;
        }
        int n = super.read(b, off, (int) Math.min(len, left));
        if (n < 0) {
            throw new IOException("stream ended " + left + " bytes early");
        }
        left -= n;
        return n;
    }
}
