/*
 * Shows the seller's own page: a round shop logo, the shop name and mobile number, and buttons
 * that each open another screen. On lazy creation it binds the views, wires every button to
 * onClick, shows a placeholder avatar and requests the shop's basic info. A reply with error code
 * 0 is parsed into basicsInfo and posted as message 100. The handler then fills the header from
 * the shop info, or shows the server message when the shop info is missing. onDestroy cancels the
 * stored request and drops any queued messages.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hb.project.R;
import com.hb.project.activity.login.ResetPasswordActivity;
import com.hb.project.activity.SettingActivity;
import com.hb.project.activity.me.AftermaCoreActivity;
import com.hb.project.activity.me.GoodsManageActivity;
import com.hb.project.activity.me.OrderManageActivity;
import com.hb.project.activity.me.OrderSettleActivity;
import com.hb.project.activity.me.ShopMsgActivity;
import com.hb.project.activity.me.TransacDataActivity;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.BasicsInfo;
import com.hb.project.utils.IntentUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.shizhefei.fragment.LazyFragment;

import okhttp3.Call;
import okhttp3.Request;

public class MeFragment extends LazyFragment implements View.OnClickListener {

    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.btn_setting)
    RelativeLayout btn_setting;
    @BindView(R.id.btn_account)
    RelativeLayout btn_account;
    @BindView(R.id.btn_deal)
    RelativeLayout btn_deal;
    @BindView(R.id.btn_After)
    RelativeLayout btn_After;
    @BindView(R.id.btn_order)
    RelativeLayout btn_order;
    @BindView(R.id.btn_goods)
    RelativeLayout btn_goods;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.btn_settle)
    RelativeLayout btn_settle;
    @BindView(R.id.btn_shop)
    RelativeLayout btn_shop;

    /**
     * Written in the network callback and read by the handler; message 100 is sent only after it
     * is parsed with error code 0, so the handler reads it without a null check.
     */
    private BasicsInfo basicsInfo;
    /**
     * Kept so that onDestroy can cancel the request.
     */
    private Call basicsCall;

    // 100: shop info loaded
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Views are updated here, on the handler's looper thread, rather than directly in the
        // network callback.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    BasicsInfo.DataBean data = basicsInfo.getData();
                    // A missing data block or missing shop info leaves the placeholder avatar and
                    // falls back to the server's message, if there is one.
                    if (data != null && data.getShopInfo() != null) {
                        // Uses the same circular crop as the placeholder, so the real logo
                        // replaces it in the same shape.
                        RequestOptions myOptions = RequestOptions.circleCropTransform();
                        Glide.with(getActivity()).load(data.getShopInfo().getShop_logo()).apply(myOptions).into(iv_heard);
                        tv_name.setText(data.getShopInfo().getShop_name());
                        tv_mobile.setText(data.getShopInfo().getMobile());
                    } else {
                        if (!StringUtils.isEmpty(basicsInfo.getMsg())) {
                            ToastUtil.showLong(basicsInfo.getMsg());
                        }
                    }

                    break;

            }
        }
    };

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_me);
        // Views must be bound before initView and initData touch them; addData runs last, so the
        // placeholder is shown before any reply arrives.
        ButterKnife.bind(this, getContentView());

        initView();
        initData();
        addData();
    }

    private void initView() {
        btn_goods.setOnClickListener(this);
        btn_account.setOnClickListener(this);
        btn_After.setOnClickListener(this);
        btn_deal.setOnClickListener(this);
        btn_order.setOnClickListener(this);
        btn_settle.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
        btn_shop.setOnClickListener(this);
    }

    private void initData() {
        RequestOptions myOptions = RequestOptions.circleCropTransform();
        // Glide.with(this) ties the placeholder load to the fragment's lifecycle.
        Glide.with(this).load(R.mipmap.img_heard).apply(myOptions).into(iv_heard);
    }

    private void addData() {
        if (NetUtil.getNetworkState()) {
            basicsCall = HttpManager.getInstance().basicsGet(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int id) {
                    LogUtil.d("basicsGet", "===resultData===" + resultData.getDataStr());
                    try {
                        // A parse exception is only logged: no message is sent and the placeholder
                        // stays.
                        basicsInfo = new Gson().fromJson(resultData.getDataStr(), BasicsInfo.class);
                        // A non-zero error code sends nothing, so the header keeps the placeholder
                        // and no message is shown.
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
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens one activity with the current context; any other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_After:
                //售后管理
                IntentUtils.startActivity(getContext(), AftermaCoreActivity.class);
                break;
            case R.id.btn_account:
                //账户安全
                IntentUtils.startActivity(getContext(), ResetPasswordActivity.class);
                break;
            case R.id.btn_deal:
                //交易数据
                IntentUtils.startActivity(getContext(), TransacDataActivity.class);
                break;
            case R.id.btn_goods:
                //商品管理
                IntentUtils.startActivity(getContext(), GoodsManageActivity.class);
                break;
            case R.id.btn_order:
                IntentUtils.startActivity(getContext(), OrderManageActivity.class);
                break;
            case R.id.btn_setting:
                //设置
                IntentUtils.startActivity(getContext(), SettingActivity.class);
                break;
            case R.id.btn_settle:
                //订单结算
                IntentUtils.startActivity(getContext(), OrderSettleActivity.class);
                break;
            case R.id.btn_shop:
                //店铺信息
                IntentUtils.startActivity(getContext(), ShopMsgActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A shop reply still on its way or queued would load into a closed screen.
        if (basicsCall != null) {
            basicsCall.cancel();
        }
        // A null token matches everything, so every pending message and callback is removed, not
        // only message 100.
        mHandler.removeCallbacksAndMessages(null);
    }


}
