/*
 * Shows transaction statistics for a chosen period. Four tab buttons set a period key, and each
 * tab click sends a network request for that period. The reply is parsed with Gson in the listener
 * callback. A message to a main-thread Handler then pushes the data into a line chart, an item
 * list and four rows of per-period figures. The period key `type` is shared by click handling, the
 * request and the reply check. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.hb.project.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.chart.entity.ChartEntity;
import com.hb.project.chart.widget.LineChartNew;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.TransacDataInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.ToastUtil;
import com.hb.project.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易数据
 */

public class TransacDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate and stay null until then,
     * so nothing may touch them earlier.
     */
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    /**
     * The four period tabs: onClick maps btn_zr, btn_jr, btn_jqt and btn_jst to the keys
     * yesterday, beforday, week and month.
     */
    @BindView(R.id.btn_zr)
    LinearLayout btn_zr;
    @BindView(R.id.btn_jr)
    LinearLayout btn_jr;
    @BindView(R.id.btn_jqt)
    LinearLayout btn_jqt;
    @BindView(R.id.btn_jst)
    LinearLayout btn_jst;

    /**
     * Selection markers under the tabs; each tab click hides three of them and shows the one
     * matching the tapped tab.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * Figures for each period row: dds receives new_trade, xds new_fee and fee complete_fee. The
     * prefixes zr, qr, jqr and sqr take the yesterday, befor, week and month blocks.
     */
    @BindView(R.id.tv_zr_dds)
    TextView tv_zr_dds;
    @BindView(R.id.tv_zr_xds)
    TextView tv_zr_xds;
    @BindView(R.id.tv_zr_fee)
    TextView tv_zr_fee;

    @BindView(R.id.tv_qr_dds)
    TextView tv_qr_dds;
    @BindView(R.id.tv_qr_xds)
    TextView tv_qr_xds;
    @BindView(R.id.tv_qr_fee)
    TextView tv_qr_fee;

    @BindView(R.id.tv_jqr_dds)
    TextView tv_jqr_dds;
    @BindView(R.id.tv_jqr_xds)
    TextView tv_jqr_xds;
    @BindView(R.id.tv_jqr_fee)
    TextView tv_jqr_fee;

    @BindView(R.id.tv_sqr_dds)
    TextView tv_sqr_dds;
    @BindView(R.id.tv_sqr_xds)
    TextView tv_sqr_xds;
    @BindView(R.id.tv_sqr_fee)
    TextView tv_sqr_fee;

    @BindView(R.id.listview)
    MyListView listview;
    /**
     * Typed over SysItemInfoBean in initData; mHandler swaps in a new backing list with setData on
     * each successful reply.
     */
    private CommonAdapter adapter;
    @BindView(R.id.line_chart)
    LineChartNew line_chart;

    private boolean isTrue;
    /**
     * The last parsed reply. It is written in the HTTP callback and read later by mHandler and
     * setChat.
     */
    private TransacDataInfo transacDataInfo;
    /**
     * Current period key, sent as the request parameter; getData copies it so a reply can be
     * checked against the selection at the time it arrives.
     */
    private String type;
    private List<TransacDataInfo.DataBean.SysItemInfoBean> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transac_data);
        // Binding must come before initView, which sets listeners on bound views. initView must
        // come before getData because it sets the first period key.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        initData();
        getData();
    }


    @Override
    public void initView() {
        tv_title.setText("交易数据");
        cancel.setOnClickListener(this);


        btn_zr.setOnClickListener(this);
        btn_jr.setOnClickListener(this);
        btn_jqt.setOnClickListener(this);
        btn_jst.setOnClickListener(this);
        // Initial period key, so the first request in onCreate asks for yesterday.
        type = "yesterday";
    }

    @Override
    public void initData() {

        listData = new ArrayList<>();
        // bindData fills one row per item. Glide loads the image from pic_path, and fixed text
        // wraps price and count, so amountprice 12.5 shows as ￥12.5元 and amountnum 3 as 成交3件.
        adapter = new CommonAdapter<TransacDataInfo.DataBean.SysItemInfoBean>(this, listData, R.layout.item_transac_list) {
            @Override
            public void bindData(int i, ViewHolder holder, TransacDataInfo.DataBean.SysItemInfoBean sysItemInfoBean) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_momey = holder.get(R.id.tv_momey);
                TextView tv_data = holder.get(R.id.tv_data);

                Glide.with(mContext).load(sysItemInfoBean.getPic_path()).into(iv_icon);
                tv_title.setText(sysItemInfoBean.getTitle());
                tv_momey.setText("￥" + sysItemInfoBean.getAmountprice() + "元");
                tv_data.setText("成交" + sysItemInfoBean.getAmountnum() + "件");
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * Flattens every series in sysstat into one list of chart points. Each inner list is a time
     * and value pair: index 0 becomes a label through DateUtils.timeslashData2, and index 1 is
     * parsed as a float. A pair whose conversion throws inside the try is skipped, and the rest
     * are still plotted.
     */
    private void setChat() {
        LogUtil.d("setChat:", "--------------------------::");
        List<ChartEntity> entities = new ArrayList<>();
        if (!transacDataInfo.getData().getSysstat().isEmpty()) {
            for (TransacDataInfo.DataBean.SysstatBean bean : transacDataInfo.getData().getSysstat()) {

                List<List<String>> lists = bean.getData();
                for (List<String> longList : lists) {
                    LogUtil.d("setChat:", "longList0::" + longList.get(0));
                    LogUtil.d("setChat:", "longList1::" + longList.get(1));
                    try {
                        entities.add(new ChartEntity(DateUtils.timeslashData2("" + longList.get(0)), Float.valueOf(Float.parseFloat(longList.get(1)))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        // Receives a freshly built point list on every successful reply and plays a 1000 ms
        // animation.
        line_chart.setData(entities,true);
        line_chart.startAnimation(1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            // Each tab case sets the period, shows only its own marker and requests again. Tapping
            // the tab that is already active still sends a new request.
            case R.id.btn_zr:
                type = "yesterday";
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.btn_jr:

                type = "beforday";
                view1.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.btn_jqt:
                type = "week";
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.btn_jst:
                type = "month";
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                getData();
                break;
            default:
                break;
        }


    }

    /**
     * Checks connectivity first. When offline, it posts 300 and shows a toast without contacting
     * the server.
     */
    private void getData() {

        if (NetUtil.getNetworkState()) {
            // The callback may run after another tab click has changed type, so the key the
            // request was made with is kept here for comparison.
            final String period = type;
            HttpManager.getInstance().getStatData(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int id) {
                    LogUtil.d("getStatData", "===resultData===" + resultData.getDataStr());
                    // A reply for a period no longer selected is dropped.
                    if (!period.equals(type)) return;
                    transacDataInfo = mGson.fromJson(resultData.getDataStr(), TransacDataInfo.class);
                    // Only a non-null reply with errorcode 0 posts message 100. Other replies are
                    // stored in the field, but nothing is redrawn.
                    if (transacDataInfo != null && transacDataInfo.getErrorcode() == 0) {
                        mHandler.sendEmptyMessage(100);
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    // Failure and the offline path both post 300.
                    mHandler.sendEmptyMessage(300);
                }
            }, type, 0);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }


    //加载数据
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created with the activity on the main thread, so handleMessage runs there and may touch
        // views. It reads transacDataInfo when the message is handled, so it shows whichever response
        // was stored last.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100 means a successful reply is waiting in transacDataInfo; 300 marks failure or no
            // network.
            switch (msg.what) {
                case 100:
                    // When data is null, nothing on screen changes.
                    if (transacDataInfo.getData() != null) {
                        LogUtil.d("setChat:", "-----------basicsInfo---------------::");
                        setChat();
                        // A missing item list is replaced with an empty one, so the adapter always
                        // gets a non-null list and drops the old rows.
                        listData = transacDataInfo.getData().getSysItemInfo();
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();

                        // One reply refreshes all four period rows, whichever tab is selected. A
                        // row is set only if its block is present; otherwise it keeps its earlier
                        // values. Concatenating with an empty string turns each value into text,
                        // so 5 becomes "5".
                        if (transacDataInfo.getData().getSysDataInfo() != null) {

                            if (transacDataInfo.getData().getSysDataInfo().getYesterdayInfo() != null) {
                                tv_zr_dds.setText("" + transacDataInfo.getData().getSysDataInfo().getYesterdayInfo().getNew_trade());
                                tv_zr_xds.setText("" + transacDataInfo.getData().getSysDataInfo().getYesterdayInfo().getNew_fee());
                                tv_zr_fee.setText("" + transacDataInfo.getData().getSysDataInfo().getYesterdayInfo().getComplete_fee());
                            }

                            if (transacDataInfo.getData().getSysDataInfo().getBeforInfo() != null) {
                                tv_qr_dds.setText("" + transacDataInfo.getData().getSysDataInfo().getBeforInfo().getNew_trade());
                                tv_qr_xds.setText("" + transacDataInfo.getData().getSysDataInfo().getBeforInfo().getNew_fee());
                                tv_qr_fee.setText("" + transacDataInfo.getData().getSysDataInfo().getBeforInfo().getComplete_fee());
                            }

                            if (transacDataInfo.getData().getSysDataInfo().getWeekInfo() != null) {
                                tv_jqr_dds.setText("" + transacDataInfo.getData().getSysDataInfo().getWeekInfo().getNew_trade());
                                tv_jqr_xds.setText("" + transacDataInfo.getData().getSysDataInfo().getWeekInfo().getNew_fee());
                                tv_jqr_fee.setText("" + transacDataInfo.getData().getSysDataInfo().getWeekInfo().getComplete_fee());
                            }

                            if (transacDataInfo.getData().getSysDataInfo().getMonthInfo() != null) {
                                tv_sqr_dds.setText("" + transacDataInfo.getData().getSysDataInfo().getMonthInfo().getNew_trade());
                                tv_sqr_xds.setText("" + transacDataInfo.getData().getSysDataInfo().getMonthInfo().getNew_fee());
                                tv_sqr_fee.setText("" + transacDataInfo.getData().getSysDataInfo().getMonthInfo().getComplete_fee());
                            }
                        }
                    }
                    break;
                case 300:

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
    }

    /**
     * 将 dip 值转为对应分辨率下的 px
     *
     * @param dp
     * @return
     */
    protected float dpToPx(float dp) {
        // Multiplies by the display density, so 10 dp at density 2.0 gives 20 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

}
