package y6;

import java.util.LinkedHashMap;

/** HTTP library stand-in: request parameters. */
public final class h_2 extends LinkedHashMap<String, Object> {
    public void f(String key, Object value) {
        put(key, value);
    }
}
