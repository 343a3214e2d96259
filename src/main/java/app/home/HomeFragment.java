/*
 * Drives a quiz home screen that loads the user's info, then the current question and its options,
 * and submits the chosen option's index as the answer. The chain starts in loadUserInfo, which
 * calls loadUserQuestion on both success and error to refill the question text, counters and
 * option list. After an answer result comes back, a one-second delay restores the option
 * background and restarts the chain. A SoundPool built in initData plays the right, wrong and
 * click sounds through soundIds, and onDestroyView releases it. The account taken from the user
 * info is passed to the settings screen when the level area is clicked.
 */
package app.home;

import adapter.OptionAdapter;

import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aop.SingleClick;

import base.BaseAdapter;

import com.calvebex.qmdt.R;
import com.calvebex.qmdt.http.api.AnswerApi;
import com.calvebex.qmdt.http.api.GetUserQuestionApi;
import com.calvebex.qmdt.http.api.UserInfoApi;
import com.calvebex.qmdt.http.model.HttpData;
import com.calvebex.qmdt.ui.activity.HomeActivity;
import com.calvebex.qmdt.ui.activity.SettingActivity;

import common.AppFragment;

import okhttp3.Call;

/**
 * 首页
 */
public final class HomeFragment extends AppFragment<HomeActivity> implements BaseAdapter.OnItemClickListener {

    public TextView levelNameView;

    public TextView experienceView;

    public TextView contentView;

    public TextView currentNumView;

    public TextView rightNumView;

    public OptionAdapter optionAdapter;

    /**
     * Order matters: index 0 is the right-answer sound, 1 the wrong-answer sound and 2 the click,
     * matching the soundIds lookups in submitAnswer and onItemClick.
     */
    public final int[] soundResIds = new int[]{R.raw.answer_right, R.raw.answer_wrong, R.raw.btn_click};

    public SoundPool soundPool;
    /**
     * Holds the ids returned by SoundPool.load, parallel to soundResIds. Both fields stay null
     * until initSounds runs, so no sound can be played before initData.
     */
    public int[] soundIds;

    /**
     * Mobile number from the latest user-info result. It stays null until one arrives and is
     * passed as is to SettingActivity.start.
     */
    public String userAccount;

    public int pendingIndex;

