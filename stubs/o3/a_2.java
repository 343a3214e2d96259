package o3;

import java.io.File;

/** Image library stand-in: disk cache. */
public interface a_2 {
    File get(String key);

    void put(String key, byte[] data);
}
