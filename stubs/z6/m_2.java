package z6;

import androidx.lifecycle.l_2;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** HTTP library stand-in: POST request: a JSON body, or a multipart form with a file. */
public final class m_2 extends i_2<m_2> {

    public m_2(l_2 owner) {
        super(owner);
    }

    @Override
    protected Request.Builder createRequest(String url, y6.h_2 params) {
        RequestBody body;
        if (params.values().stream().anyMatch(value -> value instanceof File)) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach((key, value) -> {
                if (value instanceof File) {
                    form.addFormDataPart(key, ((File) value).getName(), RequestBody.create((File) value, null));
                } else {
                    form.addFormDataPart(key, String.valueOf(value));
                }
            });
            body = form.build();
        } else {
            body = RequestBody.create(m6.b_2.getGson().toJson(params), MediaType.get("application/json; charset=utf-8"));
        }
        return new Request.Builder().url(url).post(body);
    }
}
