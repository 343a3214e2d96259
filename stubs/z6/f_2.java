package z6;

import androidx.lifecycle.l_2;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** HTTP library stand-in: GET request: parameters go into the query. */
public final class f_2 extends i_2<f_2> {

    public f_2(l_2 owner) {
        super(owner);
    }

    @Override
    protected Request.Builder createRequest(String url, y6.h_2 params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        params.forEach((key, value) -> builder.addQueryParameter(key, String.valueOf(value)));
        return new Request.Builder().url(builder.build()).get();
    }
}
