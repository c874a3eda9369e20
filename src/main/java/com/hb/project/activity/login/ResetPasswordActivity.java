/*
 * Collects an old password, a new one and its confirmation, checks them locally, and sends them
 * through HttpUtil.updatePwd. When the listener fires, it overwrites the stored token and login
 * alias with empty strings and relaunches LoginActivity in a new task. onCreate must inflate the
 * layout before ButterKnife binds the views. The EventBus registration made there is paired with
 * the unregister in onDestroy. A click on the cancel row closes the screen, and a click on the
 * next button runs the check-and-send path.
 */
package com.hb.project.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.hb.project.network.HttpUtil;
import com.hb.project.utils.PrefManager;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.hb.project.utils.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.ed_old_password)
    EditText ed_old_password;
    @BindView(R.id.ed_new_password)
    EditText ed_new_password;
    @BindView(R.id.ed_again_password)
    EditText ed_again_password;

    /**
     * Hold the values last read from the three fields; restPassword refills them on every click
     * before any check runs.
     */
    private String oldPassword;
    private String newPassword;
    private String againPassword;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("账户安全");
        cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_next:
                restPassword();
                break;
        }
    }

    private void restPassword() {

        againPassword = ed_again_password.getText().toString();
        newPassword = ed_new_password.getText().toString();
        oldPassword = ed_old_password.getText().toString();


        // The checks run in a fixed order and stop at the first failure: empty fields, then
        // length, then composition, then the match with the confirmation. So a 5-character new
        // password with a mismatched confirmation reports the length error, not the mismatch.
        if (StringUtils.isEmpty(oldPassword)) {
            ToastUtil.showLong("旧密码不能为空...");
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtil.showLong("新的密码不能为空...");
            return;
        }
        if (StringUtils.isEmpty(againPassword)) {
            ToastUtil.showLong("确认密码不能为空...");
            return;
        }
        // The bounds are inclusive: 6 and 20 characters pass, while "abc12" (5 characters) or a
        // 21-character value fails.
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            ToastUtil.showLong("密码不能少于6位并且不能大于20位");
            return;
        }
        // Going by their messages, these two Validator checks refuse a new password made only of
        // digits, such as "12345678", or only of letters, such as "abcdefgh"; "abc12345" gets
        // through both.
        if (Validator.isNumeric(newPassword)) {
            ToastUtil.showLong("密码不能是纯数字");
            return;
        }
        if (Validator.isChar(newPassword)) {
            ToastUtil.showLong("密码不能是纯字母");
            return;
        }
        if (!newPassword.equals(againPassword)) {
            ToastUtil.showLong("输入密码不一致，请重新输入...");
            return;
        }
        // The confirmation is sent as its own argument even though it already equals newPassword
        // here.
        HttpUtil.updatePwd(oldPassword, newPassword, againPassword, new DataListener() {
            @Override
            public void onDataLisener(Object obj) {
                // The work is posted with runOnUiThread so that the preference writes, the
                // activity start and finish run on the main thread, whichever thread HttpUtil
                // calls the listener on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Password changed: clear the session and return to login
                        PrefManager.setPrefString(Config.TOKEN, "");
                        PrefManager.setPrefString(Config.LOGIN_ALIAS, "");

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task before LoginActivity starts, so Back cannot return to a screen of
                        // the old session.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });

    }


}
