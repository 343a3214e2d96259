package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.home.HomeFragment;

import cache.CacheStore;

import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.SettingActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestCase {

    private String phone;
    private String token;

    private HomeFragment openHome() throws Exception {
        phone = newPhone();
        register(phone, "pw");
        token = login(phone, "pw");
        CacheStore.putString("cache_key_user_access_token_cache", token);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.home_container);
        await(() -> home.optionAdapter.getItemCount() == 4);
        return home;
    }

    private int rightAnswer() throws Exception {
        Matcher matcher = Pattern.compile("\"rightAnswer\":(\\d)").matcher(call("question/getUserQuestion", null, token));
        matcher.find();
        return Integer.parseInt(matcher.group(1));
    }

    private static View option(HomeFragment home, int position) {
        return ((android.view.ViewGroup) home.findViewById(R.id.option_list_view)).getChildAt(position);
    }

    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void answeringShowsTheResultAndLoadsTheNextQuestion() throws Exception {
        HomeFragment home = openHome();
        assertEquals("第1题", home.currentNumView.getText().toString());
        assertEquals("连续答对0题", home.rightNumView.getText().toString());
        assertEquals("青铜", home.levelNameView.getText().toString());
        View right = option(home, rightAnswer());
        right.performClick();
        await(() -> backgroundOf(right) == R.mipmap.img_answer_right);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "第2题".contentEquals(home.currentNumView.getText()));
        assertEquals(R.mipmap.img_options, backgroundOf(right));
        assertEquals("连续答对1题", home.rightNumView.getText().toString());
        assertEquals("经验值：10", home.experienceView.getText().toString());
        View wrong = option(home, (rightAnswer() + 1) % 4);
        wrong.performClick();
        await(() -> backgroundOf(wrong) == R.mipmap.img_answer_wrong);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "连续答对0题".contentEquals(home.rightNumView.getText()));
    }

    @Test
    public void aSecondTapInsideTheWindowIsDropped() throws Exception {
        HomeFragment home = openHome();
        View first = option(home, 0);
        first.performClick();
        first.performClick();
        await(() -> backgroundOf(first) != R.mipmap.img_options);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "第2题".contentEquals(home.currentNumView.getText()));
        assertTrue(call("question/getUserQuestion", null, token).contains("\"offset\":2"));
    }

    @Test
    public void theAccountPictureOpensSettingsWithTheAccount() throws Exception {
        HomeFragment home = openHome();
        home.findViewById(R.id.layout_level_account_img).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(phone, intent.getStringExtra(SettingActivity.INTENT_KEY_ACCOUNT));
    }
}
