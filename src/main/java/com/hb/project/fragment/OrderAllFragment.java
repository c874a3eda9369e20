/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list, where each order row
 * holds a nested list of its goods. onCreateViewLazy binds the views, builds the adapter, attaches
 * the refresh and load-more listeners and then fetches the first page. getData calls
 * HttpManager.orderlist with TYPE and page_no. Its callback stores the parsed orderListInfo and
 * posts a code to mHandler, which replaces or extends the list, advances page_no and stops the
 * indicators on the handler's looper thread. A MessageEvent whose message differs from this tab's
 * position reloads the tab from page 1.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.activity.GoodsDetailsActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.OrderListInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.hb.project.view.InterceptListView;
import com.hb.project.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * Next page to request. It starts at 1 and is reset to 1 on refresh. It is incremented only
     * after a non-empty page is shown, so an empty or failed load asks for the same page again.
     */
    private int page_no = 1;
    private int page_size = 10;

    private CommonAdapter adapter;
    private List<OrderListInfo.DataBean.ListBean> listData;
    /**
     * Tab index read from the arguments; it selects TYPE and is compared with event messages in
     * onEvent.
     */
    private int position;
    /**
     * Status filter sent with every request; it stays null if position is outside 0–5.
     */
    private String TYPE;
    /**
     * Written by the network callback and read by mHandler when code 100 or 200 arrives, so it
     * always holds the most recent successful parse.
     */
    private OrderListInfo orderListInfo;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order);
        ButterKnife.bind(this, getContentView());
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // Listeners are attached before the first fetch; getData comes last because it needs TYPE
        // and the adapter built by initData.
        onRefresh();
        onLoadMore();
        getData();
    }

    private void initData() {
        listData = new ArrayList<>();

        // Bundle.getInt returns 0 when the key is absent, so a missing type falls back to the
        // all-orders tab.
        position = getArguments().getInt(Config.FREGMENT_TYPE);
        LogUtil.d("FREGMENT_TYPE", "position:::" + position);

        // Position 0 sends an empty status (no filter); 1–5 each map to one status code, the same
        // codes bindData turns into labels.
        if (position == 0) {
            TYPE = "";
        } else if (position == 1) {
            TYPE = "WAIT_BUYER_PAY";
        } else if (position == 2) {
            TYPE = "WAIT_SELLER_SEND_GOODS";
        } else if (position == 3) {
            TYPE = "WAIT_BUYER_CONFIRM_GOODS";
        } else if (position == 4) {
            TYPE = "TRADE_FINISHED";
        } else if (position == 5) {
            TYPE = "TRADE_CLOSED_BY_SYSTEM";
        }
        LogUtil.d("商品管理", "onItemClick position::" + position);

        // The adapter starts on the empty listData; mHandler later hands it each new list through
        // setData.
        adapter = new CommonAdapter<OrderListInfo.DataBean.ListBean>(getContext(), listData, R.layout.item_order_list) {
            @Override
            public void bindData(int position, ViewHolder holder, OrderListInfo.DataBean.ListBean listBean) {
                InterceptListView list_item = holder.get(R.id.list_item);
                TextView tv_id = holder.get(R.id.tv_id);
                TextView tv_status = holder.get(R.id.tv_status);
                TextView tv_place_date = holder.get(R.id.tv_place_date);
                TextView tv_pay_date = holder.get(R.id.tv_pay_date);
                TextView tv_freight = holder.get(R.id.tv_freight);//合计金额

                tv_id.setText("订单号：" + listBean.getTid());
                tv_place_date.setText("下单时间：" + DateUtils.timesOne("" + listBean.getCreated_time()));
                if (StringUtils.isEmpty(listBean.getPay_time())) {
                    tv_pay_date.setVisibility(View.GONE);
                } else {
                    tv_pay_date.setVisibility(View.VISIBLE);
                    tv_pay_date.setText("付款时间：" + DateUtils.timesOne(listBean.getPay_time()));
                }

                // For 2 goods, total 99.00 and freight 10.00 this gives "共2件商品  合计：￥99.00 (运费
                // ￥10.00)".
                String strTemp = "共" + listBean.getOrder().size() + "件商品" + "  合计：￥" + listBean.getTotal_fee() + " (运费 ￥" + listBean.getPost_fee() + ")";
                SpannableString ss = new SpannableString(strTemp);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0000);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
                RelativeSizeSpan minSizeSpan = new RelativeSizeSpan(0.8f);
                // Offsets use the first "￥", "." and "(". In the example above, 1.2x covers
                // indices 10–13 ("￥99"), 0.8x covers 13–16 (".00"), and red covers 10–17 up to the
                // "(".
                ss.setSpan(sizeSpan, strTemp.indexOf("￥"), strTemp.indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(minSizeSpan, strTemp.indexOf("."), strTemp.indexOf(".") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(colorSpan, strTemp.indexOf("￥"), strTemp.indexOf("("), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_freight.setText(ss);

                // Any status not listed leaves tv_status with whatever text it already had.
                if ("WAIT_BUYER_PAY".equals(listBean.getStatus())) {
                    tv_status.setText("待付款");
                } else if ("WAIT_SELLER_SEND_GOODS".equals(listBean.getStatus())) {
                    tv_status.setText("待发货");
                } else if ("WAIT_BUYER_CONFIRM_GOODS".equals(listBean.getStatus())) {
                    tv_status.setText("待收货");
                } else if ("TRADE_FINISHED".equals(listBean.getStatus())) {
                    tv_status.setText("已收货");
                } else if ("TRADE_CLOSED_BY_SYSTEM".equals(listBean.getStatus())) {
                    tv_status.setText("已取消");
                }
                // Each bind builds a new child adapter, so the nested list always shows this
                // order's goods.
                setChildAdapter(list_item,listBean.getOrder());
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.d("商品管理", "onItemClick position::" + position);
        Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
        // The order's tid is passed as a string under the key TID; position indexes listData, the
        // same list the adapter shows.
        intent.putExtra("TID",""+listData.get(position).getTid());
        startActivity(intent);
    }

    /**
     * Fills one order's nested list with its goods: image, title, price, model (hidden when
     * empty), quantity and a fixed freight label.
     */
    private void setChildAdapter(InterceptListView listChild, List<OrderListInfo.DataBean.ListBean.OrderBean> listBeans) {
        CommonAdapter adapter = new CommonAdapter<OrderListInfo.DataBean.ListBean.OrderBean>(getContext(), listBeans, R.layout.item_order_child_list) {
            @Override
            public void bindData(int position, ViewHolder holder, OrderListInfo.DataBean.ListBean.OrderBean listBean) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_price = holder.get(R.id.tv_price);
                TextView tv_model = holder.get(R.id.tv_model);
                TextView tv_num = holder.get(R.id.tv_num);
                TextView tv_freigh = holder.get(R.id.tv_freigh);
                Glide.with(OrderAllFragment.this.getContext()).load(listBean.getPic_path()).into(iv_icon);
                tv_title.setText(listBean.getTitle());
                tv_price.setText("￥" + listBean.getPrice());
                if (!StringUtils.isEmpty(listBean.getSpec_nature_info())) {
                    tv_model.setVisibility(View.VISIBLE);
                    tv_model.setText("型号：" + listBean.getSpec_nature_info());
                } else {
                    tv_model.setVisibility(View.GONE);
                }
                tv_num.setText("数量：X" + listBean.getNum());
                tv_freigh.setText("运费 ￥");
            }
        };
        listChild.setAdapter(adapter);
    }

    private void initView() {

    }

    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so mHandler's code 100 replaces the list instead
                // of appending.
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
        swipe_refresh.setFooterView(createFooterView());
        swipe_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current page_no, which has already moved past the last page shown.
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

    private View createFooterView() {
        // Inflated without a parent; the refresh layout attaches it as its footer.
        return inflater.inflate(R.layout.layout_footer_view, null);
    }

    private void getData() {
        // When offline, only code 300 is sent: the indicators stop and the list stays as it was.
        if (NetUtil.getNetworkState()) {
            LogUtil.d("orderlist", "===orderlist=获取订单列表==");
            // Only TYPE, page_no and page_size are filled in; page values are sent as strings.
            HttpManager.getInstance().orderlist(new HttpListener() {
                @Override
                public void onSuccess(final ResultData data, int requestCode) {
                    LogUtil.d("orderlist", "===orderlist===" + data.getDataStr());
                    try {
                        orderListInfo = mGson.fromJson(data.getDataStr(), OrderListInfo.class);
                        if (orderListInfo != null && orderListInfo.getErrorcode() == 0) {
                            // The page number chooses replace (100) or append (200): after the
                            // first page is shown page_no is 2, so a load-more result goes to 200.
                            if (page_no == 1) {
                                mHandler.sendEmptyMessage(100);
                            } else {
                                mHandler.sendEmptyMessage(200);
                            }
                        } else {
                            // A non-zero error code, a null parse or a parse exception only stops
                            // the indicators.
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
            }, "", "", TYPE, "", "", "", "", "" + page_no, "" + page_size, "", 0);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    /**
     * Text shown by code 400 when non-empty.
     */
    private String toastMsg;
    // 100: first page loaded, 200: next page loaded, 300: stop refresh/load-more indicators, 400: show toastMsg
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Each data case first queues 300, so the indicators stop once this message is
                    // handled.
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist", "===listData=100==" + orderListInfo.getData());
                    // An empty or missing first page hides the list and shows the ll_view
                    // placeholder.
                    if (orderListInfo != null && orderListInfo.getData() != null && orderListInfo.getData().getList() != null && !orderListInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        page_no++;
                        // listData now refers to the response's own list; later pages are appended
                        // to it and onItemClick reads it.
                        listData = orderListInfo.getData().getList();
                        LogUtil.d("shoplist", "===listData=100==" + listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        swipe_refresh.setVisibility(View.GONE);
                        ll_view.setVisibility(View.VISIBLE);
                    }
                    break;

                case 200:
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist", "===listData==200=" + orderListInfo.getData());
                    if (orderListInfo != null && orderListInfo.getData() != null && orderListInfo.getData().getList() != null && !orderListInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        page_no++;
                        listData.addAll(orderListInfo.getData().getList());
                        LogUtil.d("shoplist", "===listData==200=" + listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page leaves the list and page_no unchanged and shows the
                        // server's message, if any.
                        if (!StringUtils.isEmpty(orderListInfo.getMsg()))
                            ToastUtil.showLong(orderListInfo.getMsg());
                    }
                    break;

                case 300:
                    // Drops any further queued 300s, since one pass already stops both indicators.
                    mHandler.removeMessages(300);
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
                case 400:
                    mHandler.sendEmptyMessage(300);
                    if (!StringUtils.isEmpty(toastMsg))
                        ToastUtil.showLong(toastMsg);
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The event message is compared with the position as a string: tab 2 ignores "2" and
        // reloads on any other message.
        if (!("" + position).equals(event.getMsg())) {
            page_no = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped in try so a failure there cannot interrupt destruction.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
