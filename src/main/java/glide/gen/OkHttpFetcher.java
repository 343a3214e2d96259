/*
 * Loads an InputStream over HTTP with OkHttp so the image loader can consume it. The f method
 * builds a request from the URL and headers of glideUrl, stores the callback, and enqueues the
 * call with this object as the OkHttp callback. OkHttp then calls onResponse or onFailure, which
 * deliver a stream or an exception through the stored callback. cancel stops the call in flight,
 * and b closes what onResponse opened and drops the callback.
 */
package glide.gen;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import e.k0_2;

import h4.l_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import r3.g_2;

public final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    /**
     * The client to fetch URLs.
     */
    public final Call.Factory callFactory;
    /**
     * The wrapper available to fetch URLs.
     */
    public final g_2 glideUrl;
    /**
     * The outer input stream.
     */
    public InputStream stream;
    /**
     * The response body input stream.
     */
    public ResponseBody responseBody;
    /**
     * The callback to approach the data.
     */
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Cancellable that we may cancel data fetching.
     */
    public volatile Call call;

    /**
     * Only stores the factory and URL wrapper; no network work starts until f is called.
     */
    public OkHttpFetcher(Call.Factory callFactory, g_2 glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    /**
     * Reports the data class this fetcher produces, which is the type f delivers through
     * callback.d.
     */
    @k0_2
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    /**
     * Closes the stream and the response body and drops the callback.
     *
     * @see #cancel()
     */
    @Override
    public void b() {
        // The stream is closed first, and an IOException there is printed rather than rethrown, so
        // the response body below is still closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (responseBody != null) {
            responseBody.close();
        }
        // Clearing the callback stops this fetcher from holding the caller after cleanup.
        callback = null;
    }

    /**
     * Cancels the task.
     */
    @Override
    public void cancel() {
        // Reads the volatile field once into a local, so the null test and the cancel act on the
        // same Call; if f has not run yet there is nothing to cancel and this returns.
        final Call local = call;
        if (local == null) {
            return;
        }
        local.cancel();
    }

    /**
     * The data comes from a remote source.
     */
    @k0_2
    @Override
    public k3.a_2 e() {
        // Always REMOTE, since the data comes over the network.
        return k3.a_2.REMOTE;
    }

    @Override
    public void f(@k0_2 Priority priority,
                  @k0_2 DataFetcher.DataCallback<? super InputStream> callback) {
        // Adds each entry of glideUrl.e() as a header; addHeader appends, so a name that appears
        // more than once is sent each time.
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.h());
        for (Map.Entry<String, String> headerEntry : glideUrl.e().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before enqueue, because OkHttp may call onResponse or onFailure
        // on another thread as soon as the call is queued.
        this.callback = callback;
        // Assigned to the volatile field before enqueue, so cancel from another thread can see
        // this call.
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(@k0_2 Call call, @k0_2 IOException e) {
        callback.c(e);
    }

    @Override
    public void onResponse(@k0_2 Call call, @k0_2 Response response) {
        // The body is kept even on failure so that b can close it.
        responseBody = response.body();
        if (response.isSuccessful()) {
            // Passes the body's content length together with its byte stream to h4.c_2.c, and
            // hands the stream it returns to the callback.
            long contentLength = l_2.d(responseBody).contentLength();
            stream = h4.c_2.c(responseBody.byteStream(), contentLength);
            callback.d(stream);
        } else {
            // Non-success responses become a k3.e_2 built from the HTTP status message and code,
            // and are reported as a failure.
            callback.c(new k3.e_2(response.message(), response.code()));
        }
    }
}
