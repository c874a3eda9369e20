/*
 * Shows one tab with notice, news and video lists filled from one request, and a paged article
 * list filled from a second, with pull-to-refresh and push-to-load-more. getData sends both
 * requests. Their callbacks parse the JSON and post message codes to mHandler, which applies the
 * results: 400 fills the first three adapters from popularInfo, and 100 replaces or extends the
 * article list. Every handled code except 300 also posts 300, which stops both spinners. page_no
 * is shared state: a pull refresh and a foreign EventBus event reset it to 1, and setArtiveData
 * advances it. ButterKnife must bind the views before initView and initData touch them, and the
 * fragment registers with EventBus on create and unregisters on destroy.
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
import com.bumptech.glide.RequestBuilder;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.activity.WebActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.ArticleListInfo;
import com.hb.project.response.PopularInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.hb.project.view.MyGrideView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.listview_1)
    ListView listview_1;
    @BindView(R.id.listview_2)
    ListView listview_2;
    @BindView(R.id.listview_4)
    ListView listview_4;
    /**
     * Bound to R.id.grid_view, not to a list id; it holds the video items.
     */
    @BindView(R.id.grid_view)
    MyGrideView listview_3;
    /**
     * Hosts both the pull-down refresh and the push-up load-more, so message 300 clears both
     * states together.
     */
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;
    @BindView(R.id.btn_notice)
    RelativeLayout btn_notice;
    @BindView(R.id.btn_news)
    RelativeLayout btn_news;
    @BindView(R.id.btn_video)
    RelativeLayout btn_video;
    @BindView(R.id.btn_article)
    RelativeLayout btn_article;

    /**
     * The last accepted article reply. It is written only in case 100, after the page check
     * passes.
     */
    private ArticleListInfo articleListInfo;
    /**
     * Written on the network callback before 400 is posted, then read by setData when the handler
     * runs.
     */
    private PopularInfo popularInfo;
    /**
     * These three start empty and are replaced by setData with the lists from each reply. Because
     * the reference changes, each adapter is handed the new list again.
     */
    private List<PopularInfo.DataBean.NoticeBean.ListBean> listData1;
    private List<PopularInfo.DataBean.NewsBean.ListBeanX> listData2;
    private List<PopularInfo.DataBean.VideoBean.ListBeanXX> listData3;
    /**
     * Replaced by the reply's list on page 1 and appended to on later pages.
     */
    private List<ArticleListInfo.DataBean.ListBean> listData4;
    private CommonAdapter adapter1;
    private CommonAdapter adapter2;
    private CommonAdapter adapter3;
    private CommonAdapter adapter4;
    private String toastMsg;
    /**
     * Next article page to request. It starts at 1, is reset to 1 by a reload, and grows
     * only after an article response that carries data. Page size is fixed at 20.
     */
    private int page_no = 1;
    private int page_size = 20;
    /**
     * Tab index from the fragment arguments. onEvent compares it with event text as a decimal
     * string.
     */
    private int position;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // The stop is queued as its own message, so it runs after the current message
                    // finishes applying its data.
                    mHandler.sendEmptyMessage(300);
                    // arg1 is the page the reply was requested for; a reply for any other page
                    // (one sent before a refresh reset page_no) is dropped.
                    if (msg.arg1 == page_no) {
                        articleListInfo = (ArticleListInfo) msg.obj;
                        setArtiveData();
                    }
                    break;
                case 200:
                    mHandler.sendEmptyMessage(300);
                    break;
                case 300:
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
                case 400:
                    mHandler.sendEmptyMessage(300);
                    // popularInfo is non-null here, because 400 is posted only after a non-null
                    // parse.
                    LogUtil.d("shoplist", "===listData=100==" + popularInfo.getData());
                    setData();
                    break;
            }
        }
    };

    /**
     * Order matters: binding comes first, initData creates the lists and adapters that replies
     * write into, and the listeners are installed before getData starts the first load at page 1.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_popular);
        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        initView();
        initData();
        onRefresh();
        onLoadMore();
        getData();
    }

    private void initData() {
        // Empty lists are created first, so the adapters and the click guards never see null
        // before a reply arrives.
        listData1 = new ArrayList<PopularInfo.DataBean.NoticeBean.ListBean>();
        listData2 = new ArrayList<PopularInfo.DataBean.NewsBean.ListBeanX>();
        listData3 = new ArrayList<PopularInfo.DataBean.VideoBean.ListBeanXX>();
        listData4 = new ArrayList<ArticleListInfo.DataBean.ListBean>();

        // Bundle.getInt yields 0 when the key is absent, but this line requires the fragment to
        // have arguments.
        position = getArguments().getInt(Config.FREGMENT_TYPE);

        // Notice rows show the title, plus modified_time turned into a string and formatted by
        // DateUtils.timesTwo.
        adapter1 = new CommonAdapter<PopularInfo.DataBean.NoticeBean.ListBean>(getContext(), listData1, R.layout.item_popular_notice) {
            @Override
            public void bindData(int position, ViewHolder holder, PopularInfo.DataBean.NoticeBean.ListBean data) {
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_text = holder.get(R.id.tv_text);
                TextView btn_date = holder.get(R.id.btn_date);

                tv_title.setText(data.getTitle());
                btn_date.setText(DateUtils.timesTwo("" + data.getModified_time()));
            }
        };

        // The image comes from imgurl, with the launcher icon shown on error. The title and
        // content are joined by a middle dot and parsed as HTML. The view count is concatenated
        // onto "", because an int passed to setText is taken as a string resource id.
        adapter2 = new CommonAdapter<PopularInfo.DataBean.NewsBean.ListBeanX>(getContext(), listData2, R.layout.item_popular_news) {
            @Override
            public void bindData(int position, ViewHolder holder, PopularInfo.DataBean.NewsBean.ListBeanX data) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_state = holder.get(R.id.tv_state);
                TextView tv_num = holder.get(R.id.tv_num);

                Glide.with(PopularFragment.this.getContext()).load(data.getImgurl()).error(R.mipmap.ic_launcher).into(iv_icon);
                tv_title.setText(Html.fromHtml(data.getTitle() + "·" + data.getContent()));
                tv_state.setText(data.getAuthor());
                tv_num.setText("" + data.getView_count());
            }
        };

        // Video rows use the same binding as news rows, only with the video item layout.
        adapter3 = new CommonAdapter<PopularInfo.DataBean.VideoBean.ListBeanXX>(getContext(), listData3, R.layout.item_popular_video) {
            @Override
            public void bindData(int position, ViewHolder holder, PopularInfo.DataBean.VideoBean.ListBeanXX data) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_state = holder.get(R.id.tv_state);
                TextView tv_num = holder.get(R.id.tv_num);

                Glide.with(PopularFragment.this.getContext()).load(data.getImgurl()).error(R.mipmap.ic_launcher).into(iv_icon);
                tv_title.setText(Html.fromHtml(data.getTitle() + "·" + data.getContent()));
                tv_state.setText(data.getAuthor());
                tv_num.setText("" + data.getView_count());
            }
        };

        // Article rows repeat the news binding with their own layout. The list is replaced on page
        // 1 and grows on later pages.
        adapter4 = new CommonAdapter<ArticleListInfo.DataBean.ListBean>(getContext(), listData4, R.layout.item_popular_article) {
            @Override
            public void bindData(int position, ViewHolder holder, ArticleListInfo.DataBean.ListBean data) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);
                TextView tv_state = holder.get(R.id.tv_state);
                TextView tv_num = holder.get(R.id.tv_num);

                Glide.with(PopularFragment.this.getContext()).load(data.getImgurl()).error(R.mipmap.ic_launcher).into(iv_icon);
                tv_title.setText(Html.fromHtml(data.getTitle() + "·" + data.getContent()));
                tv_state.setText(data.getAuthor());
                tv_num.setText("" + data.getView_count());
            }
        };

        listview_1.setAdapter(adapter1);
        listview_2.setAdapter(adapter2);
        listview_3.setAdapter(adapter3);
        listview_4.setAdapter(adapter4);
    }

    private void initView() {
        btn_article.setOnClickListener(this);
        btn_news.setOnClickListener(this);
        btn_notice.setOnClickListener(this);
        btn_video.setOnClickListener(this);

        // Each list opens its row in WebActivity. The isEmpty guard avoids get on an empty list;
        // notices always use a fixed title, while the other lists use the row's article_cate.
        listview_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!listData1.isEmpty()) {
                    onClickViewItem(listData1.get(position).getUrl(), "公告");
                }
            }
        });

        listview_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!listData2.isEmpty()) {
                    onClickViewItem(listData2.get(position).getUrl(), listData2.get(position).getArticle_cate());
                }
            }
        });

        listview_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!listData3.isEmpty()) {
                    onClickViewItem(listData3.get(position).getUrl(), listData3.get(position).getArticle_cate());
                }
            }
        });

        listview_4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!listData4.isEmpty()) {
                    onClickViewItem(listData4.get(position).getUrl(), listData4.get(position).getArticle_cate());
                }
            }
        });
    }

    /**
     * The URL and title go to WebActivity under the extra keys "URL" and "title".
     */
    private void onClickViewItem(String url, String title) {
        Intent it = new Intent(getContext(), WebActivity.class);
        it.putExtra("URL", url);
        it.putExtra("title", title);
        startActivity(it);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_notice:
                break;
            case R.id.btn_article:
                break;
            case R.id.btn_news:
                break;
            case R.id.btn_video:
                break;
        }
    }

    /**
     * A pull resets page_no to 1 before getData, so the article reply replaces the list instead of
     * appending to it. The distance and enable callbacks do nothing.
     */
    private void onRefresh() {
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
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

    /**
     * A push calls getData with the current page_no, which setArtiveData has already moved past
     * the last loaded page. For example, after the first load page_no is 2, so a push asks for
     * page 2.
     */
    private void onLoadMore() {
        swipe_refresh.setFooterView(createFooterView());
        swipe_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
        // Inflating with a null parent means the footer's root layout attributes are not applied
        // against a parent.
        return inflater.inflate(R.layout.layout_footer_view, null);
    }

    /**
     * The two requests run independently when the network is up: the popular request uses request
     * code 0, and the article request sends page_no and page_size as strings. When offline, only
     * the spinners are stopped and a toast is shown.
     */
    private void getData() {
        if (NetUtil.getNetworkState()) {
            HttpManager.getInstance().shopindex(new HttpListener() {
                @Override
                public void onSuccess(ResultData result, int tag) {
                    LogUtil.d("shopindex", "===shopindex===" + result.getDataStr());
                    try {
                        popularInfo = mGson.fromJson(result.getDataStr(), PopularInfo.class);
                        // 400 is posted only for a parsed body with errorcode 0; otherwise 300
                        // stops the spinner, as it does for a parse exception.
                        if (popularInfo != null && popularInfo.getErrorcode() == 0) {
                            mHandler.sendEmptyMessage(400);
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
            }, 0);

            // page_no is read when the request is sent. If a refresh resets it later, the page
            // check in case 100 catches the mismatch.
            HttpManager.getInstance().articleList(new HttpListener() {
                @Override
                public void onSuccess(ResultData result, int tag) {
                    LogUtil.d("articleList", "===articleList===" + result.getDataStr());
                    try {
                        ArticleListInfo info = mGson.fromJson(result.getDataStr(), ArticleListInfo.class);
                        // Same rule as the popular request, with 100 for success carrying the
                        // reply and its page (the requestCode). Each request posts its own stop
                        // message, so one load can deliver 300 twice.
                        if (info != null && info.getErrorcode() == 0) {
                            // obtainMessage puts tag into arg1 and the parsed reply into obj,
                            // leaving arg2 at 0.
                            mHandler.obtainMessage(100, tag, 0, info).sendToTarget();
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
            }, page_no + "", page_size + "", page_no);
        } else {
            // Stopping the spinners here matters, because no request runs that would stop them
            // later.
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }

    }

    /**
     * ThreadMode.MAIN makes the page_no reset and getData run on the main thread, the same thread
     * as the handler. For example, with position 2 an event with text "2" is ignored, while "0"
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // An event whose text equals this tab's own position is ignored; any other text reloads
        // both requests from page 1.
        if (!("" + position).equals(event.getMsg())) {
            page_no = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A failure to unregister is only printed, so destruction carries on.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes a list to show every row without scrolling. Each row is measured with MeasureSpec 0,
     * which is UNSPECIFIED, and the heights are summed with one divider between each pair of rows.
     * Example: 3 rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304. An empty adapter gives
     * 0, because max(-1, 0) is 0.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * A section missing from the reply keeps its previous list, while a present one replaces it.
     * The reply message is shown as a toast when it is non-empty. Only lists 1 and 2 are resized
     * afterwards; the grid is not.
     */
    private void setData() {
        if (popularInfo.getData() != null && popularInfo.getData() != null) {
            if (popularInfo.getData().getNotice() != null) {
                listData1 = popularInfo.getData().getNotice().getList();
            }
            if (popularInfo.getData().getNews() != null) {
                listData2 = popularInfo.getData().getNews().getList();
            }
            if (popularInfo.getData().getVideo() != null) {
                listData3 = popularInfo.getData().getVideo().getList();
            }

            if (!StringUtils.isEmpty(popularInfo.getMsg())) {
                ToastUtil.showLong(popularInfo.getMsg());
            }
        }

        LogUtil.d("listData1", "listData1::" + listData1.size());
        LogUtil.d("listData1", "listData2::" + listData2.size());

        adapter1.setData(listData1);
        adapter2.setData(listData2);
        adapter3.setData(listData3);

        setListViewHeightBasedOnChildren(listview_1);
        setListViewHeightBasedOnChildren(listview_2);
    }

    /**
     * Example: page 1 returns 20 items, listData4 becomes that list and page_no becomes 2. Page 2
     * then appends 20 more, giving 40, and page_no becomes 3. page_no does not move when the data
     * is null, so the next push asks for the same page again.
     */
    private void setArtiveData() {
        if (articleListInfo.getData() != null && articleListInfo.getData() != null) {
            if (page_no == 1) {
                listData4 = articleListInfo.getData().getList();
            } else {
                listData4.addAll(articleListInfo.getData().getList());
            }
            page_no++;
        }
        adapter4.setData(listData4);
        setListViewHeightBasedOnChildren(listview_4);
    }
}
