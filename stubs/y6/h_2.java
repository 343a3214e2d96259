package y6;

import java.util.LinkedHashMap;

/** Stand-in for the HTTP library's request parameters. */
public final class h_2 extends LinkedHashMap<String, Object> {
    public void f(String key, Object value) {
        put(key, value);
    }
}
