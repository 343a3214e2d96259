package z6;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.l_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP library stand-in: request: the api's fields are its parameters, the interceptor adds
 * headers, OkHttp sends it, and the handler's reply reaches the listener on the main thread.
 */
public abstract class i_2<T extends i_2<?>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final l_2 owner;
    private t6.a_2 api;

    protected i_2(l_2 owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public T h(t6.a_2 api) {
        this.api = api;
        return (T) this;
    }

    protected abstract Request.Builder createRequest(String url, y6.h_2 params);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void H(x6.e_2<?> listener) {
        p6.a_2 config = p6.a_2.f();
        y6.h_2 params = new y6.h_2();
        y6.f_2 headers = new y6.f_2();
        // Every non-static field that is not null becomes a parameter under its own name; the
        // library's annotations that rename a field, skip it or send it as a header are not read
        // here.
        for (Field field : api.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                if (!Modifier.isStatic(field.getModifiers()) && field.get(api) != null) {
                    params.f(field.getName(), field.get(api));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        config.getInterceptor().a(this, params, headers);
        Request.Builder builder = createRequest(config.getServer().getHost() + api.f(), params);
        headers.forEach(builder::addHeader);
        Type generic = listener.getClass().getGenericSuperclass();
        if (!(generic instanceof ParameterizedType)) {
            generic = listener.getClass().getGenericInterfaces()[0];
        }
        Type resultType = ((ParameterizedType) generic).getActualTypeArguments()[0];
        x6.e_2 raw = listener;
        Call call = config.c().newCall(builder.build());
        post(() -> raw.d(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call done, Response response) {
                try (Response reply = response) {
                    Object result = config.getHandler().requestSuccess(i_2.this, reply, resultType);
                    post(() -> {
                        raw.a(result);
                        raw.f(call);
                    });
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                Exception error = config.getHandler().requestFail(i_2.this, e);
                post(() -> {
                    raw.h(error);
                    raw.f(call);
                });
            }
        });
    }

    private void post(Runnable runnable) {
        MAIN.post(() -> {
            // Callbacks for a destroyed owner are dropped here, but the call is left running,
            // unlike the library, which cancels an owner's requests when it is destroyed.
            if (owner.i().b() != androidx.lifecycle.i_2.c_2.DESTROYED) {
                runnable.run();
            }
        });
    }
}
