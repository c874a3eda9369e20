/*
 * Loads the shop's basic profile once on creation and shows its logo, name, type and other text
 * fields. getData calls basicsGet, and the callback parses the JSON reply into basicsInfo. If
 * errorcode is 0, it posts 100 to mHandler, which fills the views on the main thread, or shows the
 * reply's message when the shop section is missing. initView first shows a round launcher icon,
 * which the fetched logo replaces.
 */
package com.hb.project.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.BasicsInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.tv_dp_name)
    TextView tv_dp_name;
    @BindView(R.id.tv_dp_type)
    TextView tv_dp_type;
    @BindView(R.id.tv_dp_lm)
    TextView tv_dp_lm;
    @BindView(R.id.tv_dp_time)
    TextView tv_dp_time;
    @BindView(R.id.tv_dp_details)
    TextView tv_dp_details;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    /**
     * Parsed reply, written in the network callback and read when mHandler handles message 100.
     */
    private BasicsInfo basicsInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    BasicsInfo.DataBean dataBean = basicsInfo.getData();
                    if (dataBean != null && dataBean.getShopInfo() != null) {
                        // The same circle crop as the placeholder in initView, so the fetched logo
                        // keeps its round shape.
                        RequestOptions options = RequestOptions.circleCropTransform();
                        Glide.with(mContext).load(dataBean.getShopInfo().getShop_logo())
                                .apply(options)
                                .into(iv_logo);
                        tv_dp_name.setText(dataBean.getShopInfo().getShop_name());
                        tv_dp_type.setText(dataBean.getShopInfo().getShoptype());
                        tv_dp_lm.setText(dataBean.getShopInfo().getShopname());
                        tv_dp_details.setText(dataBean.getShopInfo().getShop_descript());
                        tv_dp_time.setText(DateUtils.timesTwo("" + dataBean.getShopInfo().getOpen_time()));
                    } else if (!StringUtils.isEmpty(basicsInfo.getMsg())) {
                        ToastUtil.showLong(basicsInfo.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        getData();
    }

    @Override
    public void initView() {
        // Placeholder shown until the shop logo loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(ShopMsgActivity.this)
                .load(R.mipmap.ic_launcher)
                .apply(options)
                .into(iv_logo);
        tv_title.setText("店铺信息");
        cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    private void getData() {
        if (NetUtil.getNetworkState()) {
            //已连接网络
            HttpManager.getInstance().basicsGet(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int code) {
                    LogUtil.d("basicsGet", "===resultData===" + resultData.getDataStr());
                    try {
                        basicsInfo = mGson.fromJson(resultData.getDataStr(), BasicsInfo.class);
                        // On a parse exception or a non-zero errorcode, nothing is posted and the
                        // views keep their initial content.
                        if (basicsInfo != null && basicsInfo.getErrorcode() == 0) {
                            mHandler.sendEmptyMessage(100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    mHandler.sendEmptyMessage(300);
                }
            }, 0);
        } else {
            //未连接网络
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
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
        }
    }

    /**
     * Gives EventBus a subscriber method, so the register call in onCreate does not throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
    }
}
