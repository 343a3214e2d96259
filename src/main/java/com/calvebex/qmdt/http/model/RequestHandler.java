/*
 * Turns responses into parsed results and makes failures uniform. requestSuccess parses the body
 * into the requested type and throws when an HttpData carries a non-zero code. requestFail rewraps
 * I/O errors with the localised network-error text.
 */
package com.calvebex.qmdt.http.model;

import android.app.Application;

import com.calvebex.qmdt.R;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import t6.e_2;

/**
 * desc   : 请求处理类
 */
public final class RequestHandler implements e_2 {

    private final Application application;

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSuccess(z6.i_2<?> request, Response response, Type type) throws Exception {
        // string() reads the whole response body, which can be consumed only once.
        Object result = m6.b_2.getGson().fromJson(response.body().string(), type);
        // A non-zero code becomes an IllegalStateException carrying the server's msg; code 0 and
        // types other than HttpData pass through unchanged.
        if (result instanceof HttpData && ((HttpData<?>) result).getCode() != 0) {
            throw new IllegalStateException(((HttpData<?>) result).getMessage());
        }
        return result;
    }

    @Override
    public Exception requestFail(z6.i_2<?> request, Exception e) {
        if (e instanceof IOException) {
            // The original exception is kept as the cause; exceptions of any other type are
            // returned unchanged.
            return new IOException(application.getString(R.string.common_network_error), e);
        }
        return e;
    }
}
