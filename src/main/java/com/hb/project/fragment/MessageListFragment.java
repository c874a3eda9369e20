/*
 * Shows one notification type as a paged list inside a pull-and-push swipe layout.
 * onCreateViewLazy finds the views, builds the adapter, installs both gesture listeners and asks
 * for page 1. Every request goes through getData, whose reply is parsed into notifyMsgInfo and
 * routed to mHandler: message 100 replaces the list, 200 appends to it, and both first post 300 to
 * stop the spinners. page_no is shared state that names the next page to fetch and decides which
 * of the two paths a reply takes.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.constant.Config;
import com.hb.project.listener.DataListener;
import com.hb.project.network.HttpUtil;
import com.hb.project.response.NotifyMsgInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 通知消息: the server's notifications of this tab's type, newest first, 10 a page;
 * pull-to-refresh restarts at page 1, push-to-load-more appends the next page.
 */
public class MessageListFragment extends BaseFragment {

    private ListView listview;
    private SuperSwipeRefreshLayout swipe_refresh;
    private LinearLayout ll_view;

    private List<NotifyMsgInfo.DataBean.ListBean> listData;
    private CommonAdapter<NotifyMsgInfo.DataBean.ListBean> adapter;

    /**
     * Next page to request. It rises by one after each non-empty reply and is reset to 1 by a
     * pull. Example: it starts at 1; the first page arrives, so it becomes 2; a push loads page 2
     * and makes it 3; a pull sets it back to 1.
     */
    private int page_no = 1;
    private int page_size = 10;
    /**
     * Notice type sent with every request: the tab argument turned into text, so 2 becomes "2".
     */
    private String TYPE;
    /**
     * Latest parsed reply. The getData callback writes it and the handler reads it when it runs.
     */
    private NotifyMsgInfo notifyMsgInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reply routing: 100 for a page-1 reply, 200 for a later page, and 300 to end any
            // refresh or load-more animation.
            switch (msg.what) {
                case 100://刷新
                    // Posted first so the spinner stops whether or not the reply had rows.
                    mHandler.sendEmptyMessage(300);
                    // An empty first page hides the swipe layout and shows ll_view instead. A
                    // non-empty one does the reverse, so the empty view goes away once data comes.
                    if (notifyMsgInfo.getData() != null && !notifyMsgInfo.getData().getList().isEmpty()) {
                        swipe_refresh.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        page_no += 1;
                        // The reply's own list becomes the backing list, so later pages are
                        // appended to it.
                        listData = notifyMsgInfo.getData().getList();
                        adapter.setData(listData);
                    } else {
                        swipe_refresh.setVisibility(View.GONE);
                        ll_view.setVisibility(View.VISIBLE);
                    }
                    break;
                case 200://加载更多
                    mHandler.sendEmptyMessage(300);
                    if (notifyMsgInfo.getData() != null && !notifyMsgInfo.getData().getList().isEmpty()) {
                        page_no += 1;
                        // Appends rather than replaces. An empty later page leaves page_no
                        // unchanged, so the next push asks for the same page again, and the
                        // server's msg is shown if there is one.
                        listData.addAll(notifyMsgInfo.getData().getList());
                        adapter.setData(listData);
                    } else if (!StringUtils.isEmpty(notifyMsgInfo.getMsg())) {
                        ToastUtil.showLong(notifyMsgInfo.getMsg());
                    }
                    break;
                case 300:
                    // Drops any further queued 300 messages, so a burst of replies stops the
                    // spinners only once.
                    mHandler.removeMessages(300);
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_message_list);
        listview = (ListView) findViewById(R.id.listview);
        swipe_refresh = (SuperSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        // initData sets the adapter on listview, so the views must be found first. getData runs
        // last, after page_no and both listeners are in place.
        initData();
        onRefresh();
        onLoadMore();
        getData();
    }

    private void initData() {
        listData = new ArrayList<>();
        // The tab position is the server's notice type: 0 全部, 1 交易, 2 物流, 3 售后.
        TYPE = "" + getArguments().getInt(Config.FREGMENT_TYPE);
        adapter = new CommonAdapter<NotifyMsgInfo.DataBean.ListBean>(getContext(), listData, R.layout.item_notify_msg) {
            @Override
            public void bindData(int position, ViewHolder holder, NotifyMsgInfo.DataBean.ListBean data) {
                ((TextView) holder.get(R.id.tv_title)).setText(data.getTitle());
                ((TextView) holder.get(R.id.tv_content)).setText(data.getContent());
                ((TextView) holder.get(R.id.tv_time)).setText(DateUtils.timesOne("" + data.getCreated_time()));
            }
        };
        listview.setAdapter(adapter);
    }

    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always starts over at page 1, so its reply takes the replace path (100).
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
                // Uses the current page_no, which already points one past the last page shown.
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
        // HttpUtil.notice hands its strings on as type, read, page_no and page_size; it toasts
        // itself when offline.
        HttpUtil.notice(TYPE, "", page_no + "", page_size + "", new DataListener() {
            @Override
            public void onDataLisener(Object data) {
                notifyMsgInfo = mGson.fromJson("" + data, NotifyMsgInfo.class);
                // The route is chosen by page_no when the reply arrives: 1 means replace, and
                // anything higher means append.
                mHandler.sendEmptyMessage(page_no == 1 ? 100 : 200);
            }
        });
    }
}
