package o3;

import android.content.Context;
import android.util.DisplayMetrics;

/** Image library stand-in: cache size calculator: 2 screens to cache, 4 to the pool. */
public final class l_2 {
    private final int screenBytes;

    private l_2(int screenBytes) {
        this.screenBytes = screenBytes;
    }

    public int d() {
        return 2 * screenBytes;
    }

    public int b() {
        return 4 * screenBytes;
    }

    public static final class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * No cap from the app's memory class applies here, unlike the library's calculator.
         */
        public l_2 a() {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return new l_2(dm.widthPixels * dm.heightPixels * 4);
        }
    }
}
