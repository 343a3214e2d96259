package com.calvebex.qmdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cache.CacheStore;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Starts the stub server once, points the app at it, and helps tests wait, find views and act as the user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String TOKEN = "cache_key_user_access_token_cache";
    protected static StubServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("qmdt.host", server.url());
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    protected static int image(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View root, String text) {
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return (V) found;
            }
        }
        boolean match = root instanceof TextView && (text.contentEquals(((TextView) root).getText()) || text.contentEquals(String.valueOf(((TextView) root).getHint())));
        return match ? (V) root : null;
    }

    protected static void dialog(String button, String... hintsAndValues) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < hintsAndValues.length; i += 2) {
            ((TextView) find(dialog.getWindow().getDecorView(), hintsAndValues[i])).setText(hintsAndValues[i + 1]);
        }
        find(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text, int tap) {
        ((TextView) activity.findViewById(id)).setText(text);
        activity.findViewById(tap).performClick();
    }

    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        return (A) Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    protected static Intent next(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String newPhone() {
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000L + phones++);
    }

    protected static String call(String path, String... pairs) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path).header("tenant-id", "151");
        if (CacheStore.getString(TOKEN) != null) {
            request.header("Authorization", "Bearer " + CacheStore.getString(TOKEN));
        }
        if (pairs.length > 0) {
            StringBuilder json = new StringBuilder("{\"x\":0");
            for (int i = 0; i < pairs.length; i += 2) {
                json.append(",\"").append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
            }
            request.post(RequestBody.create(json + "}", MediaType.get("application/json")));
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    protected static String registerAndLogin(String phone, String password) throws Exception {
        call("code/get", "phone", phone);
        call("user/register", "phone", phone, "password", password, "code", server.sentCode(phone));
        String reply = call("member/auth/login2", "mobile", phone, "password", password);
        CacheStore.putString(TOKEN, reply.replaceAll(".*\"accessToken\":\"([^\"]+)\".*", "$1"));
        return phone;
    }
}
