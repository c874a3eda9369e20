/*
 * Resets a forgotten login password in three network steps: fetch a verify-account token and send
 * an SMS code, verify the typed code to get a reset token, then submit the phone number, that
 * token and both passwords. Both buttons first run the same local checks, which also copy the
 * inputs into fields that later steps read. Network callbacks only store results in fields and
 * post a what code to mHandler. Code 100 drives the 120-second resend countdown, 200 resets it and
 * shows an error, and 300 shows success and closes the screen.
 */
package com.hb.project.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.hb.project.network.HttpManager;
import com.hb.project.network.HttpUtil;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.hb.project.utils.Validator;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_verify)
    TextView btn_verify;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.ed_verify)
    EditText ed_verify;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_again_password)
    EditText ed_again_password;
    @BindView(R.id.ed_password)
    EditText ed_password;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 验证码
     */
    private String vcode;
    /**
     * 密码1
     */
    private String password;
    /**
     * 密码2
     */
    private String password_confirmation;
    /**
     * Token from the first step of sendSms; it must be non-empty before the SMS request is made.
     */
    private String verifyAccount_token;
    private String forgot_token;
    /**
     * Text the handler shows for codes 200 and 300; callbacks set it before posting.
     */
    private String message;
    /**
     * True while no countdown runs; the SMS callback starts a countdown only when it is true, so
     * repeated sends never start a second timer.
     */
    private boolean isFlag;

    private int time = 120;


    /**
     * Created while the activity is built on the main thread, so its messages run there and may
     * touch views.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 100:
                    // Clears any other pending tick so only one chain of delayed 100s exists.
                    // Trace: the first tick shows 120s and leaves 119, and so on down to showing
                    // 1s and leaving 0; one second later the text is restored and time goes back
                    // to 120.
                    ForgetPasswordActivity.this.mHandler.removeMessages(100);
                    if (time == 0) {
                        btn_verify.setText("获取验证码");
                        isFlag = true;
                        time = 120;
                    } else {
                        btn_verify.setText("获取验证码（" + time + "s）");
                        time--;
                        ForgetPasswordActivity.this.mHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                    break;
                case 200:
                    isFlag = true;
                    time = 120;
                    btn_verify.setText("获取验证码");
                    ForgetPasswordActivity.this.mHandler.removeMessages(100);
                    if (!StringUtils.isEmpty(ForgetPasswordActivity.this.message))
                        ToastUtil.showLong(ForgetPasswordActivity.this.message);
                    break;
                // Closes the screen only when a non-empty success message was stored; with an
                // empty one nothing is shown and the screen stays open.
                case 300:
                    //重置密码成功
                    if (!StringUtils.isEmpty(ForgetPasswordActivity.this.message)) {
                        ToastUtil.showLong(ForgetPasswordActivity.this.message);
                        finish();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        // Set after the views are wired so the first SMS callback can start the countdown.
        isFlag = true;
    }

    @Override
    public void initView() {
        this.tv_title.setText("重置登录密码");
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
        // Drops a pending tick so no delayed message updates the button after the activity is
        // destroyed.
        mHandler.removeMessages(100);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_verify:
                //获取验证码
                if (isInputInvalid())
                    return;
                // Runs only after the phone and both passwords pass isInputInvalid, so the
                // password fields must be filled before a code can be requested.
                sendSms();
                break;
            case R.id.btn_next:
                verifySms();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true after a toast for the first failed rule, false when all pass, and stores the
     * phone and both passwords in fields that sendSms and resetP read. Order: phone present and
     * accepted by Validator.isMobile, both passwords present, each 6 to 20 characters and rejected
     * by neither isNumeric nor isChar, then equal. Example: "abc12" stops at the length rule.
     */
    private boolean isInputInvalid() {
        mobile = ed_phone.getText().toString();
        password = ed_password.getText().toString();
        password_confirmation = ed_again_password.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showLong("手机号输入不能为空...");
            return true;
        }
        if (!Validator.isMobile(mobile)) {
            ToastUtil.showLong("手机号格式错误...");
            return true;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtil.showLong("输入密码不能为空...");
            return true;
        }
        if (StringUtils.isEmpty(password_confirmation)) {
            ToastUtil.showLong("确认密码不能为空...");
            return true;
        }
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.showLong("密码不能少于6位并且不能大于20位");
            return true;
        }

        if (Validator.isNumeric(password)) {
            ToastUtil.showLong("密码不能是纯数字");
            return true;
        }

        if (Validator.isChar(password)) {
            ToastUtil.showLong("密码不能是纯字母");
            return true;
        }
        if (password_confirmation.length() < 6 || password_confirmation.length() > 20) {
            ToastUtil.showLong("密码不能少于6位并且不能大于20位");
            return true;
        }
        if (Validator.isNumeric(password_confirmation)) {
            ToastUtil.showLong("密码不能是纯数字");
            return true;
        }
        if (Validator.isChar(password_confirmation)) {
            ToastUtil.showLong("密码不能是纯字母");
            return true;
        }

        if (!password.equals(password_confirmation)) {
            ToastUtil.showLong("输入密码不一致，请重新输入...");
            return true;
        }
        return false;
    }

    /**
     * The token request uses Config.TYPE_SP_FORGOT; the SMS uses Config.TYPE_FORGOT together with
     * the token it returned.
     */
    private void sendSms() {
        HttpUtil.getVerifyAccountToken(mobile, Config.TYPE_SP_FORGOT, new DataListener() {
            @Override
            public void onDataLisener(Object object) {
                verifyAccount_token = (String) object;
                if (!StringUtils.isEmpty(verifyAccount_token)) {
                    //发送短信
                    HttpUtil.sendSms(mobile, Config.TYPE_FORGOT, verifyAccount_token, new DataListener() {
                        @Override
                        public void onDataLisener(Object object) {
                            // The countdown starts from the SMS callback, not the click; a send
                            // made during a countdown still goes out but leaves the timer alone.
                            if (isFlag) {
                                isFlag = false;
                                mHandler.sendEmptyMessage(100);
                            }
                        }
                    });
                } else {
                    // An empty token stops the flow before any SMS is sent and resets the
                    // countdown; a toast appears only if a message is already stored.
                    mHandler.sendEmptyMessage(200);
                }
            }
        });

    }

    /**
     * Re-runs the checks so the stored phone and passwords match the screen, then requires a
     * non-empty code. The token from verification is stored before resetP reads it.
     */
    private void verifySms() {
        if (isInputInvalid())
            return;
        vcode = ed_verify.getText().toString();
        if (StringUtils.isEmpty(vcode)) {
            ToastUtil.showLong("验证码不能为空...");
            return;
        }
        //验证短信
        HttpUtil.verifySms(mobile, vcode, Config.TYPE_FORGOT, new DataListener() {
            @Override
            public void onDataLisener(Object object) {
                forgot_token = (String) object;
                resetP();
            }
        });
    }

    private void resetP() {
        // With no network only a toast is shown and the countdown is left as it is.
        if (NetUtil.getNetworkState()) {
            HttpManager.getInstance().resetP(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int id) {
                    LogUtil.d("resetP", "===resultData===" + resultData.getDataStr());
                    try {
                        JSONObject jsonObject = new JSONObject(resultData.getDataStr());
                        //重置密码
                        String errorcode = jsonObject.getString("errorcode");
                        if ("0".equals(errorcode)) {
                            // Success text is read from data.msg, while error text comes from the
                            // top-level msg.
                            JSONObject data = jsonObject.getJSONObject("data");
                            message = data.getString("msg");
                            mHandler.sendEmptyMessage(300);
                        } else {
                            message = jsonObject.getString("msg");
                            mHandler.sendEmptyMessage(200);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key is reported like a failed request, with
                        // a generic retry message.
                        e.printStackTrace();
                        message = "重置失败，请重试...";
                        mHandler.sendEmptyMessage(200);
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    message = "重置失败，请重试...";
                    mHandler.sendEmptyMessage(200);
                }

            }, mobile, forgot_token, password, password_confirmation, 0);
        } else {
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
    }
}
