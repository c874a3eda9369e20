/*
 * Shows a paged list of settlement records from the server, with pull to refresh and push to load
 * more. getData asks for the page held in page_no, and its callback parses the JSON reply into
 * shopListInfo. It then posts a message to mHandler, which replaces the rows for page 1, appends
 * them for later pages, and stops both spinners. page_no is shared state: a refresh resets it to
 * 1, each non-empty page moves it on by one, and a reply for any other page is dropped. initData
 * must run before getData, because the handler writes through adapter and listData.
 */
package com.hb.project.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.ShopListInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSettleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;

    /**
     * Latest parsed reply, written in getData's callback and read by mHandler when the posted
     * message runs.
     */
    private ShopListInfo shopListInfo;
    private CommonAdapter adapter;
    private List<ShopListInfo.DataBean.ListBean> listData;
    /**
     * Next page to request, counting from 1; set to 1 by initData and by a refresh, and raised by
     * one after each non-empty page.
     */
    private int page_no = 1;
    private int page_size = 10;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // 300 is queued first so the spinners stop whatever the payload holds; it runs
                    // after this message is done.
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist", "===listData=100==" + shopListInfo.getData());
                    if (shopListInfo.getData() != null
                            && !shopListInfo.getData().getList().isEmpty()) {
                        // For example, a non-empty page 1 sets page_no to 2, so the next push asks
                        // for page 2.
                        page_no++;
                        // From here listData is the reply's own list, and later pages append to
                        // it.
                        listData = shopListInfo.getData().getList();
                        LogUtil.d("shoplist", "===listData=100==" + listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty full reload leaves no rows.
                        listData.clear();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 200:
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist", "===listData==200=" + shopListInfo.getData());
                    if (shopListInfo.getData() != null
                            && !shopListInfo.getData().getList().isEmpty()) {
                        // An empty later page leaves page_no as it is, so the next push asks for
                        // the same page again.
                        page_no++;
                        listData.addAll(shopListInfo.getData().getList());
                        LogUtil.d("shoplist", "===listData==200=" + listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else if (!StringUtils.isEmpty(shopListInfo.getMsg())) {
                        ToastUtil.showLong(shopListInfo.getMsg());
                    }
                    break;
                case 300:
                    // Both are cleared because a 300 can follow either a refresh or a load more.
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settle);
        // Binding must come before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        // Both listeners are attached before the first load, which asks for page 1 as set by
        // initData.
        onRefresh();
        onLoadMore();
        getData();
    }

    @Override
    public void initView() {
        tv_title.setText("订单结算");
        cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        page_no = 1;
        listData = new ArrayList<>();
        adapter = new CommonAdapter<ShopListInfo.DataBean.ListBean>(OrderSettleActivity.this, listData, R.layout.item_order_settle) {
            @Override
            public void bindData(int i, ViewHolder viewHolder, ShopListInfo.DataBean.ListBean listBean) {
                TextView tv_money = viewHolder.get(R.id.tv_money);
                TextView tv_state = viewHolder.get(R.id.tv_state);
                TextView tv_bh = viewHolder.get(R.id.tv_bh);
                TextView tv_dan = viewHolder.get(R.id.tv_dan);
                TextView tv_date = viewHolder.get(R.id.tv_date);
                tv_money.setText("￥" + listBean.getItem_fee_amount());
                tv_bh.setText("" + listBean.getSettlement_no());
                tv_dan.setText(listBean.getTradecount() + "单");
                tv_date.setText(DateUtils.timesTwo("" + listBean.getSettlement_time()));
                // A status of "1" shows the first label; any other value, null included, shows the
                // second.
                if ("1".equals(listBean.getSettlement_status())) {
                    tv_state.setText("已完成");
                } else {
                    tv_state.setText("未完成");
                }
            }
        };
        listview.setAdapter(adapter);
    }
    
    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the reply takes the replace path (100), not the
                // append path.
                page_no = 1;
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

    private void onLoadMore() {
        swipe_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses page_no as already raised by the last non-empty page.
                getData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
    }

    private void getData() {
        if (NetUtil.getNetworkState()) {
            //已连接网络
            final int page = page_no;
            HttpManager.getInstance().shoplist(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int code) {
                    LogUtil.d("shoplist", "===resultData===" + resultData.getDataStr());
                    // A reply for a page no longer asked for (a pull to refresh went out after
                    // it) is dropped; the newer request's reply stops the spinners.
                    if (page != page_no) return;
                    try {
                        shopListInfo = mGson.fromJson(resultData.getDataStr(), ShopListInfo.class);
                        if (shopListInfo != null && shopListInfo.getErrorcode() == 0) {
                            LogUtil.d("shoplist", "===shopListInfo===" + shopListInfo.getErrorcode());
                            // page_no still equals page here, so this picks replace for page 1 and
                            // append for any other page.
                            if (page_no == 1) {
                                mHandler.sendEmptyMessage(100);
                            } else {
                                mHandler.sendEmptyMessage(200);
                            }
                        } else {
                            // A null reply or a non-zero errorcode only stops the spinners and
                            // leaves the rows as they are.
                            mHandler.sendEmptyMessage(300);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(300);
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    mHandler.sendEmptyMessage(300);
                }
            }, page_no + "", page_size + "", 0);
        } else {
            //未连接网络
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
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
     * Gives EventBus a subscriber method; register throws for a class that has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
    }
}
