/*
 * Shows the user's profile and lets it be edited. onCreate loads the nickname and avatar through
 * UserInfoApi, and each row opens a picker or a dialog built with an app.bridge listener that
 * holds this activity. The static handlers take the activity as their first argument and otherwise
 * match the callbacks they answer: onImagesSelected takes the picker's list, onInputConfirmed
 * matches InputDialog's confirm, and onValuesConfirmed matches TripleValueDialog's confirm.
 * avatarUrl is the one value shared by the initial load, the upload and the preview tap.
 */
package com.calvebex.qmdt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridge.PersonalDataFormListener;
import app.bridge.PersonalDataImageListener;
import app.bridge.PersonalDataTextListener;

import base.BaseActivity;
import base.BaseDialog;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.UpdateImageApi;
import com.calvebex.qmdt.http.api.UserInfoApi;
import com.calvebex.qmdt.http.model.HttpData;

import dialog.InputDialog;
import dialog.TripleValueDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * desc   : 个人资料界面
 */
public final class PersonalDataActivity extends BaseActivity {

    /**
     * Hints for the three form fields, in the same order as onValuesConfirmed's id, name and
     * title; AppTest finds the fields by these hints.
     */
    private static final String[] FORM_HINTS = {"编号", "姓名", "职称"};

    public ImageView avatarView;
    public TextView nicknameView;
    public TextView formView;
    /**
     * Null until showAvatar runs with a url; while it is null, tapping the avatar opens nothing.
     */
    public String avatarUrl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalDataActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_data_activity);
        avatarView = findViewById(R.id.personal_data_avatar);
        nicknameView = findViewById(R.id.personal_data_nickname);
        formView = findViewById(R.id.personal_data_form);
        // The picker is limited to one image, which is why onImagesSelected reads only the first
        // entry.
        findViewById(R.id.personal_data_avatar_row).setOnClickListener(view -> ImageSelectActivity.start(this, 1, new PersonalDataImageListener(this)));
        avatarView.setOnClickListener(view -> {
            if (avatarUrl != null) {
                ImagePreviewActivity.start(this, Collections.singletonList(avatarUrl), 0);
            }
        });
        nicknameView.setOnClickListener(view ->
                new InputDialog(this, "昵称", nicknameView.getText().toString(), new PersonalDataTextListener(this)).show());
        formView.setOnClickListener(view ->
                new TripleValueDialog(this, "资料", FORM_HINTS, new PersonalDataFormListener(this)).show());
        p6.b_2.g(this).h(new UserInfoApi()).H(new HttpListener<HttpData<UserInfoApi.Bean>>() {
            @Override
            public void a(HttpData<UserInfoApi.Bean> result) {
                nicknameView.setText(result.getData().getNickname());
                showAvatar(result.getData().getAvatar());
            }
        });
    }

    /**
     * Stores the url even when it is null, so the preview tap always follows the latest reply. The
     * image request is made only for a non-null url; a null url leaves the current picture in
     * place.
     */
    private void showAvatar(String url) {
        avatarUrl = url;
        if (url != null) {
            glide.Glide.with(this).t(url).into(avatarView);
        }
    }

    /**
     * Takes the first selected path and crops it at a 1:1 aspect. The cropped file is uploaded
     * with UpdateImageApi, and the url that the reply returns as its data is then shown.
     */
    public static void onImagesSelected(PersonalDataActivity activity, List images) {
        ImageCropActivity.start(activity, new File((String) images.get(0)), 1, 1, file ->
                p6.b_2.l(activity).h(new UpdateImageApi().setImage(file)).H(new HttpListener<HttpData<String>>() {
                    @Override
                    public void a(HttpData<String> result) {
                        activity.showAvatar(result.getData());
                        j7.k_2.t("头像已更新");
                    }
                }));
    }

    public static void onInputConfirmed(PersonalDataActivity activity, BaseDialog dialog, String nickname) {
        // TextUtils.isEmpty is true for null as well as ""; on success only the text view changes
        // and no request is sent.
        if (TextUtils.isEmpty(nickname)) {
            j7.k_2.t("昵称不能为空");
            return;
        }
        activity.nicknameView.setText(nickname);
    }

    public static void onValuesConfirmed(PersonalDataActivity activity, BaseDialog dialog, String id, String name, String title) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(title)) {
            j7.k_2.t("请填写完整");
            return;
        }
        // For example, 7, 李雷 and 讲师 give "资料：7 / 李雷 / 讲师".
        activity.formView.setText("资料：" + id + " / " + name + " / " + title);
    }
}
