/*
 * Shows one category of articles as a paged list, requesting 20 items at a time by category id and
 * opening a tapped item's URL in a web screen. getData requests page page_no, and the network
 * callback posts the parsed reply to mHandler tagged with the page it asked for. The handler keeps
 * a reply only while that page still equals page_no; setData then replaces the list (page 1) or
 * appends to it, and advances page_no. Pull-to-refresh and the EventBus event reset page_no to 1,
 * while push-to-load-more asks for the current page_no. Every outcome, including failure and being
 * offline, ends by posting 300 to stop both swipe indicators.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.activity.WebActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.MarketingInfo;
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

public class MarketingFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Fragment type read from the arguments; onEvent compares its text form with the event
     * message. onItemClick's parameter of the same name hides it there.
     */
    private int position;

    private CommonAdapter adapter;
    private List<MarketingInfo.DataBean.ListBean> listData;
    /**
     * Last reply accepted by mHandler; setData reads only this field, so it is assigned just
     * before each setData call.
     */
    private MarketingInfo marketingInfo;
    /**
     * This is the next page to request. While it is 1, the successful response for page 1 replaces
     * the list instead of appending to it.
     */
    private int page_no = 1;
    /**
     * Items per page, sent as text with every request.
     */
    private int page_size = 20;
    /**
     * Category id from the arguments, sent as text with every request.
     */
    private int catId;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;

    @BindView(R.id.btn_notice)
    RelativeLayout btn_notice;
    @BindView(R.id.title)
    TextView title;

    // 100: first page loaded, 200: further page loaded, 300: stop refresh / load-more indicators
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Cases 100 and 200 run the same steps. Whether setData replaces or appends depends on
        // page_no, which equals arg1 by then. Example: page_no is 1 and a reply with arg1 1
        // replaces the list, so page_no becomes 2; load-more then asks for page 2, that reply
        // (arg1 2) is appended, and page_no becomes 3.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // The indicators stop first, even when the reply is then dropped as stale.
                    mHandler.sendEmptyMessage(300);
                    // arg1 is the page the reply was requested for; a reply for any other page
                    // (one sent before a refresh reset page_no) is dropped.
                    if (msg.arg1 == page_no) {
                        marketingInfo = (MarketingInfo) msg.obj;
                        LogUtil.d("shoplist", "===listData=100==" + marketingInfo.getData());
                        setData();
                    }
                    break;
                case 200:
                    mHandler.sendEmptyMessage(300);
                    if (msg.arg1 == page_no) {
                        marketingInfo = (MarketingInfo) msg.obj;
                        setData();
                    }
                    break;
                case 300:
                    // Stops both the footer load-more spinner and the header refresh spinner,
                    // whichever one started the request.
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
            }
        }
    };


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_notice);
        ButterKnife.bind(this, getContentView());

        // Registered here and unregistered in onDestroy, so onEvent can trigger a reload for as
        // long as the fragment lives.
        EventBus.getDefault().register(this);

        // initView and initData use the bound views, so they must follow bind; initData also
        // attaches the adapter before any data arrives.
        initView();
        initData();

        // These two only install the pull and push listeners and fetch nothing; getData then loads
        // page 1.
        onRefresh();
        onLoadMore();
        getData();
    }


    private void initData() {
        listData = new ArrayList<>();

        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle; a missing key reads as 0.
        position = arguments.getInt(Config.FREGMENT_TYPE);
        catId = arguments.getInt(Config.CAT_ID);

        // The adapter starts with the empty listData; setData later hands it the current list,
        // because the replace branch swaps in a different list object.
        adapter = new CommonAdapter<MarketingInfo.DataBean.ListBean>(getContext(), listData, R.layout.item_popular_news) {
            @Override
            public void bindData(int posation, ViewHolder holder, MarketingInfo.DataBean.ListBean data) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_state = holder.get(R.id.tv_state);
                TextView tv_num = holder.get(R.id.tv_num);

                Glide.with(MarketingFragment.this.getContext())
                        .load(data.getImgurl())
                        .error(R.mipmap.ic_launcher)
                        .into(iv_icon);

                // Title and content are joined with a middle dot and parsed as HTML, so markup in
                // either is rendered rather than shown as text.
                tv_title.setText(Html.fromHtml(data.getTitle() + "·" + data.getContent()));
                tv_state.setText(data.getAuthor());
                // Appending an empty string turns the count into text; an int passed to setText
                // would be read as a string resource id.
                tv_num.setText(data.getView_count() + "");
            }

        };

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);

    }

    private void initView() {
        btn_notice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Here position is the tapped row, and it indexes listData directly because listData is
        // the list last given to the adapter.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("URL", listData.get(position).getUrl());
        intent.putExtra("title", listData.get(position).getArticle_cate());
        LogUtil.d("chb112", "=title 1=" + listData.get(position).getArticle_cate());
        startActivity(intent);
    }

    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next reply replace the list and makes any reply still
                // pending for a later page stale.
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
                // Asks for page_no as setData left it, which is the page after the last one shown;
                // after a failed request page_no is unchanged, so the same page is asked for
                // again.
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
        // Inflated with a null parent, so the layout params on the footer layout's root are not
        // applied here.
        return inflater.inflate(R.layout.layout_footer_view, null);
    }

    private void getData() {

        // When offline, the indicators are stopped and a toast is shown, and page_no stays as it
        // is.
        if (NetUtil.getNetworkState()) {
            // page_no is sent both as the page text and as the trailing int, and the callback
            // treats its id as the requested page.
            HttpManager.getInstance().infoList(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int id) {
                    LogUtil.d("infoList2", "===infoList===" + resultData.getDataStr());
                    try {
                        // The message carries the result and the page it was requested for (id).
                        MarketingInfo info = mGson.fromJson(resultData.getDataStr(), MarketingInfo.class);
                        // A null parse result, a non-zero error code and a parse exception all
                        // only stop the indicators. page_no is kept, so the next request asks for
                        // the same page.
                        if (info != null && info.getErrorcode() == 0) {
                            // The requested page decides between replace (100) and append (200).
                            if (id == 1) {
                                mHandler.obtainMessage(100, id, 0, info).sendToTarget();
                            } else {
                                mHandler.obtainMessage(200, id, 0, info).sendToTarget();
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
            }, page_no + "", page_size + "", catId + "", page_no);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Reloads page 1 only when the event's message differs from this fragment's position as
        // text.
        if (!(position + "").equals(event.getMsg())) {
            // This is the same reset as pull-to-refresh. Example: with position 2, the message "2"
            // does nothing and the message "0" reloads page 1.
            page_no = 1;
            getData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try so that an exception here cannot escape onDestroy.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sizes the ListView to show every row at once. Each row view is built fresh, measured with an
     * unspecified size (measure(0, 0)) and added to a total, then one divider height is added per
     * gap between rows. Example: three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304
     * px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    private void setData() {

        // With no data block, the list and page_no stay unchanged, but the adapter is still
        // refreshed below.
        if (marketingInfo.getData() != null) {
            if (marketingInfo.getData() != null) {
                if (marketingInfo.getData().getList() != null) {
                    if (page_no == 1) {
                        // Replace takes the parsed list object itself, so later appends grow that
                        // same list; the title is taken from the same reply.
                        listData = marketingInfo.getData().getList();
                    } else {
                        listData.addAll(marketingInfo.getData().getList());
                    }
                    title.setText(marketingInfo.getData().getArticle_cate());
                }
            }

            // Advances whenever a data block is present, even if its list is absent.
            page_no++;
            if (!StringUtils.isEmpty(marketingInfo.getMsg())) {
                ToastUtil.showLong(marketingInfo.getMsg());
            }
        }
        // listData is passed on every call because after a replace it is a different list from the
        // one the adapter was built with.
        adapter.setData(listData);
        adapter.notifyDataSetChanged();
    }


}
