/*
 * Shows shipment tracking for one order. It reads an id from the "TID" intent extra, requests the
 * tracking info through HttpManager.logistics, and fills a carrier header plus a list of tracking
 * steps. onCreate binds the views, registers with EventBus, then calls initView, initData and
 * getData in that order; getData needs the tid and the adapter that initData sets up. The success
 * callback parses the JSON with the shared mGson and applies every view change inside
 * runOnUiThread. The error code decides which view shows: the results scroll view or the ll_view
 * message panel.
 */
package com.hb.project.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hb.project.R;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.LogisticInfo;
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
 * 物流详情
 */
public class LogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_wl_status)
    TextView tv_wl_status;
    @BindView(R.id.tv_wl_gs)
    TextView tv_wl_gs;
    @BindView(R.id.tv_wl_dh)
    TextView tv_wl_dh;


    private CommonAdapter adapter;
    private String tid;
    /**
     * Starts as an empty list in initData; getData later points it at the server's list. bindData
     * reads this field rather than its data argument, so the field and the adapter's list must
     * stay the same list for the indices to match.
     */
    private List<LogisticInfo.DataBean.TrackerBean>listData;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 300:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        getData();


    }

    @Override
    public void initData() {
        // Null when the extra is absent; getData then sends the text "null", because it passes
        // ""+tid.
        tid=getIntent().getStringExtra("TID");
        listData=new ArrayList<>();
        // Rows inflate item_logistic_list, which must hold tv_content, tv_date and view1 for the
        // holder lookups below.
        adapter=new CommonAdapter<LogisticInfo.DataBean.TrackerBean>(LogisticsDetailsActivity.this,listData,R.layout.item_logistic_list) {
            @Override
            public void bindData(int position, ViewHolder holder, LogisticInfo.DataBean.TrackerBean data) {
                TextView tv_content=holder.get(R.id.tv_content);
                TextView tv_date=holder.get(R.id.tv_date);
                View view=holder.get(R.id.view1);
                // Positions map in reverse order: with 3 entries, position 0 reads index 2 and
                // position 2 reads index 0.
                if (listData.size()>0){
                    // 倒序显示，最新一条在最上方并高亮
                    tv_content.setText(listData.get(listData.size()-1-position).getAcceptStation());
                    tv_date.setText(listData.get(listData.size()-1-position).getAcceptTime());
                    // Only the top row, which is the newest entry after the reversal, gets the
                    // blue text and the selector_shape_btn_3 marker. The else branch resets color
                    // and marker on every other row, so a reused row view does not keep the
                    // highlight.
                    if (position==0){
                        tv_content.setTextColor(Color.parseColor("#46A4F9"));
                        tv_date.setTextColor(Color.parseColor("#46A4F9"));
                        view.setBackgroundResource(R.drawable.selector_shape_btn_3);
                    }else {
                        tv_content.setTextColor(Color.parseColor("#999999"));
                        tv_date.setTextColor(Color.parseColor("#999999"));
                        view.setBackgroundResource(R.drawable.selector_shape_btn_5);
                    }
                }

            }
        };
        listview.setAdapter(adapter);


    }

    @Override
    public void initView() {
        tv_title.setText("物流详情");
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.cancel:
                finish();
                break;
        }
    }

    private void getData() {
        // When there is no network, no request is made and the user only sees the toast.
        if (NetUtil.getNetworkState()) {
            LogUtil.d("logistics","===tid=="+tid);
            // onSuccess changes views only inside runOnUiThread, so they are touched on the main
            // thread whichever thread delivers the callback.
            HttpManager.getInstance().logistics(new HttpListener() {
                @Override
                public void onSuccess(ResultData data, int taskId) {
                    LogUtil.d("logistics","===logistics==="+data.getDataStr());
                    try {
                        // Parsing happens before the post to the main thread; a parse exception is
                        // caught below and printed, and the screen stays as the layout left it.
                        final LogisticInfo info=mGson.fromJson(data.getDataStr(), LogisticInfo.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Errorcode 0 shows the results scroll view and hides the message
                                // panel. Any other code does the reverse and shows the server's
                                // msg in tv_text.
                                if (info.getErrorcode()==0){
                                    ll_view.setVisibility(View.GONE);
                                    sl_view.setVisibility(View.VISIBLE);
                                    if (info.getData()!=null){
                                        tv_wl_gs.setText(info.getData().getLogi_name());
                                        // Prefixing "" hands setText a String, so the code shows
                                        // as text whatever type getLogisticCode returns.
                                        tv_wl_dh.setText(""+info.getData().getLogisticCode());

                                        // State codes are compared as strings, so "201" matches
                                        // only itself and not "2". A state outside these six
                                        // leaves tv_wl_status showing its layout text.
                                        if ("0".equals(info.getData().getState())) {
                                            tv_wl_status.setText("无轨迹");

                                        }else if ("1".equals(info.getData().getState())) {
                                            tv_wl_status.setText("已揽收");

                                        } else if ("2".equals(info.getData().getState())) {
                                            tv_wl_status.setText("在途中");

                                        }else if ("201".equals(info.getData().getState())) {
                                            tv_wl_status.setText("到达派件城市");

                                        } else if ("3".equals(info.getData().getState())) {
                                            tv_wl_status.setText("派件完成");

                                        }else if ("4".equals(info.getData().getState())) {
                                            tv_wl_status.setText("问题件");

                                        }

                                        // If the tracker list is null or empty, the adapter keeps
                                        // its initial empty list, so no rows are bound even though
                                        // the field has changed.
                                        listData=info.getData().getTracker();
                                        if (listData!=null&&!listData.isEmpty()){
                                            adapter.setData(listData);
                                            adapter.notifyDataSetChanged();
                                        }

                                    }


                                }else {
                                    ll_view.setVisibility(View.VISIBLE);
                                    sl_view.setVisibility(View.GONE);
                                    tv_text.setText(info.getMsg());
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    mHandler.sendEmptyMessage(300);

                }
            },""+tid,0);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent evnet) {

    }
}
