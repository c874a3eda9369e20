/*
 * Shows a dashboard of shop counts and routes taps to the order, after-sale and goods screens,
 * passing a tab index as an Intent extra. onCreateViewLazy inflates and binds the layout,
 * registers this fragment as the click listener, styles the refresh header and installs the pull
 * listener. getData runs on each lazy resume and on each pull. Its network callback parses the
 * JSON into the shared traceInfo field, then posts 100 or 200 to mHandler. The handler stops the
 * refresh indicators and, on 100, copies the parsed counts into the text views.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.activity.me.AftermaCoreActivity;
import com.hb.project.activity.me.GoodsManageActivity;
import com.hb.project.activity.me.OrderManageActivity;
import com.hb.project.activity.me.TransacDataActivity;
import com.hb.project.constant.Config;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.TraceInfo;
import com.hb.project.utils.IntentUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.ToastUtil;

import okhttp3.Request;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The views below are assigned by ButterKnife.bind in onCreateViewLazy and stay null until
     * then. The tv_ fields show counts from the trace response, and every btn_ field is routed
     * through onClick.
     */
    @BindView(R.id.tv_count_send)
    TextView tv_count_send;
    @BindView(R.id.tv_count_zr)
    TextView tv_count_zr;
    @BindView(R.id.tv_zr_money)
    TextView tv_zr_money;
    @BindView(R.id.tv_zr_uv)
    TextView tv_zr_uv;
    @BindView(R.id.tv_count_wfk)
    TextView tv_count_wfk;
    @BindView(R.id.tv_count_dfh)
    TextView tv_count_dfh;
    @BindView(R.id.tv_count_dsh)
    TextView tv_count_dsh;
    @BindView(R.id.tv_count_dth)
    TextView tv_count_dth;
    @BindView(R.id.tv_count_dhh)
    TextView tv_count_dhh;
    @BindView(R.id.tv_count_dth_2)
    TextView tv_count_dth_2;
    @BindView(R.id.tv_count_sj)
    TextView tv_count_sj;
    @BindView(R.id.tv_count_wsj)
    TextView tv_count_wsj;
    @BindView(R.id.tv_count_kc)
    TextView tv_count_kc;
    @BindView(R.id.btn_more_1)
    TextView btn_more_1;
    @BindView(R.id.btn_more_2)
    TextView btn_more_2;
    @BindView(R.id.btn_more_3)
    TextView btn_more_3;
    @BindView(R.id.btn_fh)
    LinearLayout btn_fh;
    @BindView(R.id.btn_zr)
    LinearLayout btn_zr;
    @BindView(R.id.btn_zr_je)
    LinearLayout btn_zr_je;
    @BindView(R.id.btn_zr_uv)
    LinearLayout btn_zr_uv;
    @BindView(R.id.btn_wfk)
    LinearLayout btn_wfk;
    @BindView(R.id.btn_dfh)
    LinearLayout btn_dfh;
    @BindView(R.id.btn_dsh)
    LinearLayout btn_dsh;
    @BindView(R.id.btn_dcl)
    LinearLayout btn_dcl;
    @BindView(R.id.btn_dhh)
    LinearLayout btn_dhh;
    @BindView(R.id.btn_dtk)
    LinearLayout btn_dtk;
    @BindView(R.id.btn_ysj)
    LinearLayout btn_ysj;
    @BindView(R.id.btn_wsj)
    LinearLayout btn_wsj;
    @BindView(R.id.btn_kc)
    LinearLayout btn_kc;
    /**
     * Pull-to-refresh container. Each exit path of getData, whether offline, failed or successful,
     * clears both its refreshing and load-more indicators.
     */
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The content view must be set before binding, and binding must run before initView,
        // initData and onRefresh. Each of those dereferences bound fields and would throw
        // NullPointerException on a null view.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        ButterKnife.bind(this, getContentView());
        initView();
        initData();
        // Despite its name, this call only installs the pull listener and does not fetch anything
        // itself.
        onRefresh();
    }

    private void initData() {
        // Header and circle background share one blue, while the progress and shadow colors are
        // set separately.
        swipe_refresh.setHeaderViewBackgroundColor(Color.parseColor("#0195ff"));
        swipe_refresh.setDefaultCircleBackgroundColor(Color.parseColor("#0195ff"));
        swipe_refresh.setDefaultCircleProgressColor(Color.RED);
        swipe_refresh.setDefaultCircleShadowColor(Color.YELLOW);

    }

    private void initView() {
        btn_more_1.setOnClickListener(this);
        btn_more_2.setOnClickListener(this);
        btn_more_3.setOnClickListener(this);

        btn_fh.setOnClickListener(this);
        btn_zr.setOnClickListener(this);
        btn_zr_je.setOnClickListener(this);
        btn_zr_uv.setOnClickListener(this);
        btn_wfk.setOnClickListener(this);
        btn_dfh.setOnClickListener(this);
        btn_dsh.setOnClickListener(this);
        btn_dcl.setOnClickListener(this);
        btn_dhh.setOnClickListener(this);
        btn_dtk.setOnClickListener(this);
        btn_ysj.setOnClickListener(this);
        btn_wsj.setOnClickListener(this);
        btn_kc.setOnClickListener(this);
    }

    /**
     * A completed pull ends in getData. The distance and enable callbacks are intentionally left
     * empty, so pulling has no other effect.
     */
    private void onRefresh(){
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    @Override
    protected void onResumeLazy() {
        // The data is refetched on every lazy resume, so counts refresh after returning from a
        // screen opened in onClick.
        super.onResumeLazy();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // btn_fh and btn_dfh open the same screen with the same index 2.
            case R.id.btn_fh:
            case R.id.btn_dfh:
                Intent orderIntent = new Intent(getContext(), OrderManageActivity.class);
                orderIntent.putExtra(Config.FRAGMENT_ITEM, 2);
                startActivity(orderIntent);
                break;
            case R.id.btn_zr:
            case R.id.btn_zr_je:
            case R.id.btn_zr_uv:
                IntentUtils.startActivity(getContext(),TransacDataActivity.class);
                break;
            case R.id.btn_more_1:
                IntentUtils.startActivity(getContext(),OrderManageActivity.class);
                break;
            case R.id.btn_more_2:
                IntentUtils.startActivity(getContext(),AftermaCoreActivity.class);
                break;
            case R.id.btn_more_3:
                IntentUtils.startActivity(getContext(),GoodsManageActivity.class);
                break;
            case R.id.btn_wfk:
                Intent wfkIntent = new Intent(getContext(), OrderManageActivity.class);
                wfkIntent.putExtra(Config.FRAGMENT_ITEM, 1);
                startActivity(wfkIntent);
                break;
            case R.id.btn_dsh:
                Intent dshIntent = new Intent(getContext(), OrderManageActivity.class);
                dshIntent.putExtra(Config.FRAGMENT_ITEM, 3);
                startActivity(dshIntent);
                break;
            case R.id.btn_dcl:
                Intent dclIntent = new Intent(getContext(), AftermaCoreActivity.class);
                dclIntent.putExtra(Config.FRAGMENT_ITEM, 1);
                startActivity(dclIntent);
                break;
            case R.id.btn_dhh:
                Intent dhhIntent = new Intent(getContext(), AftermaCoreActivity.class);
                dhhIntent.putExtra(Config.FRAGMENT_ITEM, 3);
                startActivity(dhhIntent);
                break;
            case R.id.btn_dtk:
                Intent dtkIntent = new Intent(getContext(), AftermaCoreActivity.class);
                dtkIntent.putExtra(Config.FRAGMENT_ITEM, 4);
                startActivity(dtkIntent);
                break;
            case R.id.btn_ysj:
                Intent ysjIntent = new Intent(getContext(), GoodsManageActivity.class);
                ysjIntent.putExtra(Config.FRAGMENT_ITEM, 1);
                startActivity(ysjIntent);
                break;
            case R.id.btn_wsj:
                Intent wsjIntent = new Intent(getContext(), GoodsManageActivity.class);
                wsjIntent.putExtra(Config.FRAGMENT_ITEM, 2);
                startActivity(wsjIntent);
                break;
            case R.id.btn_kc:
                Intent kcIntent = new Intent(getContext(), GoodsManageActivity.class);
                kcIntent.putExtra(Config.FRAGMENT_ITEM, 3);
                startActivity(kcIntent);
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 100 means the response parsed and errorcode was 0. 200 means the request or the
                // parsing failed, or errorcode was nonzero. Both stop the refresh and load-more
                // indicators.
                case 100:
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    // This reads the shared field at handling time, not a value captured when the
                    // message was sent.
                    if(traceInfo!=null && traceInfo.getData()!=null){
                        setTextData(traceInfo.getData());
                    }
                    break;
                case 200:
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * Each count is turned into text by string concatenation. tv_count_send and tv_count_dfh both
     * show getCountShopSend. A null dataBean leaves every view showing its previous text.
     */
    private void setTextData(TraceInfo.DataBean dataBean){
        if(dataBean!=null){
            tv_count_send.setText(""+dataBean.getCountShopSend());
            tv_count_zr.setText(""+dataBean.getCountNewTrade());
            tv_zr_money.setText(""+dataBean.getCountNewTradeFee());
            tv_zr_uv.setText(""+dataBean.getUv());
            tv_count_wfk.setText(""+dataBean.getCountShopBuyerPay());
            tv_count_dfh.setText(""+dataBean.getCountShopSend());
            tv_count_dsh.setText(""+dataBean.getCountShopRec());
            tv_count_dth.setText(""+dataBean.getCountRefund());
            tv_count_dhh.setText(""+dataBean.getCountChanging());
            tv_count_dth_2.setText(""+dataBean.getCountOnlyRefund());
            tv_count_sj.setText(""+dataBean.getCountShopOnsaleItem());
            tv_count_wsj.setText(""+dataBean.getCountShopInstockItem());
            tv_count_kc.setText(""+dataBean.getStorepolice());
        }
    }

    /**
     * Holds the last parsed response. The callback assigns it before sending 100, and mHandler
     * reads it afterwards.
     */
    private TraceInfo traceInfo;
    private void getData(){
        // When offline, no request is made. The indicators are stopped at once and a long toast is
        // shown, so a pull never stays spinning.
        if(NetUtil.getNetworkState()) {
            HttpManager.getInstance().trace(new HttpListener() {
                @Override
                public void onSuccess(ResultData result, int id) {
                    try{
                        LogUtil.v("chb111", "===trace===" + result.getDataStr());
                        // If parsing or logging throws, the exception is printed and 200 is sent.
                        traceInfo = mGson.fromJson(result.getDataStr(), TraceInfo.class);
                        // A null parse result or a nonzero errorcode sends 200. The indicators
                        // still stop, but the views keep their earlier values.
                        if(traceInfo!=null && traceInfo.getErrorcode() == 0){
                            mHandler.sendEmptyMessage(100);
                        }else{
                            mHandler.sendEmptyMessage(200);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(200);
                    }
                }
                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    // A failed request takes the same path as a bad response, so the indicators
                    // stop without the views being updated.
                    mHandler.sendEmptyMessage(200);
                }
            }, 0);
        }else{
            swipe_refresh.setLoadMore(false);
            swipe_refresh.setRefreshing(false);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }
}