    @Override
    public boolean isNotBusy() {
        return !super.isNotBusy();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 提交答案
     */
    public final void submitAnswer(View view, Integer answer) {
        p6.b_2.l(this).h(new AnswerApi().setAnswer(answer))
                .H(new x6.e_2<HttpData<Boolean>>(){
                    @Override
                    public void d(Call call) {
                        x6.d_2.a(this, call);
                        showLoading();
                    }

                    @Override
                    public void a(HttpData<Boolean> result) {
                        // The result's data must be non-null, because it is unboxed to a boolean
                        // in this check.
                        if (result.getData()) {
                            view.setBackgroundResource(R.mipmap.img_answer_right);
                            soundPool.play(soundIds[0], 1, 1, 1, 0, 1);
                        } else {
                            view.setBackgroundResource(R.mipmap.img_answer_wrong);
                            soundPool.play(soundIds[1], 1, 1, 1, 0, 1);
                        }
                        // The 1000 ms delay keeps the right or wrong background on screen before
                        // it is reset and loadUserInfo fetches the new score and question.
                        postDelayed(() -> {
                            view.setBackgroundResource(R.mipmap.img_options);
                            loadUserInfo();
                        },1000);
                    }

                    @Override
                    public void f(Call call) {
                        x6.d_2.b(this, call);
                        hideLoading();
                    }

                    @Override
                    public void h(Exception e) {
                        // On error only a toast is shown, and no reload starts, so the current
                        // question stays in place.
                        toast(e.getMessage());
                    }

                    @Override
                    public void n0(HttpData<Boolean> cacheData, boolean cacheError) {
                        x6.d_2.c(this, cacheData, cacheError);
                    }
                });
    }

    /**
     * 查询题目
     */
    public final void loadUserQuestion() {
        p6.b_2.g(this).h(new GetUserQuestionApi())
                .H(new x6.e_2<HttpData<GetUserQuestionApi.Bean>>(){
                    @Override
                    public void d(Call call) {
                        x6.d_2.a(this, call);
                    }
                    @Override
                    public void a(HttpData<GetUserQuestionApi.Bean> result) {
                        contentView.setText(result.getData().getQuestion());
                        currentNumView.setText("第" + result.getData().getOffset() + "题");
                        rightNumView.setText("连续答对" + result.getData().getSeriesRight() + "题");
                        optionAdapter.setData(result.getData().getOptions());
                    }
                    @Override
                    public void f(Call call) {
                        x6.d_2.b(this, call);

                    }
                    @Override
                    public void h(Exception e) {
                        toast(e.getMessage());
                        // Clearing the text and options on failure keeps the previous question
                        // from staying on screen.
                        contentView.setText(null);
                        optionAdapter.setData(null);
                    }

                    @Override
                    public void n0(HttpData<GetUserQuestionApi.Bean> cacheData, boolean cacheError) {
                        x6.d_2.c(this, cacheData, cacheError);
                    }
                });
    }

    /**
     * 查询用户信息
     */
    public final void loadUserInfo() {
        p6.b_2.g(this).h(new UserInfoApi())
                .H(new x6.e_2<HttpData<UserInfoApi.Bean>>(){
                    @Override
                    public void d(Call call) {
                        x6.d_2.a(this, call);
                        showLoading();
                    }
                    @Override
                    public void a(HttpData<UserInfoApi.Bean> result) {
                        UserInfoApi.Bean bean = result.getData();
                        // A null bean skips all view updates and leaves userAccount unchanged, but
                        // the question load below still runs.
                        if (bean != null) {
                            experienceView.setText("经验值：" + bean.getExperience());
                            userAccount = bean.getMobile();
                            UserInfoApi.Bean.Level level = bean.getLevel();
                            if (level != null) {
                                levelNameView.setText(level.getName());
                            } else {
                                // A null level falls back to this fixed title.
                                levelNameView.setText("最强王者");
                            }

                        }
                        loadUserQuestion();
                    }
                    @Override
                    public void f(Call call) {
                        x6.d_2.b(this, call);
                        hideLoading();
                    }
                    @Override
                    public void h(Exception e) {
                        toast(e.getMessage());
                        loadUserQuestion();
                    }

                    @Override
                    public void n0(HttpData<UserInfoApi.Bean> cacheData, boolean cacheError) {
                        x6.d_2.c(this, cacheData, cacheError);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView() {
        levelNameView = (TextView) findViewById(R.id.fragment_home_tv_level_name);
        experienceView = (TextView) findViewById(R.id.fragment_home_tv_experience);
        contentView = (TextView) findViewById(R.id.fragment_home_tv_tv_content);
        currentNumView = (TextView) findViewById(R.id.fragment_home_tv_current_num);
        rightNumView = (TextView) findViewById(R.id.fragment_home_tv_right_num);

        RecyclerView optionListView = (RecyclerView) findViewById(R.id.option_list_view);
        optionAdapter = new OptionAdapter(getContext());
        optionAdapter.setOnItemClickListener(this);
        optionListView.setAdapter(optionAdapter);
        // Only the level/account area is registered here, and onClick reacts only to that id.
        setOnClickListener(R.id.layout_level_account_img);
    }

    @Override
    public void initData() {
        loadUserInfo();
        initSounds();
    }

    public final void initSounds() {
        soundIds = new int[soundResIds.length];
        // Up to 3 streams can play at once, so the click sound and a result sound can overlap. The
        // last argument is the source quality, which Android's SoundPool ignores.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);
        for (int i = 0; i < soundResIds.length; i++) {
            // load returns an id at once while decoding continues, and playing an id that has not
            // finished loading produces no sound.
            soundIds[i] = soundPool.load(getContext(), soundResIds[i], 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After release, the pool must not be played again, so any delayed callback must not reach
        // soundPool afterwards.
        soundPool.release();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.layout_level_account_img) {
            SettingActivity.start(getContext(), userAccount);
        }
    }

    @Override
    @SingleClick
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Plays the click sound first. The zero-based adapter position is then boxed to an Integer
        // and sent as the answer, so the answer is the option's index in the list.
        soundPool.play(soundIds[2], 1, 1, 1, 0, 1);
        submitAnswer(itemView, position);
    }
}
