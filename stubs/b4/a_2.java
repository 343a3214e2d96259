package b4;

import android.content.Context;

/** Image library stand-in: app module: options (a) and components (b) hooks. */
public abstract class a_2 {
    public boolean c() {
        return true;
    }

    public void a(Context context, com.bumptech.glide.d_2 builder) {
    }

    public void b(Context context, com.bumptech.glide.c_2 glide, com.bumptech.glide.l_2 registry) {
    }
}
