/*
 * Shows a paged list of goods, filtered by a status picked from the fragment's argument, with
 * pull-to-refresh and push-to-load-more. getData requests the current page_no through HttpManager.
 * The callback parses the JSON into goodsListInfo and sends message 100 to mHandler for the first
 * page or 200 for later ones. The handler replaces or appends the rows, advances page_no, and
 * finishes through 300, which dismisses the loading dialog and stops both swipe indicators.
 * Pull-to-refresh, each row's status button and non-matching EventBus events reset page_no to 1
 * before fetching. The views are bound and the adapter is built before any listener is set or data
 * is fetched.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.listener.DataListener;
import com.hb.project.network.HttpManager;
import com.hb.project.network.HttpUtil;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.GoodsListInfo;
import com.hb.project.utils.LoadingDialogUtil;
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

public class GoodsListFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;


    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    //列表的条目
    private List<GoodsListInfo.DataBean.ListBean> listData;
    private CommonAdapter adapter;

    /**
     * The next page to request. It starts at 1, is reset to 1 on every full reload, and advances
     * only when a non-empty page arrives.
     */
    private int page_no = 1;
    private int page_size = 10;
    /**
     * The status filter sent with each request, chosen in initData; it stays null when position is
     * outside 0 to 3.
     */
    private String TYPE;

    /**
     * The tab index from the arguments; onEvent also compares it with an event's message.
     */
    private int position;

    /**
     * Shared by all rows while binding; each row captures the current value at bind time.
     */
    private String tosale;

    /**
     * The latest parsed response. The network callback writes it and the handler cases read it.
     */
    private GoodsListInfo goodsListInfo;
    private String toastMsg;

    /**
     * The message codes are 100 for a first page, 200 for a later page, 300 to stop the loading
     * indicators, and 400 to show toastMsg.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://刷新
                    // 300 is queued first so the indicators stop whether or not the page has rows.
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist","===listData=100=="+goodsListInfo.getData());
                    // An empty first page hides the list and shows ll_view instead.
                    if (goodsListInfo.getData() != null && !goodsListInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        // For example, after page 1 loads, page_no becomes 2, so the next
                        // push-to-load-more asks for page 2.
                        page_no += 1;
                        // The list reference is replaced by the response's list, and later 200
                        // messages append to that same list.
                        listData = goodsListInfo.getData().getList();
                        LogUtil.d("shoplist","===listData=100=="+listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                            swipe_refresh.setVisibility(View.GONE);
                            ll_view.setVisibility(View.VISIBLE);
                    }

                    break;
                case 200://加载更多
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist","===listData==200="+goodsListInfo.getData());
                    if (goodsListInfo.getData() != null && !goodsListInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        page_no += 1;
                        // An empty later page leaves page_no unchanged and only shows the server's
                        // message, if there is one.
                        listData.addAll(goodsListInfo.getData().getList());
                        LogUtil.d("shoplist","===listData==200="+listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!StringUtils.isEmpty(goodsListInfo.getMsg())) {
                            ToastUtil.showLong(goodsListInfo.getMsg());
                        }
                    }
                    break;
                case 300:
                    LoadingDialogUtil.dimissLoadingDialog();
                    // Drops any further queued 300s, since several paths send it for a single
                    // request.
                    mHandler.removeMessages(300);
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);

                    break;
                case 400:
                    mHandler.sendEmptyMessage(300);
                    if (!StringUtils.isEmpty(toastMsg)) {
                        ToastUtil.showLong(toastMsg);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_goods);
        ButterKnife.bind(this, getContentView());
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        onRefresh();
        onLoadMore();
        getData();
    }

    private void initData() {
        listData = new ArrayList<>();
        // The fragment must be created with arguments. A missing key reads as 0 and selects "all".
        position = getArguments().getInt(Config.FREGMENT_TYPE);
            if (position==0){//全部
                TYPE = "all";
            }else if (position==1){//出售中
                TYPE = "onsale";
            }else if (position==2){//仓库中
                TYPE = "instock";
            }else if (position==3){//库存不足
                TYPE = "oversku";
            }
        // The adapter wraps listData and is re-pointed at the handler's list with setData on each
        // load.
        adapter = new CommonAdapter<GoodsListInfo.DataBean.ListBean>(getContext(), listData, R.layout.item_goods_list) {
            @Override
            public void bindData(final int position, ViewHolder helper, final GoodsListInfo.DataBean.ListBean data) {

                ImageView iv_icon = helper.get(R.id.iv_icon);
                TextView tv_title = helper.get(R.id.tv_title);
                TextView tv_state = helper.get(R.id.tv_state);
                TextView tv_momey = helper.get(R.id.tv_momey);
                TextView tv_data = helper.get(R.id.tv_data);
                TextView btn_action = helper.get(R.id.btn_action);


                Glide.with(getActivity()).load(data.getImage_default_id()).into(iv_icon);
                tv_title.setText(data.getTitle());
                // For example, a price of 12.5 shows as "￥12.5元".
                tv_momey.setText("￥"+data.getPrice()+"元");

                // An onsale row's button sends "tostock" and an instock row's sends "tosale". A
                // row with any other status keeps whatever value the previously bound row left in
                // tosale.
                if ("onsale".equals(data.getApprove_status())){
                    tv_state.setText("上架中");
                    btn_action.setText("下架中");
                    tv_state.setTextColor(0xff77cc43);
                    tv_state.setBackgroundResource(R.drawable.shape_bg_2);
                    tosale ="tostock";
                } else if ("instock".equals(data.getApprove_status())){
                    tv_state.setText("仓库中");
                    tv_state.setTextColor(0xffff6d25);
                    tv_state.setBackgroundResource(R.drawable.shape_bg_1);
                    btn_action.setText("上架中");
                    tosale ="tosale";
                }
                // 每个条目使用自己绑定时的操作类型
                final String itemTosale = tosale;

                // Only the exact string "1" marks a row as low on stock, which turns the text
                // orange and adds the suffix.
                if("1".equals(data.getOversku())){
                    tv_data.setTextColor(0xffff7c55);
                    tv_data.setText("库存："+data.getStore()+"（库存不足）");
                }else{
                    tv_data.setTextColor(0xff333333);
                    tv_data.setText("库存："+data.getStore());
                }


                btn_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item id is sent as a string. Whatever response comes back, the list
                        // is reloaded from page 1 through mHandler.
                        HttpUtil.itemstatus(""+data.getItem_id(), itemTosale, new DataListener() {
                            @Override
                            public void onDataLisener(Object o) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        page_no = 1;
                                        getData();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        };
        listview.setAdapter(adapter);
    }


    //刷新
    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page, so message 100 replaces the list
                // instead of appending to it.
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
                // This does not reset page_no, so it fetches the page after the last non-empty one
                // that arrived.
                getData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean pushEnable) {

            }
        });
    }

    private View createFooterView() {
        return inflater.inflate(R.layout.layout_footer_view, null);
    }

    private void getData() {
        // With no network, 300 stops the indicators at once and only a toast is shown.
        if (NetUtil.getNetworkState()) {
            HttpManager.getInstance().goodsList(new HttpListener() {
                @Override
                public void onSuccess(ResultData data, int code) {
                    LogUtil.d("goodsList", "===goodsList===" + data.getDataStr());
                    try {
                        goodsListInfo = mGson.fromJson(data.getDataStr(), GoodsListInfo.class);
                        // Only errorcode 0 counts as success. Any other code, or a null parse
                        // result, just stops the indicators and leaves the list as it is.
                        if (goodsListInfo != null && goodsListInfo.getErrorcode() == 0) {
                            // page_no is read when the response arrives, so 1 means replace (100)
                            // and anything else means append (200).
                            if (page_no==1) {
                                mHandler.sendEmptyMessage(100);
                            } else {
                                mHandler.sendEmptyMessage(200);
                            }
                        } else {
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
            },"",TYPE,page_no+"",page_size+"",0);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }
    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // Events carrying this tab's own position, e.g. "1" for tab 1, are ignored; the reload
        // starts again from page 1.
        if (!(""+position).equals(event.getMsg())){
            page_no = 1;
            getData();
        }
    }


    private void initView() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try so that a failure to unregister cannot break the fragment's teardown.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
