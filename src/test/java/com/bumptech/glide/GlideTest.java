package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.calvebex.qmdt.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's image loading: GlideConfig's loader fetches over OkHttp; memory events reach the caches. */
public class GlideTest extends AppTestCase {

    @Test
    public void anImageUrlLoadsIntoAViewAndMemoryEventsClearTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = newPhone();
        register(phone, "pw");
        String token = login(phone, "pw");
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        okhttp3.RequestBody image = okhttp3.RequestBody.create(png, okhttp3.MediaType.get("image/png"));
        String reply = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "update/image")
                .header("tenant-id", "151").header("Authorization", "Bearer " + token)
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("image", "a.png", image).build())
                .build()).execute().body().string();
        String url = reply.replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        ImageView view = new ImageView(app);
        glide.Glide.with(app).t(url).into(view);
        await(() -> loaded(view));
        Glide library = glide.Glide.get(app);
        assertTrue(library.memoryCache.size() > 0);
        app.onLowMemory();
        assertEquals(0, library.memoryCache.size());
        library.memoryCache.put("k", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, library.memoryCache.size());
    }
}
