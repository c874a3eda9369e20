/*
 * Handles the first signup step: the user enters a phone number, requests an SMS code and submits
 * that code for checking. A code request first fetches a token from HttpUtil.getVerifyAccountToken
 * and then calls HttpUtil.sendSms with it. A successful send starts a countdown driven by message
 * 100 on mHandler, while an empty token posts message 200 to reset the button. isFlag and time are
 * shared between the click handler and mHandler, and isFlag blocks new requests until the
 * countdown ends or is reset. When verifySms succeeds, the returned token and the number go to
 * RegisterAccountActivity, and this screen finishes.
 */
package com.hb.project.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.listener.DataListener;
import com.hb.project.network.HttpUtil;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.hb.project.utils.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.btn_verify)
    TextView btn_verify;
    @BindView(R.id.ed_account)
    EditText ed_account;
    @BindView(R.id.ed_verify)
    EditText ed_verify;

    private String monile;
    private String vcode;
    private String vcode_type;//获取验证码类目
    private String verifyAccount_token;//获取验证手机号token
    /**
     * This is false while a code request or countdown is running. onCreate sets it to true, and so
     * do message 100 when it reaches zero and message 200.
     */
    private boolean isFlag;
    /**
     * Seconds left in the countdown, which is reset to 120 whenever the countdown ends or is
     * cancelled.
     */
    private int time = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        isFlag = true;
    }

    @Override
    public void initView() {
        tv_title.setText("注册账号");
        cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_verify.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown, so no delayed message 100 fires after the
        // activity is gone.
        mHandler.removeMessages(100);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_next:
                verifySms();
                break;
            case R.id.btn_verify:
                monile = ed_account.getText().toString();
                // This is set on each press and handed to getVerifyAccountToken in sendSms.
                vcode_type = Config.TYPE_SP_REGISTER;
                if (StringUtils.isEmpty(monile)) {
                    ToastUtil.showLong("手机号输入不能为空...");
                } else if (!Validator.isMobile(monile)) {
                    ToastUtil.showLong("手机号格式错误...");
                } else {
                    LogUtil.d("chb11", "isFlag::::" + isFlag);
                    // Taps are dropped while isFlag is false, so only one request or countdown
                    // runs at a time.
                    if (isFlag) {
                        isFlag = false;
                        sendSms();
                    }
                }
                break;
        }
    }

    private void sendSms() {
        HttpUtil.getVerifyAccountToken(monile, vcode_type, new DataListener() {
            @Override
            public void onDataLisener(Object object) {
                verifyAccount_token= (String) object;
                LogUtil.d("chb11", "verifyAccount_token::::" + verifyAccount_token);

                // A null or empty token means no code can be sent. Message 200 restores isFlag so
                // the user can try again.
                if(!StringUtils.isEmpty(verifyAccount_token)) {
                    HttpUtil.sendSms(monile, Config.TYPE_SIGNUP, verifyAccount_token, new DataListener() {
                        @Override
                        public void onDataLisener(Object object) {
                            // This starts the countdown, and the first tick shows 120s.
                            mHandler.sendEmptyMessage(100);

                        }
                    });
                }else{
                    mHandler.sendEmptyMessage(200);
                    LogUtil.d("chb11", "isFlag 2222::::" + isFlag);
                }

            }
        });
    }

    private void verifySms() {
        monile = ed_account.getText().toString();
        vcode = ed_verify.getText().toString();
        // The checks stop at the first failure, so an invalid number is reported before an empty
        // code.
        if (StringUtils.isEmpty(monile)) {
            ToastUtil.showLong("手机号输入不能为空...");
        } else if (!Validator.isMobile(monile)) {
            ToastUtil.showLong("手机号格式错误...");
        } else if (StringUtils.isEmpty(vcode)) {
            ToastUtil.showLong("验证码输入不能为空...");
        } else {
            // On success the callback object is taken as the token for RegisterAccountActivity.
            HttpUtil.verifySms(monile, vcode, Config.TYPE_SIGNUP, new DataListener() {
                @Override
                public void onDataLisener(Object object) {
                    Intent intent = new Intent(mContext, RegisterAccountActivity.class);
                    intent.putExtra(Config.TOKEN, (String) object);
                    intent.putExtra(Config.MONILE, monile);
                    startActivity(intent);
                    // finish removes this step from the back stack, so pressing Back on the
                    // account form does not come back here.
                    finish();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Pending ticks are cleared before one is rescheduled, so at most one tick is
                    // ever queued.
                    mHandler.removeMessages(100);
                    // Starting at 120, the button shows 120s, then 119s and so on each second down
                    // to 1s. The tick that finds 0 restores the label and isFlag, about 121
                    // seconds after the send.
                    if (time == 0) {
                        btn_verify.setText("获取验证码");
                        isFlag = true;
                        time = 120;
                    } else {
                        btn_verify.setText("获取验证码（" + time + "s）");
                        time = time - 1;
                        mHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                    break;
                // This runs when no token came back. It restores the button at once and cancels
                // any countdown.
                case 200:
                    isFlag = true;
                    time = 120;
                    btn_verify.setText("获取验证码");
                    mHandler.removeMessages(100);
                    break;


            }
        }

        ;
    };

}
