/*
 * Shows a paged list of on-sale goods and lets the user pick one to hand back to the calling chat
 * screen as an activity result. getData fetches each page. Its network callback only parses the
 * reply and posts a code to mHandler. The handler replaces the list for the first page (100) or
 * appends for later pages (200), and each of these codes ends by posting 300, which stops the
 * refresh and load-more spinners. page_no is shared between requests and the handler:
 * pull-to-refresh resets it to 1, and it moves forward only after a non-empty page is shown.
 */
package com.hb.project.activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.hb.chat.activity.ChatActivity;
import com.hb.chat.utils.JGAppUtils;
import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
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

/*商品推荐-----在线客服使用*/
public class GoodsRecomActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Set in initData and passed to Glide when each row loads its image.
     */
    private Context context;

    /**
     * Next page to request, starting at 1; for example, after pages 1 and 2 have arrived it is 3.
     */
    private int page_no = 1; //加载页
    private int page_size = 10; //加载页条目
    /**
     * Goods type sent with every list request; initData fixes it to "onsale".
     */
    private String TYPE;  //加载type
    private List<GoodsListInfo.DataBean.ListBean> listData;
    private CommonAdapter adapter;
    private String toastMsg;
    private String tosale;

    /**
     * Last parsed reply, written by the network callback and read by mHandler when it handles 100
     * or 200.
     */
    private GoodsListInfo goodsListInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settle);//订单结算的布局
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Runs before the first getData because it sets TYPE for the request and creates the list
        // and adapter that the reply fills.
        initData();
        onRefresh();//刷新
        onLoadMore(); //加载更多
        // Loads page 1 at start; the two listeners above only answer later gestures.
        getData();
    }

    @Override
    public void initView() {
        tv_title.setText("商品推荐");
        cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        context = this;
        TYPE = "onsale"; //在售商品
        listData = new ArrayList<>();
        // Each row binds image, title and a price shown as "￥<price>元"; for example, a price of
        // 12.5 reads ￥12.5元.
        adapter = new CommonAdapter<GoodsListInfo.DataBean.ListBean>(this, listData, R.layout.item_recommended_list) {
            @Override
            public void bindData(int position, ViewHolder holder, final GoodsListInfo.DataBean.ListBean data) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_momey = holder.get(R.id.tv_momey);
                TextView tv_data = holder.get(R.id.tv_data);
                TextView btn_action = holder.get(R.id.btn_action);
                Glide.with(context).load(data.getImage_default_id()).into(iv_icon);
                tv_title.setText(data.getTitle());
                tv_momey.setText("￥" + data.getPrice() + "元");
                // Choosing a row sends its id, image, price and title back under the JGAppUtils
                // keys with result code ChatActivity.RESULT_GOODS and closes the screen, so the
                // caller reads the pick in its result callback.
                btn_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("chb_custom", "--商品推荐-getImage_default_id-" + data.getImage_default_id());
                        Intent intent = new Intent();

                        intent.putExtra(JGAppUtils.MSG_GOODS_ID, data.getItem_id());

                        intent.putExtra(JGAppUtils.MSG_GOODS_IMG, data.getImage_default_id());
                        intent.putExtra(JGAppUtils.MSG_GOODS_PRICE, data.getPrice());
                        intent.putExtra(JGAppUtils.MSG_GOODS_NAME, data.getTitle());
                        setResult(ChatActivity.RESULT_GOODS, intent);
                        finish();
                    }
                });
            }
        };
        listview.setAdapter(adapter);
    }

    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the reply goes through case 100 and replaces
                // the list instead of appending.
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
                // Load-more asks for page_no as it stands, which the last non-empty page has
                // already advanced.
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

    /**
     * Requests page page_no of TYPE with page_size items and reports the outcome only through
     * mHandler codes; no network, parse errors and failed requests each post 300 so the spinners
     * stop.
     */
    private void getData() {
        if (NetUtil.getNetworkState()) {
            // Snapshot of the requested page, compared with page_no when the reply comes back.
            final int page = page_no;
            /*商品列表*/
            HttpManager.getInstance().goodsList(new HttpListener() {
                @Override
                public void onSuccess(ResultData data, int code) {
                    LogUtil.d("goodsList", "===goodsList===" + data.getDataStr());
                    // A reply for a page no longer asked for (a pull to refresh went out after
                    // it) is dropped; the newer request's reply stops the indicators.
                    if (page != page_no) return;
                    try {
                        goodsListInfo = mGson.fromJson(data.getDataStr(), GoodsListInfo.class);
                        // An errorcode of 0 is the only reply treated as success; if page_no is
                        // still 1 it is a first page and 100 replaces the list, otherwise 200
                        // appends.
                        if (goodsListInfo != null && goodsListInfo.getErrorcode() == 0) {
                            if (page_no == 1) {
                                mHandler.sendEmptyMessage(100);
                            } else {
                                mHandler.sendEmptyMessage(200);
                            }
                        } else {
                            mHandler.sendEmptyMessage(300);
                        }
                    } catch (Exception e) {
                        // A malformed body is handled like a failed request.
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(300);
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    mHandler.sendEmptyMessage(300);
                }
            }, "", TYPE, page_no + "", page_size + "", 0);


        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }

    /**
     * Created without a Looper, so it runs on the thread that builds the activity, the main
     * thread; all list and view changes go through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:

                    // Queued rather than run now, so the spinners stop after this case finishes.
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist", "===listData=100==" + goodsListInfo.getData());
                    if (goodsListInfo.getData() != null && !goodsListInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        // Advanced only when the page has items, so a load-more after 10 items on
                        // page 1 asks for page 2.
                        page_no++;
                        // Holds the reply's own list, which case 200 later appends to.
                        listData = goodsListInfo.getData().getList();
                        LogUtil.d("shoplist", "===listData=100==" + listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page swaps the list for ll_view, the empty state.
                        swipe_refresh.setVisibility(View.GONE);
                        ll_view.setVisibility(View.VISIBLE);
                    }
                    break;
                case 200:

                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist", "===listData==200=" + goodsListInfo.getData());
                    if (goodsListInfo.getData() != null && !goodsListInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        page_no++;
                        listData.addAll(goodsListInfo.getData().getList());
                        LogUtil.d("shoplist", "===listData==200=" + listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page leaves page_no as it is, so the next push asks for
                        // the same page again; the server's message, if any, is shown.
                        if (!StringUtils.isEmpty(goodsListInfo.getMsg())) {
                            ToastUtil.showLong(goodsListInfo.getMsg());
                        }
                    }
                    break;

                case 300:
                    LoadingDialogUtil.dimissLoadingDialog();
                    // Drops any other queued 300 so the stop work runs once.
                    mHandler.removeMessages(300);
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;

                case 400:
                    // Shows toastMsg when set, then stops the spinners like the other codes.
                    mHandler.sendEmptyMessage(300);
                    if (!StringUtils.isEmpty(toastMsg)) {
                        ToastUtil.showLong(toastMsg);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops holding this activity.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

    }
}
