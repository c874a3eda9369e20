/*
 * Collects a feedback message with a name, email and phone number, checks them and sends them
 * through HttpUtil.submit, clearing the form when the listener is called back. onCreate sets the
 * layout, binds the views through ButterKnife, registers with EventBus, and then calls initView
 * and initData. The inputs are read only when the submit button is clicked. Meanwhile a text
 * watcher keeps a character counter under the content field up to date.
 */
package com.hb.project.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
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

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * These hold the values read by the latest submitFeedback call and are overwritten on each
     * click.
     */
    private String content;
    private String email;
    private String name;
    private String phone;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgFlag = msg.what;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView because binding searches the window's decor view. initView
        // and initData rely on the fields this fills.
        ButterKnife.bind(this);
        //注册事件   
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title.setText("意见反馈");
        cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }


    @Override
    public void initData() {
        ed_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("ed_content", "输入onTextChanged::" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("ed_content", "输入beforeTextChanged::" + s);
                // s is the text before this edit, so the toast shows for an edit made at 200
                // characters or more. Input is not blocked here.
                if (s.length() >= 200) {
                    ToastUtil.showLong("输入不能大于200字");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("ed_content", "输入afterTextChanged::" + s);
                // Uses the length after the edit, so typing the 15th character shows "15/200字".
                tv_count.setText(s.length() + "/200字");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two views given this listener in initView reach this switch.
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_next:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        content = ed_content.getText().toString();
        email = ed_email.getText().toString();
        name = ed_name.getText().toString();
        phone = ed_phone.getText().toString();
        // The content must be at least 10 characters; for example, 9 characters show the prompt
        // and nothing is sent. The checks run in order and stop at the first failure, so only one
        // toast appears.
        if (StringUtils.isEmpty(content) || content.length() < 10) {
            ToastUtil.showLong("请按要求输入内容...");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showLong("姓名不能为空...");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showLong("姓名不能为空...");
            return;
        }
        // Email and phone must be non-empty and must pass the Validator checks.
        if (StringUtils.isEmpty(email) || !Validator.isEmail(email)) {
            ToastUtil.showLong("邮箱输入有误...");
            return;
        }
        if (StringUtils.isEmpty(phone) || !Validator.isMobile(phone)) {
            ToastUtil.showLong("手机号输入有误...");
            return;
        }


        // The fields are cleared only inside the listener, so when that happens depends on
        // HttpUtil. Until then the entered text stays on screen.
        HttpUtil.submit(content, name, email, phone, new DataListener() {
            @Override
            public void onDataLisener(Object data) {
                ed_content.setText("");
                ed_email.setText("");
                ed_phone.setText("");
                ed_name.setText("");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }
}
