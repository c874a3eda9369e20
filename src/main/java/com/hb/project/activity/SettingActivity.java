/*
 * Settings screen that binds its views and sends the clicks of the back button and every row to
 * one switch in onClick. Each row leads to another screen, a local toggle or the logout flow.
 * onCreate must call ButterKnife.bind before initView and initData, since both use the bound
 * fields. Logout runs in three steps: a confirm dialog from DialogUtil, a server logout through
 * HttpUtil, and then, on the UI thread, a local sign-out that clears stored login data and
 * restarts at LoginActivity.
 */
package com.hb.project.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;

import com.hb.project.R;
import com.hb.project.activity.login.LoginActivity;
import com.hb.project.activity.login.ResetPasswordActivity;
import com.hb.project.constant.Config;
import com.hb.project.listener.DataListener;
import com.hb.project.listener.DialogListener;
import com.hb.project.network.HttpUtil;
import com.hb.project.utils.DialogUtil;
import com.hb.project.utils.IntentUtils;
import com.hb.project.utils.PrefManager;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_off)
    TextView btn_off;
    @BindView(R.id.btn_security)
    RelativeLayout btn_security;
    @BindView(R.id.btn_clear)
    RelativeLayout btn_clear;
    @BindView(R.id.btn_opinion)
    RelativeLayout btn_opinion;
    @BindView(R.id.btn_feeck)
    RelativeLayout btn_feeck;
    @BindView(R.id.btn_about_me)
    RelativeLayout btn_about_me;
    @BindView(R.id.btn_exit)
    RelativeLayout btn_exit;
    /**
     * Mirrors which of two images btn_off shows. initData sets it true and each click on btn_off
     * flips it. It is not read from storage, so every new instance starts as true.
     */
    private boolean isPlay=false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int code = message.what;

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("设置");
        cancel.setOnClickListener(this);
        btn_security.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_opinion.setOnClickListener(this);
        btn_feeck.setOnClickListener(this);
        btn_about_me.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        isPlay=true;
        btn_off.setBackgroundResource(R.mipmap.img_chek_on);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Only the cancel row and the completed logout call finish on this screen.
                finish();
                break;
            case R.id.btn_security:
                IntentUtils.startActivity(this, ResetPasswordActivity.class);
                break;
            case R.id.btn_clear:
                break;
            case R.id.btn_opinion:
                IntentUtils.startActivity(this, ProblemActivity.class);
                break;
            case R.id.btn_feeck:
                IntentUtils.startActivity(this, FeedbackActivity.class);
                break;
            case R.id.btn_about_me:
                IntentUtils.startActivity(this, AboutMeActivity.class);
                break;
            case R.id.btn_off:
                // Example: the first tap after opening finds isPlay true, sets it false and shows
                // img_chek_off; a second tap restores true and img_chek_on.
                if (isPlay){
                    isPlay=false;
                    btn_off.setBackgroundResource(R.mipmap.img_chek_off);
                }else {
                    isPlay=true;
                    btn_off.setBackgroundResource(R.mipmap.img_chek_on);
                }
                break;
            case R.id.btn_exit:
                DialogUtil.showExitDialog(SettingActivity.this, new DialogListener() {
                    @Override
                    public void onClickLisener(Object o) {

                        // Nothing is cleared until the server logout reports back through
                        // onDataLisener; the dialog callback only starts that request.
                        HttpUtil.logout(new DataListener() {
                            @Override
                            public void onDataLisener(Object o) {
                                // Posting to the UI thread lets this block start activities and
                                // finish, whichever thread HttpUtil calls back on.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        JMessageClient.logout();
                                        // Writing empty strings here is what WelcomeActivity reads
                                        // as logged out: on the next launch it checks Config.TOKEN
                                        // with StringUtils.isEmpty.
                                        PrefManager.setPrefString(Config.TOKEN, "");
                                        PrefManager.setPrefString(Config.LOGIN_ALIAS, "");
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        // CLEAR_TASK only takes effect together with NEW_TASK
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            default:
                break;
        }
    }

}
