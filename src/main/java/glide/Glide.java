package glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.calvebex.qmdt.http.glide.GlideConfig;

import glide.gen.GlideRequests;

/**
 * The app's entry to the image library: one instance configured by {@link GlideConfig}, and
 * request managers that hand out GlideRequests.
 */
public final class Glide {

    private static c_2 instance;

    public static synchronized com.bumptech.glide.Glide get(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            GlideConfig config = new GlideConfig();
            d_2 builder = new d_2();
            config.a(appContext, builder);
            c_2 glide = builder.build(appContext);
            config.b(appContext, glide, glide.getRegistry());
            instance = glide;
        }
        return instance;
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(get(context), new a4.l_2() { }, new a4.q_2() { }, context);
    }
}
