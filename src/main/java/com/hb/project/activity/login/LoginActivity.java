/*
 * Signs a user in with account and password, then signs into the IM service with the IM
 * credentials from the server reply. The HTTP callback parses the reply into loginInfo and posts
 * what 100. The handler then calls JMessageClient.login, and only a "Success" result stores the
 * access token and alias, opens MainActivity and closes this screen. A stored token makes onResume
 * skip straight to MainActivity, so this screen stays only while no token is saved.
 */
package com.hb.project.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.activity.MainActivity;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.listener.DataListener;
import com.hb.project.network.HttpUtil;
import com.hb.project.response.LoginInfo;
import com.hb.project.utils.IntentUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.PrefManager;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.btn_forget_password)
    TextView btn_forget_password;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.ed_account)
    EditText ed_account;
    /**
     * Last parsed login reply; read by the handler and by loginIM.
     */
    private LoginInfo loginInfo;

    private String username;
    private String password;

    /**
     * Posting to this handler moves the IM login out of the HTTP callback and onto the main
     * thread.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 100:
                    // A missing reply or data section ends here without any toast.
                    if (loginInfo != null && loginInfo.getData() != null) {
                        LogUtil.d("极光登陆", "loginIM   ::");
                        //登陆IM聊天
                        JMessageClient.login(loginInfo.getData().getIm_account(),
                                loginInfo.getData().getIm_password(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int code, String message) {
                                        LogUtil.d("极光登陆", "登陆 111::" + message);
                                        // Success is recognised only by the exact text "Success";
                                        // the numeric code is not checked, and any other text is
                                        // shown as the reason.
                                        if ("Success".equals(message)) {
                                            ToastUtil.showLong("登陆成功");
                                            // Saving the token here is what later makes onResume
                                            // forward straight to MainActivity.
                                            PrefManager.setPrefString(Config.TOKEN,loginInfo.getData().getAccessToken());
                                            PrefManager.setPrefString(Config.LOGIN_ALIAS, loginInfo.getData().getAlias());
                                            Intent intent = new Intent(mContext, MainActivity.class);
                                            intent.putExtra(Config.LOGIN_DATA, loginInfo.getData());
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            //登陆失败，提示原因
                                            ToastUtil.showLong("登陆失败：" + message);
                                        }
                                    }
                                });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Glide loads the launcher icon cropped to a circle.
        Glide.with(this).load(R.mipmap.ic_launcher).apply(RequestOptions.circleCropTransform()).into(iv_icon);
        tv_register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_forget_password.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        JCoreInterface.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        JCoreInterface.onResume(this);
        // The empty default means a missing token keeps the user on this screen.
        String token = PrefManager.getPrefString(Config.TOKEN, "");
        //判断登录状态，存在token 则认为已登录
        if (!StringUtils.isEmpty(token)) {
            IntentUtils.startActivityAndFinish(this, MainActivity.class);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                // Both fields are read fresh on each tap, and only emptiness is checked before the
                // request.
                username = ed_account.getText().toString();
                password = ed_password.getText().toString();
                if (StringUtils.isEmpty(username)) {
                    ToastUtil.showLong("用户名不能为空...");
                    return;
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtil.showLong("输入密码不能为空...");
                    return;
                } else {
                    //登录
                    HttpUtil.login(username, password, Config.LOGIN_TYPE_NORMAL, "", new DataListener() {
                        @Override
                        public void onDataLisener(Object object) {
                            // Parsed with mGson from BaseActivity; Gson returns null for a null or
                            // empty reply, and the handler then does nothing.
                            loginInfo = mGson.fromJson((String) object, LoginInfo.class);
                            mHandler.sendEmptyMessage(100);
                        }
                    });
                }
                break;
            case R.id.btn_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued IM login so it does not run after the activity is gone.
        mHandler.removeMessages(100);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Kept so EventBus.register in onCreate finds a subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

    }

    //IM登陆
    private void loginIM(final LoginInfo.DataBean data) {
        // Registers the IM account with the credentials from loginInfo, then relies on the
        // handler's message 100 to log in.
        JMessageClient.register(loginInfo.getData().getIm_account(), loginInfo.getData().getIm_password(),
                new BasicCallback() {
                    @Override
                    public void gotResult(int code, String message) {
                        LogUtil.d("极光1:", "注册::" + message);
                        // Only the exact texts "user exist" and "Success" lead to the IM login
                        // (message 100). Any other result stops here.
                        if ("user exist".equals(message)) {
                            //直接登陆
                            mHandler.sendEmptyMessage(100);
                        } else if ("Success".equals(message)) {
                            //注册成功后在去登陆
                            mHandler.sendEmptyMessage(100);
                        }
                    }
                });
    }
}
