package glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.calvebex.qmdt.http.glide.GlideConfig;

import glide.gen.GlideRequests;

/**
 * The app's entry to the image library: one shared library instance, configured by
 * {@link GlideConfig}, and request managers that hand out GlideRequests.
 */
public final class Glide {
    private static final a4.l_2 LIFECYCLE = new a4.l_2() {
    };
    private static final a4.q_2 TREE_NODE = new a4.q_2() {
    };
    private static volatile c_2 instance;

    private Glide() {
    }

    /** The shared instance, built on first use from the application context. */
    public static com.bumptech.glide.Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    GlideConfig config = new GlideConfig();
                    d_2 builder = new d_2();
                    config.a(appContext, builder);
                    c_2 glide = builder.build(appContext);
                    config.b(appContext, glide, glide.getRegistry());
                    instance = glide;
                }
            }
        }
        return instance;
    }

    /** A request manager for context: {@code Glide.with(context).t(url).into(imageView)}. */
    public static GlideRequests with(Context context) {
        return new GlideRequests(get(context), LIFECYCLE, TREE_NODE, context);
    }
}
