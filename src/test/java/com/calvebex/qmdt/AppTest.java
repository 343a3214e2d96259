/*
 * Drives the whole app under Robolectric against a local StubServer, whose address replaces
 * AppConfig's host through the qmdt.host property. The helpers fall into three groups: waiting
 * (await, awaitToast, next), locating and driving views (find, dialog, type, open, answer), and
 * calling the server directly over OkHttp (call, registerAndLogin, canLogin) to set up accounts
 * without the UI. Tests that need a user make a fresh number with newPhone, so their accounts on
 * the shared server do not collide. The token cached under TOKEN ties together the direct calls,
 * UI logins and the headers the app sends.
 */
package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridge.CopyActivityPage;
import app.home.HomeFragment;

import cache.CacheStore;

import com.calvebex.qmdt.http.api.UserInfoApi;
import com.calvebex.qmdt.http.model.HttpData;
import com.calvebex.qmdt.ui.activity.BrowserActivity;
import com.calvebex.qmdt.ui.activity.CameraActivity;
import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.ImageCropActivity;
import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;
import com.calvebex.qmdt.ui.activity.ImageSelectActivity;
import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.PersonalDataActivity;
import com.calvebex.qmdt.ui.activity.SettingActivity;
import com.calvebex.qmdt.ui.activity.StatusActivity;
import com.calvebex.qmdt.ui.activity.VideoSelectActivity;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The app's jobs, run from its start against the stub server, which starts once; helpers wait, find views and act as the user. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The same key SettingActivity.logout removes; while it is set, call sends it as a bearer
     * header.
     */
    static final String TOKEN = "cache_key_user_access_token_cache";
    static StubServer server;
    /**
     * Added to the clock part of newPhone, so two numbers made in the same moment still differ.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() {
        // The static guard keeps one server for the run even if the class setup runs again. The
        // property is set afterwards so that AppConfig.getHostUrl, which reads it on each call,
        // returns this server.
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("qmdt.host", server.url());
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, then the 10-second deadline, then runs what is queued on the
        // main looper, then sleeps 10 ms. A condition that is already true therefore returns at
        // once, and main-thread work runs between later checks.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into "null", so the comparison never throws.
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static int image(ImageView view) {
        // Returns 0 for no drawable, otherwise the resource id the shadow recorded; the tests
        // treat a negative value as a drawable not made from a resource.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, String text) {
        // Depth first, children from last to first and before the root itself, so the deepest,
        // latest-added match wins; a view that is not a group starts at -1 and skips the loop.
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return (V) found;
            }
        }
        // Matches on text or hint, so an empty field is found by its hint; String.valueOf keeps a
        // null hint from throwing.
        boolean match = root instanceof TextView && (text.contentEquals(((TextView) root).getText()) || text.contentEquals(String.valueOf(((TextView) root).getHint())));
        return match ? (V) root : null;
    }

    static void dialog(String button, String... hintsAndValues) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Arguments alternate between hint and value; for example, dialog("确定", "编号", "7") fills
        // the 编号 field with 7 and then presses the button found by its text 确定.
        for (int i = 0; i < hintsAndValues.length; i += 2) {
            ((TextView) find(dialog.getWindow().getDecorView(), hintsAndValues[i])).setText(hintsAndValues[i + 1]);
        }
        find(dialog.getWindow().getDecorView(), button).performClick();
        // Idling after the click lets the work the click posted run before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text, int tap) {
        ((TextView) activity.findViewById(id)).setText(text);
        activity.findViewById(tap).performClick();
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        // Resolves the class from the intent's component so that a captured intent can be run;
        // setup moves the screen through create, start and resume.
        return (A) Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static Intent next(Activity activity) throws InterruptedException {
        // Peeking inside the wait leaves the intent in place until it exists; the get afterwards
        // removes it, so the next call sees the following one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String newPhone() {
        // Example: nanoTime % 100000000 = 12345678 with phones = 0 gives "13912345678".
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000L + phones++);
    }

    static String call(String path, String... pairs) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path).header("tenant-id", "151");
        if (CacheStore.getString(TOKEN) != null) {
            request.header("Authorization", "Bearer " + CacheStore.getString(TOKEN));
        }
        if (pairs.length > 0) {
            // The JSON starts with "x":0 so every pair can be written with a leading comma;
            // ("phone", "139…") posts {"x":0,"phone":"139…"}, and a call with no pairs is a GET.
            StringBuilder json = new StringBuilder("{\"x\":0");
            for (int i = 0; i < pairs.length; i += 2) {
                json.append(",\"").append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
            }
            request.post(RequestBody.create(json + "}", MediaType.get("application/json")));
        }
        // A blocking call on the test thread that returns the raw reply body.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    static String registerAndLogin(String phone, String password) throws Exception {
        call("code/get", "phone", phone);
        // The code is read back from server.sentCode instead of from a screen.
        call("user/register", "phone", phone, "password", password, "code", server.sentCode(phone));
        String reply = call("member/auth/login2", "mobile", phone, "password", password);
        // The regex keeps only the accessToken value, which later screens and call both use.
        CacheStore.putString(TOKEN, reply.replaceAll(".*\"accessToken\":\"([^\"]+)\".*", "$1"));
        return phone;
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootsFromTheManifestToTheLoginScreen() throws Exception {
        // App startup must already have logged before any test body runs.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("AppApplication.onCreate")));
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Server " + server.url() + ", launcher screen " + screen.getClass().getSimpleName() + ":");
        for (int id : new int[]{R.id.login_phone, R.id.login_password, R.id.login_commit, R.id.login_register}) {
            TextView view = screen.findViewById(id);
            // Prints each field's text, or its hint when the field is empty.
            System.out.println("  " + view.getClass().getSimpleName() + " " + (view.length() > 0 ? view.getText() : view.getHint()));
        }
    }

    @Test
    public void lostNetworkIsToldOnlyOnAResumedScreen() throws Exception {
        // The first network callback registered when the app started.
        ConnectivityManager.NetworkCallback callback = shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        callback.onLost(null);
        awaitToast("网络连接已断开，请检查网络");
        ShadowToast.reset();
        // The toast was reset before this, so null proves a destroyed screen shows nothing for the
        // same event.
        controller.pause().stop().destroy();
        callback.onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyFieldOfTheWrongTypeIsReported() {
        // experience is given as text of a type the Bean field does not take. Parsing through
        // m6.b_2.getGson() must still fill nickname, leave experience null and log the JSON path
        // under CrashReport.
        HttpData<UserInfoApi.Bean> reply = m6.b_2.getGson().fromJson("{\"code\":0,\"data\":{\"nickname\":\"a\",\"experience\":\"many\"}}",
                new TypeToken<HttpData<UserInfoApi.Bean>>() { }.getType());
        assertEquals("a", reply.getData().getNickname());
        assertNull(reply.getData().getExperience());
        assertTrue(ShadowLog.getLogsForTag("CrashReport").get(0).msg.contains("$.data.experience"));
    }

    private static y6.f_2 headers() {
        y6.f_2 headers = new y6.f_2();
        // Fills a fresh y6.f_2 through the interceptor that p6.a_2.f() returns; the tests read its
        // Authorization and tenant-id entries.
        p6.a_2.f().getInterceptor().a(null, new y6.h_2(), headers);
        return headers;
    }

    private static LoginActivity login(String phone, String password) {
        // Sets the fields directly and taps commit, returning the screen so callers can wait for
        // the next screen or a message.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneView.setText(phone);
        activity.passwordView.setText(password);
        activity.findViewById(R.id.login_commit).performClick();
        return activity;
    }

    @Test
    public void loginKeepsTheTokenOpensHomeAndLaterRequestsCarryIt() throws Exception {
        String phone = registerAndLogin(newPhone(), "secret");
        // Cleared so that the Authorization header checked below can only come from the UI login.
        CacheStore.remove(TOKEN);
        assertEquals(HomeActivity.class.getName(), next(login(phone, "secret")).getComponent().getClassName());
        assertEquals("Bearer " + CacheStore.getString(TOKEN), headers().get("Authorization"));
        assertEquals("151", headers().get("tenant-id"));
        // A wrong password keeps the user on the screen and shows the message.
        login(phone, "wrong");
        awaitToast("账号或密码不正确");
    }

    @Test
    public void registeringFillsTheLoginForm() throws Exception {
        String phone = newPhone();
        LoginActivity login = login(phone, "pw123");
        login.findViewById(R.id.login_register).performClick();
        // The for-result intent is kept so that receiveResult matches the original request.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity register = open(intent);
        register.findViewById(R.id.register_get_code).performClick();
        await(() -> server.sentCode(phone) != null);
        type(register, R.id.register_code, server.sentCode(phone), R.id.register_commit);
        await(register::isFinishing);
        // Clearing the phone proves that the returned result, not the earlier typing, refills the
        // form.
        login.phoneView.setText("");
        shadowOf(login).receiveResult(intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, login.phoneView.getText().toString());
        assertEquals("pw123", login.passwordView.getText().toString());
    }

    private static View option(HomeFragment home, int offset) throws Exception {
        // Reads the right option's index from the server's current question; offset 0 picks it and
        // offset 1 the next one, so right 3 with offset 1 gives child (3+1)%4 = 0.
        int right = Integer.parseInt(call("question/getUserQuestion").replaceAll(".*\"rightAnswer\":(\\d).*", "$1"));
        return ((ViewGroup) home.findViewById(R.id.option_list_view)).getChildAt((right + offset) % 4);
    }

    private static void answer(HomeFragment home, View option, int picture, String series) throws Exception {
        // The second tap is expected to be dropped while the first is being handled.
        option.performClick();
        option.performClick();
        await(() -> shadowOf(option.getBackground()).getCreatedFromResId() == picture);
        // Advances the main looper by one second so that tasks delayed by up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> series.contentEquals(home.rightNumView.getText()));
        // The option's background must be back to the normal picture.
        assertEquals(R.mipmap.img_options, shadowOf(option.getBackground()).getCreatedFromResId());
    }

    @Test
    public void answersShowTheResultLoadTheNextQuestionAndASecondTapIsDropped() throws Exception {
        String phone = registerAndLogin(newPhone(), "pw");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.home_container);
        // Four options mean the first question has arrived.
        await(() -> home.optionAdapter.getItemCount() == 4);
        assertEquals("青铜", home.levelNameView.getText().toString());
        answer(home, option(home, 0), R.mipmap.img_answer_right, "连续答对1题");
        assertEquals("第2题", home.currentNumView.getText().toString());
        assertEquals("经验值：10", home.experienceView.getText().toString());
        // A wrong answer resets the streak to 0; afterwards the server's question reports offset
        // 3.
        answer(home, option(home, 1), R.mipmap.img_answer_wrong, "连续答对0题");
        assertTrue(call("question/getUserQuestion").contains("\"offset\":3"));
        home.findViewById(R.id.layout_level_account_img).performClick();
        assertEquals(phone, shadowOf(app).getNextStartedActivity().getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
        // With no token, a new home screen must report that the user is not logged in.
        CacheStore.remove(TOKEN);
        Robolectric.buildActivity(HomeActivity.class).setup();
        awaitToast("账号未登录");
    }

    @Test
    public void aFailedImageShowsTheErrorAndMemoryEventsReachTheCache() throws Exception {
        // A file the server lacks, so the error drawable is expected.
        String url = server.url() + "files/none.png";
        ImageView view = new ImageView(app);
        glide.Glide.with(app).t(url).into(view);
        await(() -> image(view) == R.drawable.image_error_ic);
        // Reads the library instance's memoryCache by reflection from the object glide.Glide.get
        // holds.
        Field field = com.bumptech.glide.Glide.class.getDeclaredField("memoryCache");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        LruCache<String, Bitmap> cache = (LruCache<String, Bitmap>) field.get(glide.Glide.get(app));
        // With a bitmap cached under that url, the next load shows it without waiting, so the
        // image is checked at once.
        cache.put(url, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        glide.Glide.with(app).t(url).into(view);
        assertTrue(image(view) < 0);
        app.onLowMemory();
        assertEquals(0, cache.size());
        // Refilled so that each memory event is shown to empty the cache on its own.
        cache.put(url, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, cache.size());
    }

    /**
     * Set by openSettings; JUnit makes a new test object for each test, so these never leak
     * between tests.
     */
    private String phone;
    private SettingActivity settings;

    private void openSettings() throws Exception {
        // The password "old" lets later checks prove a password or phone change by logging in.
        phone = registerAndLogin(newPhone(), "old");
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra(SettingActivity.INTENT_KEY_ACCOUNT, phone)).setup().get();
        // Sends the code to the account, so server.sentCode(phone) holds the code the dialogs
        // expect.
        settings.findViewById(R.id.setting_code).performClick();
        await(() -> server.sentCode(phone) != null);
    }

    private void confirmCode(int row, String code) {
        settings.findViewById(row).performClick();
        // Only the field hinted 验证码 is filled; the first field keeps the prefilled account.
        dialog("确定", "验证码", code);
    }

    private static boolean canLogin(String phone, String password) throws Exception {
        // True when the login reply carries an accessToken.
        return call("member/auth/login2", "mobile", phone, "password", password).contains("accessToken");
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneLeadsToALoginWithTheNewPassword() throws Exception {
        openSettings();
        confirmCode(R.id.setting_password, "x");
        awaitToast("验证码错误");
        // A wrong code must start no screen.
        assertNull(shadowOf(settings).getNextStartedActivity());
        confirmCode(R.id.setting_password, server.sentCode(phone));
        Activity reset = open(next(settings));
        type(reset, R.id.password_reset_password, "new", R.id.password_reset_commit);
        // The reset screen then starts a screen that carries the new password under
        // LoginActivity's key.
        assertEquals("new", next(reset).getStringExtra(LoginActivity.INTENT_KEY_PASSWORD));
        assertTrue(canLogin(phone, "new"));
    }

    @Test
    public void changingThePhoneShowsTheNewAccountAndLogoutClearsTheToken() throws Exception {
        openSettings();
        confirmCode(R.id.setting_phone, server.sentCode(phone));
        Activity reset = open(next(settings));
        String newPhone = newPhone();
        // Requests the second code for the new number from the reset screen.
        type(reset, R.id.phone_reset_phone, newPhone, R.id.phone_reset_get_code);
        await(() -> server.sentCode(newPhone) != null);
        type(reset, R.id.phone_reset_code, server.sentCode(newPhone), R.id.phone_reset_commit);
        assertEquals(newPhone, next(reset).getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
        // Logging in with the new number and the old password proves the account moved.
        assertTrue(canLogin(newPhone, "old"));
        settings.findViewById(R.id.setting_logout).performClick();
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertNull(CacheStore.getString(TOKEN));
        assertFalse(headers().containsKey("Authorization"));
    }

    @Test
    public void avatarNicknameAndFormChangeAndEmptyInputIsRefused() throws Exception {
        openSettings();
        settings.findViewById(R.id.setting_personal).performClick();
        PersonalDataActivity data = open(next(settings));
        // Granted before the tap so that the picker opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        data.findViewById(R.id.personal_data_avatar_row).performClick();
        // The first answer picks me.png; the second runs the crop screen with code 0 and no data,
        // after which the upload must still show an avatar.
        answer(data, Activity.RESULT_OK, new Intent().setData(image("me.png")));
        answer(data, 0, null);
        await(() -> image(data.avatarView) < 0);
        data.avatarView.performClick();
        // The preview receives avatarUrl as its first image.
        assertEquals(data.avatarUrl, next(data).getStringArrayListExtra(ImagePreviewActivity.INTENT_KEY_IMAGES).get(0));
        data.nicknameView.performClick();
        dialog("确定", "昵称", "");
        awaitToast("昵称不能为空");
        data.nicknameView.performClick();
        dialog("确定", "昵称", "小明");
        assertEquals("小明", data.nicknameView.getText().toString());
        data.formView.performClick();
        // The empty 职称 field must be refused.
        dialog("确定", "编号", "7", "姓名", "李雷", "职称", "");
        awaitToast("请填写完整");
        data.formView.performClick();
        dialog("确定", "编号", "7", "姓名", "李雷", "职称", "讲师");
        assertEquals("资料：7 / 李雷 / 讲师", data.formView.getText().toString());
    }

    /**
     * Collects every picker result in order; index 3 is the camera photo and index 5 the crop.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Three bytes are enough for the length and existence checks.
     */
    static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(file);
    }

    /** Runs the screen that caller started, answers the system screen it starts (if any) and hands its result back. */
    static void answer(Activity caller, int resultCode, Intent data) throws Exception {
        // The caller's intent is kept so that receiveResult answers the caller's own request.
        Intent screen = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity media = open(screen);
        // Screens that start no system screen of their own skip this step.
        if (shadowOf(media).peekNextStartedActivityForResult() != null) {
            shadowOf(media).receiveResult(shadowOf(media).getNextStartedActivityForResult().intent, resultCode, data);
        }
        shadowOf(caller).receiveResult(screen, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());
    }

    @Test
    public void pickersCameraAndCropReturnFilesCancelGivesNoneAndPreviewShowsTheIndex() throws Exception {
        // All three permissions are granted, so no permission screen appears.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        LoginActivity caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A limit of 2 with three images returned leaves two results, and the cancelled pick adds
        // none, so the size is 2.
        ImageSelectActivity.start(caller, 2, results::addAll);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", image("a.png")));
        picked.getClipData().addItem(new ClipData.Item(image("b.png")));
        picked.getClipData().addItem(new ClipData.Item(image("c.png")));
        answer(caller, Activity.RESULT_OK, picked);
        ImageSelectActivity.start(caller, 1, results::addAll);
        answer(caller, Activity.RESULT_CANCELED, null);
        assertEquals(2, results.size());
        assertTrue(new File((String) results.get(1)).length() > 0);
        // The cast selects VideoSelectActivity.SelectListener, because a bare method reference
        // could also fit the inherited start.
        VideoSelectActivity.start(caller, 1, (VideoSelectActivity.SelectListener) results::addAll);
        answer(caller, Activity.RESULT_OK, new Intent().setData(image("v.mp4")));
        CameraActivity.start(caller, false, results::add);
        // The photo comes back as a bitmap under "data"; the video comes back as a uri.
        answer(caller, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        CameraActivity.start(caller, true, results::add);
        answer(caller, Activity.RESULT_OK, new Intent().setData(image("w.mp4")));
        ImageCropActivity.start(caller, new File(image("c.png").getPath()), 1, 1, results::add);
        answer(caller, 0, null);
        ImageCropActivity.start(caller, new File("none.png"), 1, 1, results::add);
        // The crop of a missing file is cancelled without running its screen and adds nothing, so
        // the total stays six.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(6, results.size());
        assertTrue(((File) results.get(3)).length() > 0 && ((File) results.get(5)).exists());
        ImagePreviewActivity.start(caller, Arrays.asList(server.url() + "files/a.png", server.url() + "files/b.png"), 1);
        // Index 1 of two images gives the one-based title "2/2".
        assertEquals("2/2", open(shadowOf(caller).getNextStartedActivity()).getTitle().toString());
    }

    @Test
    public void aDeniedPermissionStopsTheCamera() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        LoginActivity caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CameraActivity.start(caller, false, results::add);
        // A denied camera permission leads to a permission request instead of the camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(caller).getNextStartedActivityForResult().intent.getAction());
        // The denial is delivered by hand; the message must follow and nothing must be started.
        caller.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        awaitToast("权限被拒绝，无法继续");
        assertNull(shadowOf(caller).getNextStartedActivityForResult());
    }

    @Test
    public void theHomeMenuOpensAUrlInTheBrowserAndBackAsksBeforeTheAdvisedExit() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(1);
        // Cancelling the first prompt starts nothing; confirming the second opens the browser at
        // the server's url.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(home).clickMenuItem(1);
        dialog("确定");
        BrowserActivity browser = open(shadowOf(home).getNextStartedActivity());
        assertEquals(server.url(), shadowOf(browser.webView).getLastLoadedUrl());
        // The browser title follows the page title it receives.
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "答题说明");
        assertEquals("答题说明", browser.getTitle().toString());
        home.onBackPressed();
        // 取消 keeps home open; 确定 then finishes it, and the exit is logged under AppLog.
        dialog("取消");
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialog("确定");
        assertTrue(home.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.contains("AdvisedComponent.exit")));
    }

    @Test
    public void eachChosenStatusChangesTheScreenAndTheCopyPageShows() throws Exception {
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // The status dialog is already open from onCreate.
        dialog("暂无数据");
        assertEquals("暂无数据", status.textView.getText().toString());
        status.textView.performClick();
        dialog("加载出错，请重试");
        assertEquals("加载出错，请重试", status.textView.getText().toString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // commitNow puts the page in place synchronously, so find can run immediately.
        home.getFragmentManager().beginTransaction().replace(R.id.home_container, new CopyActivityPage()).commitNow();
        assertTrue(find(home.findViewById(R.id.home_container), "空白页面") != null);
    }
}
