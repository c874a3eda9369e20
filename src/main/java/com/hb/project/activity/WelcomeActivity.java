/*
 * Launch screen with two paths. It either shows four splash images in a ViewPager or, when the
 * Config.TYPE_SPLASH preference is false, waits one second and opens MainActivity if a token is
 * stored or LoginActivity otherwise. The delay uses message 100 on mHandler, which onDestroy
 * removes so a closed screen does not navigate.
 */
package com.hb.project.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hb.project.R;
import com.hb.project.activity.login.LoginActivity;
import com.hb.project.adapter.ManyPictureAdapter;
import com.hb.project.constant.Config;
import com.hb.project.utils.IntentUtils;
import com.hb.project.utils.PrefManager;
import com.hb.project.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {
    //欢迎界面viewPager
    private ViewPager viewPager;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // An empty stored token, as SettingActivity writes on logout, sends the user to
                // LoginActivity.
                if (!StringUtils.isEmpty(PrefManager.getPrefString(Config.TOKEN, ""))) {
                    IntentUtils.startActivity(mContext, MainActivity.class);
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();
        initData();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.view_pager);
        // A missing preference defaults to true, so the first launch shows the pager and schedules
        // no delayed message; no code in this class leaves that branch.
        if (PrefManager.getPrefBoolean(Config.TYPE_SPLASH, true)) {
            viewPager.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.GONE);
            mHandler.sendEmptyMessageDelayed(100, 1000);
        }
    }

    @Override
    public void initData() {
        // Keeps three pages on each side alive, so with four images every page stays in memory
        // once loaded.
        viewPager.setOffscreenPageLimit(3);
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.splash1);
        list.add(R.mipmap.splash2);
        list.add(R.mipmap.splash3);
        list.add(R.mipmap.splash4);
        ManyPictureAdapter adapter = new ManyPictureAdapter(this, list);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(100);
    }
}
