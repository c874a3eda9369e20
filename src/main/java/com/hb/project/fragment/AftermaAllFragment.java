/*
 * Shows a paged, pull-to-refresh list of after-sales requests for one status tab, loads pages from
 * the server and opens a details screen when a row is tapped. The tab index in the arguments picks
 * a status filter string, which getData sends together with page_no and page_size. The network
 * callback parses the reply into a shared field and posts a code to mHandler, which replaces the
 * list for page 1, appends for later pages, and ends by stopping the refresh and load-more
 * indicators. page_no is the shared cursor: a refresh or an event resets it to 1, and each
 * non-empty page advances it. A MessageEvent from EventBus triggers a reload unless it names this
 * tab.
 */
package com.hb.project.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.hb.project.R;
import com.hb.project.activity.AftermaDetailsActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.constant.Config;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.AftersalesInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.LogUtil;
import com.hb.project.utils.NetUtil;
import com.hb.project.utils.StringUtils;
import com.hb.project.utils.ToastUtil;
import com.hb.project.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AftermaAllFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipe_refresh;
    private CommonAdapter adapter;
    /**
     * The rows shown by the adapter; after a first-page load it becomes the response's own list
     * object, so later appends and clears act on that list.
     */
    private List<AftersalesInfo.DataBean.ListBean> listData;
    private AftersalesInfo aftersalesInfo;
    private String toastMsg;
    /**
     * Tab index read from the arguments; it is also compared with incoming MessageEvent payloads.
     */
    private int position;
    /**
     * Status filter sent with each request, derived from position in initData.
     */
    private String TYPE;
    /**
     * page_no is the next page to request and starts at 1; page_size asks for 10 rows per page.
     */
    private int page_no=1,page_size=10;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The base call sets its own layout and creates mGson; setContentView below replaces that
        // layout, and getData's callback needs mGson, so the super call has to come first.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order);
        // Binding fills listview and swipe_refresh, which initData, onRefresh and onLoadMore use,
        // so it has to run before them.
        ButterKnife.bind(this, getContentView());
        // Registration needs the @Subscribe method onEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // initData has to run before getData because it sets TYPE and creates the adapter that the
        // first response fills.
        initData();
        onRefresh();
        onLoadMore();
        // Loads at start while page_no is still 1, so the reply takes the replace path.
        getData();
    }

    private void initView() {

    }

    private void initData() {
        listData=new ArrayList<>();

        // getArguments must be non-null, so the fragment needs arguments holding
        // Config.FREGMENT_TYPE.
        position = getArguments().getInt(Config.FREGMENT_TYPE);
        LogUtil.d("FREGMENT_TYPE","position:::"+position);
        // Maps the tab index to a filter: 0 gives an empty filter, 1 to 4 give "0", "1", "2" and
        // "8", and 5 gives "3-4-6-7"; any other index leaves TYPE null.
        if(position==0){
            TYPE="";
        }else if(position==1){
            TYPE="0";
        }else if(position==2){
            TYPE="1";
        }else if(position==3){
            TYPE="2";
        }else if(position==4){
            TYPE="8";
        }else if(position==5){
            TYPE="3-4-6-7";
        }
        LogUtil.d("商品管理","onItemClick position::"+position);

        // The adapter starts on the empty listData and is pointed at the current list with setData
        // each time a page arrives.
        adapter = new CommonAdapter<AftersalesInfo.DataBean.ListBean>(getContext(), listData,
                R.layout.item_after_list) {
            @Override
            public void bindData(int position, ViewHolder holder, AftersalesInfo.DataBean.ListBean bean) {
                TextView tvId = holder.get(R.id.tv_id);
                TextView tvStatus = holder.get(R.id.tv_status);
                TextView tvSqDate = holder.get(R.id.tv_sq_date);
                ImageView ivIcon = holder.get(R.id.iv_icon);
                TextView tvTitle = holder.get(R.id.tv_title);
                TextView tvPrice = holder.get(R.id.tv_price);
                TextView tvModel = holder.get(R.id.tv_model);
                TextView tvNum = holder.get(R.id.tv_num);
                TextView tvTk = holder.get(R.id.tv_tk);
                TextView tvFreigh = holder.get(R.id.tv_freigh);

                tvId.setText("订单号："+bean.getTid());
                tvSqDate.setText("申请时间："+DateUtils.timedate(bean.getCreated_time()+""));
                // Status text depends on aftersales_type and progress; for example REFUND_GOODS
                // with progress "8" shows 待退款, while EXCHANGING_GOODS with "4" shows 已完成. A
                // progress value or type with no branch here sets no status or type text.
                if("REFUND_GOODS".equals(bean.getAftersales_type())){//退货退款
                    if("0".equals(bean.getProgress())){
                        tvStatus.setText("待审核");
                    }else if("1".equals(bean.getProgress())){
                        tvStatus.setText("待寄回");
                    }else if("2".equals(bean.getProgress())){
                        tvStatus.setText("待处理");
                    }else if("3".equals(bean.getProgress())||"6".equals(bean.getProgress())){
                        tvStatus.setText("已驳回");
                    }else if("8".equals(bean.getProgress())){
                        tvStatus.setText("待退款");
                    }else if("7".equals(bean.getProgress())){
                        tvStatus.setText("已完成");
                    }
                    tvTk.setText("退货退款");
                }else if("EXCHANGING_GOODS".equals(bean.getAftersales_type())){//换货
                    if("0".equals(bean.getProgress())){
                        tvStatus.setText("待审核");
                    }else if("1".equals(bean.getProgress())){
                        tvStatus.setText("待寄回");
                    }else if("2".equals(bean.getProgress())){
                        tvStatus.setText("待处理");
                    }else if("3".equals(bean.getProgress())){
                        tvStatus.setText("已驳回");
                    }else if("4".equals(bean.getProgress())){
                        tvStatus.setText("已完成");
                    }
                    tvTk.setText("换货");
                }


                // Image, price and model all read bean.getSku(), so each row needs a non-null sku.
                Glide.with(AftermaAllFragment.this.getContext()).load(bean.getSku().getPic_path()).into(ivIcon);
                tvTitle.setText(bean.getTitle());
                tvPrice.setText("￥"+bean.getSku().getPrice());
                // The model line is hidden when spec_nature_info is empty, so rows without a model
                // show no blank label.
                if(!StringUtils.isEmpty(bean.getSku().getSpec_nature_info())){
                    tvModel.setVisibility(View.VISIBLE);
                    tvModel.setText("型号："+bean.getSku().getSpec_nature_info());
                }else {
                    tvModel.setVisibility(View.GONE);
                }
                tvNum.setText("数量：X"+bean.getNum());
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LogUtil.d("商品管理","onItemClick position::"+position);
        Intent intent=new Intent(getContext(),AftermaDetailsActivity.class);
        // position indexes listData directly, so it has to be the list the adapter is showing;
        // aftersales_bn is passed on as a string extra.
        intent.putExtra("aftersales_bn", ""+listData.get(position).getAftersales_bn());
        startActivity(intent);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(){
        swipe_refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1, so the reply is handled as case 100 and replaces
                // the list.
                page_no=1;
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
     * 加载更多
     */
    private void onLoadMore(){
        //这里设置创建foot
        swipe_refresh.setFooterView(createFooterView());
        //加载更多监听
        swipe_refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests page page_no without changing it; the handler advances it only when the
                // page has rows. For example, after a first page of 10 rows page_no is 2, so this
                // asks for page 2.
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
    //给SuperSwipeRefreshLayout指定FooterView
    private View createFooterView(){
        // Inflated without a parent, so the footer takes no layout params from a container.
        return inflater.inflate(R.layout.layout_footer_view, null);
    }

    /**
     * Runs on the Looper of the thread that created the fragment, so network callbacks hand over
     * their results by message code and all list and adapter changes happen on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Replaces the list with the response's list object, which later load-more pages
                // are appended to. page_no advances only on a non-empty page, so an empty first
                // page keeps it at 1 and clears the list.
                case 100://第一次请求
                    // Queues the stop of the indicators first; it is handled after this message
                    // finishes.
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist","===listData=100=="+aftersalesInfo.getData());
                    if(aftersalesInfo!=null&&aftersalesInfo.getData()!=null&&aftersalesInfo.getData().getList()!=null&&!aftersalesInfo.getData().getList().isEmpty()){
                        page_no++;
                        listData=aftersalesInfo.getData().getList();
                        LogUtil.d("shoplist","===listData=100=="+listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    }else {
                        listData.clear();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Appends the page to listData; an empty or missing page leaves page_no unchanged
                // and shows the server message if there is one, so repeated pushes keep asking for
                // the same page.
                case 200://加载更多请求
                    mHandler.sendEmptyMessage(300);
                    LogUtil.d("shoplist","===listData==200="+aftersalesInfo.getData());
                    if(aftersalesInfo!=null&&aftersalesInfo.getData()!=null&&aftersalesInfo.getData().getList()!=null&&!aftersalesInfo.getData().getList().isEmpty()){
                        page_no++;
                        listData.addAll(aftersalesInfo.getData().getList());
                        LogUtil.d("shoplist","===listData==200="+listData.size());
                        adapter.setData(listData);
                        adapter.notifyDataSetChanged();
                    }else {
                        if (!StringUtils.isEmpty(aftersalesInfo.getMsg())) {
                            ToastUtil.showLong(aftersalesInfo.getMsg());
                        }
                    }
                    break;
                case 300://隐藏加载框
                    // Drops any other queued 300 messages, since one stop of both indicators
                    // covers them.
                    mHandler.removeMessages(300);
                    swipe_refresh.setLoadMore(false);
                    swipe_refresh.setRefreshing(false);
                    break;
                case 400://异常
                    // Stops the indicators and shows toastMsg when it is non-empty.
                    mHandler.sendEmptyMessage(300);
                    if (!StringUtils.isEmpty(toastMsg)) {
                        ToastUtil.showLong(toastMsg);
                    }
                    break;
            }
        }
    };

    /**
     * 获取售后列表
     */
    private void getData(){
        // With no network the request is skipped, the indicators are stopped and a toast is shown.
        if(NetUtil.getNetworkState()) {
            LogUtil.d("aftersales","===aftersales=获取售后列表==");
            HttpManager.getInstance().aftersales(new HttpListener() {
                @Override
                public void onSuccess(ResultData resultData, int tag) {
                    LogUtil.d("aftersales","===orderlist==="+resultData.getDataStr());
                    try {
                        // Parses into the shared field aftersalesInfo, which the handler reads
                        // later; a parse exception is caught and only stops the indicators.
                        aftersalesInfo = mGson.fromJson(resultData.getDataStr(), AftersalesInfo.class);
                        // Only errorcode 0 counts as success, and page_no, read at reply time,
                        // picks the handler code: 1 means replace (100), anything larger means
                        // append (200). Any other errorcode only stops the indicators.
                        if (aftersalesInfo != null && aftersalesInfo.getErrorcode() == 0) {
                            if (page_no == 1) {
                                mHandler.sendEmptyMessage(100);//第一页请求是100
                            } else {
                                mHandler.sendEmptyMessage(200);//更多请求是200
                            }
                        } else {// 服务端发生错误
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
            }, TYPE,""+page_no,""+page_size,0);
        }else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){//如果是本页面刷新则不刷新，否则刷新
        // Skips the reload when the payload equals this tab's position as a string, e.g. "2" for
        // position 2. A non-String payload never matches. The reload starts again from page 1.
        if(!(""+position).equals(messageEvent.getMsg())) {
            page_no=1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is only printed, so destruction still completes.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
