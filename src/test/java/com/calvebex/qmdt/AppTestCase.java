package com.calvebex.qmdt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Starts the stub server once, points the app at it, and helps tests wait and find views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    private static int phones;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("qmdt.host", server.url());
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the view shows a loaded image (not the placeholder nor the error drawable). */
    protected static boolean loaded(android.widget.ImageView view) {
        return view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() <= 0;
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** A view under root whose text or hint is the given text, searched from the last child (content before titles). */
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

    protected static String newPhone() {
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000L + phones++);
    }

    /** Calls the stub server directly (with the app's tenant and token headers). */
    protected static String call(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path).header("tenant-id", "151");
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Registers a user through the server's SMS flow, as a person with the phone would. */
    protected static void register(String phone, String password) throws Exception {
        call("code/get", "{\"phone\":\"" + phone + "\"}", null);
        call("user/register", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\",\"code\":\"" + server.sentCode(phone) + "\"}", null);
    }

    protected static String login(String phone, String password) throws Exception {
        String reply = call("member/auth/login2", "{\"mobile\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\"accessToken\":\"([^\"]+)\"").matcher(reply);
        return matcher.find() ? matcher.group(1) : null;
    }
}
