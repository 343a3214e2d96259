package o3;

import java.io.File;

/** Stand-in for the image library's disk cache. */
public interface a_2 {
    File get(String key);

    void put(String key, byte[] data);
}
