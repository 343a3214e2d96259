package com.calvebex.qmdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cache.CacheStore;

import com.calvebex.qmdt.ui.activity.ImageCropActivity;
import com.calvebex.qmdt.ui.activity.ImagePreviewActivity;
import com.calvebex.qmdt.ui.activity.PersonalDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PersonalDataTest extends AppTestCase {

    private String phone;
    private PersonalDataActivity activity;

    @Before
    public void open() throws Exception {
        phone = newPhone();
        register(phone, "pw");
        CacheStore.putString("cache_key_user_access_token_cache", login(phone, "pw"));
        activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        await(() -> activity.nicknameView.getText().toString().startsWith("用户"));
    }

    /** Opens the row's dialog, fills each field (hint, value, ...) and confirms. */
    private void confirm(int field, String... hintsAndValues) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < hintsAndValues.length; i += 2) {
            ((EditText) find(dialog.getWindow().getDecorView(), hintsAndValues[i])).setText(hintsAndValues[i + 1]);
        }
        find(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.personal_data_avatar_row).performClick();
        MediaTest.answer(activity, Activity.RESULT_OK, new Intent().setData(MediaTest.image("me.png")));
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(ImageCropActivity.class, screen).setup().get();
        find(crop.getWindow().getDecorView(), "确定").performClick();
        shadowOf(activity).receiveResult(screen, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        await(() -> loaded(activity.avatarView));
        assertTrue(activity.avatarUrl.startsWith(server.url() + "files/"));
        assertTrue(call("member/user/get", null, CacheStore.getString("cache_key_user_access_token_cache")).contains(activity.avatarUrl));
        activity.avatarView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.avatarUrl, preview.getStringArrayListExtra(ImagePreviewActivity.INTENT_KEY_IMAGES).get(0));
    }

    @Test
    public void nicknameAndFormChangeAndEmptyInputIsRefused() {
        confirm(R.id.personal_data_nickname, "昵称", "");
        awaitToast("昵称不能为空");
        confirm(R.id.personal_data_nickname, "昵称", "小明");
        assertEquals("小明", activity.nicknameView.getText().toString());
        confirm(R.id.personal_data_form, "编号", "7", "姓名", "", "职称", "");
        awaitToast("请填写完整");
        confirm(R.id.personal_data_form, "编号", "7", "姓名", "李雷", "职称", "讲师");
        assertEquals("资料：7 / 李雷 / 讲师", activity.formView.getText().toString());
    }
}
