package r3;

import java.util.Collections;
import java.util.Map;

/** Image library stand-in: URL model: the URL string and its extra headers. */
public class g_2 implements k3.f_2 {
    private final String url;

    public g_2(String url) {
        this.url = h4.l_2.d(url);
    }

    public String h() {
        return url;
    }

    public Map<String, String> e() {
        return Collections.emptyMap();
    }
}
