package y6;

import java.util.LinkedHashMap;

/** HTTP library stand-in: request headers. */
public final class f_2 extends LinkedHashMap<String, String> {
    public void f(String key, String value) {
        put(key, value);
    }
}
