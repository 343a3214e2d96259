package o3;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Image library stand-in: memory cache, sized in bytes. */
public class i_2 extends LruCache<String, Bitmap> {
    public i_2(int maxBytes) {
        super(Math.max(1, maxBytes));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
