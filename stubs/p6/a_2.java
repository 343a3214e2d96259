package p6;

import okhttp3.OkHttpClient;

/** HTTP library stand-in: configuration (client, server, handler, interceptor); no log or retries. */
public final class a_2 {

    private static a_2 instance;

    private final OkHttpClient client;
    private t6.k_2 server;
    private t6.e_2 handler;
    private t6.i_2 interceptor;

    private a_2(OkHttpClient client) {
        this.client = client;
    }

    public static a_2 G(OkHttpClient client) {
        return new a_2(client);
    }

    public static a_2 f() {
        if (instance == null) {
            throw new IllegalStateException("the HTTP configuration is not installed");
        }
        return instance;
    }

    public a_2 x(boolean logEnabled) {
        return this;
    }

    public a_2 E(t6.k_2 server) {
        this.server = server;
        return this;
    }

    public a_2 t(t6.e_2 handler) {
        this.handler = handler;
        return this;
    }

    public a_2 w(t6.i_2 interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public a_2 B(int retryCount) {
        return this;
    }

    /**
     * Installs without checking that a server and handler are set, whereas the library throws when
     * either is missing.
     */
    public void o() {
        instance = this;
    }

    public OkHttpClient c() {
        return client;
    }

    public t6.k_2 getServer() {
        return server;
    }

    public t6.e_2 getHandler() {
        return handler;
    }

    public t6.i_2 getInterceptor() {
        return interceptor;
    }
}
