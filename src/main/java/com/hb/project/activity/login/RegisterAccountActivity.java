/*
 * Collects the details for a new account, checks them locally and posts them to the server to
 * create the account. initData reads a token and a phone number from the launching intent, which
 * RegisterActivity fills after its verifySms succeeds. The OK button copies the edit fields into
 * the String fields, and signup sends them along with that token. A successful reply moves on to
 * RegisterCompletActivity. A refused reply or a network failure is posted as message 100 to
 * mHandler, which shows it as a toast. The two agreement buttons fetch text from the server and
 * open it in AgreementActivity, and iv_check toggles whether the agreement counts as ticked.
 */
package com.hb.project.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.utils.IntentUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.btn_agreement)
    TextView btn_agreement;
    @BindView(R.id.btn_user_agreement)
    TextView btn_user_agreement;
    @BindView(R.id.ed_username)
    EditText ed_username;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.ed_again_password)
    EditText ed_again_password;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    
    /**
     * These fields are filled only when btn_ok is pressed, so they hold the last submitted values
     * rather than the live text, and signup reads them from here.
     */
    private String username;
    private String password;
    private String again_password;
    /**
     * This is set only from the intent in initData. Text typed into ed_phone is not read back, so
     * signup always sends the intent's value.
     */
    private String mobile;
    private String email;
    private String name;
    
    /**
     * It is passed unchanged as the last string argument of signup, and it is null if the intent
     * had no such extra.
     */
    private String verifySms_token;//获取验证手机号token
    
    /**
     * It starts true to match the ticked image that initView sets, and btn_ok will not call signup
     * while it is false.
     */
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("注册账号");
        cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        btn_agreement.setOnClickListener(this);
        iv_check.setOnClickListener(this);
        btn_user_agreement.setOnClickListener(this);
        // The ticked image is set here so the view agrees with isCheck starting as true.
        iv_check.setBackgroundResource(R.mipmap.img_register_check_press);
    }

    @Override
    public void initData() {
        isCheck = true;
        // getStringExtra yields null when an extra is missing, and setText(null) leaves ed_phone
        // empty.
        verifySms_token = this.getIntent().getStringExtra(Config.TOKEN);
        mobile= this.getIntent().getStringExtra(Config.MONILE);
        ed_phone.setText(mobile);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_agreement:
                license();//阅读入驻协议
                break;
            case R.id.btn_user_agreement:
                privacy();//用户隐私协议
                break;
            case R.id.btn_ok:
                // The fields are read only at the moment of submitting.
                username = ed_username.getText().toString();
                password = ed_password.getText().toString();
                again_password = ed_again_password.getText().toString();
                name = ed_name.getText().toString();
                email = ed_email.getText().toString();
                // The checks run in this order and stop at the first failure, so only one toast
                // appears. For example, if both the username and the email are empty, only the
                // username message is shown. The password and its repeat are only tested for being
                // non-empty, and both are sent as entered.
                if (StringUtils.isEmpty(username)) {
                    ToastUtil.showLong("用户名不能为空...");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtil.showLong("输入密码不能为空...");
                } else if (StringUtils.isEmpty(again_password)) {
                    ToastUtil.showLong("确认密码不能为空...");
                } else if (StringUtils.isEmpty(name)) {
                    ToastUtil.showLong("联系人姓名不能为空...");
                } else if (StringUtils.isEmpty(email)) {
                    ToastUtil.showLong("邮箱不能为空...");
                } else if (!isCheck) {
                    ToastUtil.showLong("请勾选商城用户协议");
                } else {
                    signup();
                }
                break;
            case R.id.iv_check:
                // isCheck and the image are flipped together so that they stay in step.
                if (isCheck) {
                    isCheck = false;
                    iv_check.setBackgroundResource(R.mipmap.img_register_check_normal);
                } else {
                    isCheck = true;
                    iv_check.setBackgroundResource(R.mipmap.img_register_check_press);
                }
                break;
        }
    }

    private void privacy() {
        // The privacy text is fetched from the server. When errorcode is 0, data.privacy is passed
        // as the html extra to AgreementActivity with a title. Any other code, or a JSON error
        // that is caught below, opens nothing.
        HttpManager.getInstance().privacy(new HttpListener() {

            @Override
            public void onSuccess(ResultData resultData, int requestCode) {
                try {
                    LogUtil.d("chb111", "resultData::" + resultData.getDataStr());
                    JSONObject jsonObject = new JSONObject(resultData.getDataStr());
                    // getInt accepts a number or a numeric string. A missing key throws
                    // JSONException, and the catch below takes it.
                    int status = jsonObject.getInt("errorcode");
                    if (status == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String privacy = data.getString("privacy");
                        Intent intent = new Intent(RegisterAccountActivity.this, AgreementActivity.class);
                        intent.putExtra("html", privacy);
                        intent.putExtra("title", "隐私协议");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int requestCode, Request request, int errCode) {
            }
        }, 0);
    }

    private void license() {
        // This follows the same flow as privacy, but it reads data.license and uses a different
        // title.
        HttpManager.getInstance().license(new HttpListener() {

            @Override
            public void onSuccess(ResultData resultData, int requestCode) {
                try {
                    LogUtil.d("chb111", "resultData::" + resultData.getDataStr());
                    JSONObject jsonObject = new JSONObject(resultData.getDataStr());
                    int status = jsonObject.getInt("errorcode");
                    if (status == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String getlicense = data.getString("license");
                        Intent intent = new Intent(RegisterAccountActivity.this, AgreementActivity.class);
                        intent.putExtra("html", getlicense);
                        intent.putExtra("title", "阅读入驻协议");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int requestCode, Request request, int errCode) {
            }
        }, 0);
    }

    /**
     * The request is sent only when NetUtil reports a connection, and otherwise only a toast is
     * shown. Every outcome text except success goes to mHandler as message 100.
     */
    public void signup() {
        if (NetUtil.getNetworkState()) {
            // HttpManager.signup receives mobile, username, password, again_password, name, email
            // and the token in that order, followed by request code 0.
            HttpManager.getInstance().signup(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int requestCode) {
                    LogUtil.d("signup", "===resultData===" + resultData.getDataStr());
                    try {
                        JSONObject jsonObject = new JSONObject(resultData.getDataStr());
                        // getString turns a numeric 0 into "0", so both forms match the check
                        // below. Any other code keeps the user on this screen and shows its msg.
                        String errorcode = jsonObject.getString("errorcode");// 状态
                        if ("0".equals(errorcode)) {
                            IntentUtils.startActivityAndFinish(RegisterAccountActivity.this, RegisterCompletActivity.class);
                        } else {
                            // msg carries the server's reason. If msg is absent, getString throws,
                            // and the catch shows the generic retry text instead.
                            mHandler.obtainMessage(100, jsonObject.getString("msg")).sendToTarget();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.obtainMessage(100, "注册失败，请重试...").sendToTarget();
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    mHandler.obtainMessage(100, "注册失败，请重试...").sendToTarget();
                }
            }, mobile,username,password,again_password,name,email,verifySms_token,0);
        } else {
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

    }
    
    /**
     * Message 100 shows its text (a refused signup's reason) on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        // The Handler is created while the activity is being constructed, with no Looper given, so
        // it is tied to the main thread's looper.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    ToastUtil.showLong((String) msg.obj);
                    break;
                default:
                    break;
            }
        }

        ;
    };

}
