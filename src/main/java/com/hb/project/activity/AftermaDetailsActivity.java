/*
 * Shows one after-sales request, either a return or an exchange, identified by the "aftersales_bn"
 * intent extra, and lets the user answer it through dialogs. onCreate binds the views, wires the
 * click listeners and builds the evidence-image grid, then calls getData. getData fetches the
 * record through HttpManager.detail and parses it with Gson into aftermaInfo. On success it posts
 * message 100 to mHandler, which fills every view from the parsed info and caches aftersales_type
 * and progress. Button taps go to showDialog, which picks a dialog from those cached values. Each
 * dialog callback calls getData again so the screen redraws with the new state.
 */
package com.hb.project.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hb.project.R;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.event.MessageEvent;
import com.hb.project.listener.DataListener;
import com.hb.project.listener.DialogListener;
import com.hb.project.network.HttpManager;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.AftermaInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.DialogUtil;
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

/**
 * Handles clicks from its own back bar and the two action buttons through onClick, and is
 * registered with EventBus for MessageEvent posts between onCreate and onDestroy.
 */
public class AftermaDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_dd_bh)  TextView tv_dd_bh;
    @BindView(R.id.tv_xd_date)  TextView tv_xd_date;
    @BindView(R.id.tv_sh_status)  TextView tv_sh_status;
    @BindView(R.id.tv_sq_date)  TextView tv_sq_date;
    @BindView(R.id.tv_thbh)  TextView tv_thbh;
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.cancel)
    LinearLayout cancel;

    @BindView(R.id.tv_id)   TextView tv_id;
    @BindView(R.id.tv_title)  TextView tv_top;
    @BindView(R.id.tv_price)  TextView tv_price;
    @BindView(R.id.tv_model)   TextView tv_model;
    @BindView(R.id.tv_num)  TextView tv_num;
    @BindView(R.id.tv_status)   TextView tv_status;
    @BindView(R.id.tv_ly)   TextView tv_ly;
    @BindView(R.id.tv_freigh)   TextView tv_freigh;
    @BindView(R.id.tv_sj_name) TextView tv_sj_name;
    @BindView(R.id.tv_vip_name) TextView tv_vip_name;
    @BindView(R.id.tv_sh_msg)    TextView tv_sh_msg;
    @BindView(R.id.tv_cl_jd)  TextView tv_cl_jd;
    @BindView(R.id.btn_no)    TextView btn_no;
    @BindView(R.id.btn_yes)  TextView btn_yes;
    @BindView(R.id.iv_icon)   ImageView iv_icon;
    @BindView(R.id.grid_view)   GridView grid_view;
    @BindView(R.id.rl_bottom)   RelativeLayout rl_bottom;
    @BindView(R.id.tv_wt_ms)  TextView tv_wt_ms;

    /**
     * Key of the request, read from the intent in initData. It is sent with the detail request and
     * passed to every dialog, and is null if the extra is absent.
     */
    private String aftersales_bn;
    private CommonAdapter adapter;
    /**
     * Evidence image URLs shown in the grid, ending with an empty string that the adapter draws as
     * the add-picture tile.
     */
    private List<String> listData;

    /**
     * Cached from the last successful load. Before the first load both fields are null, so a
     * button tap falls through to showTYSQ with null type and progress.
     */
    private String aftersales_type;
    private String progress;
    /**
     * Written by the network callback and read both by the handler and by showDialog, which
     * re-reads the type from it on every tap.
     */
    private AftermaInfo aftermaInfo;

    /**
     * Created with the no-argument constructor during activity construction, so it binds to the
     * main looper and all view updates below run on the UI thread. Message 100 means parsed data
     * is ready; 300 means the load failed or there was no network, and it is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:  //刷新成功
                    // If any level of the response is null, nothing is redrawn and the views keep
                    // their previous contents.
                    if (aftermaInfo!=null&& aftermaInfo.getData()!=null){
                        AftermaInfo.DataBean.InfoBean info = aftermaInfo.getData().getInfo();
                        if (info!=null){
                            if (info!=null) {
                                aftersales_type = info.getAftersales_type();
                                progress = info.getProgress();
                                LogUtil.d("aftersalescheck","===aftersales_type==3333333333=="+aftersales_type);
                                // For returns, progress picks both the status label and whether
                                // the bottom action bar shows. The bar is visible only for "0",
                                // "2" and "5". An unlisted value leaves both the label and the
                                // visibility as they were.
                                if ("REFUND_GOODS".equals(info.getAftersales_type())){
                                    if ("0".equals(info.getProgress())){
                                        tv_status.setText("等待商家处理");
                                        rl_bottom.setVisibility(View.VISIBLE);
                                    }else if ("1".equals(info.getProgress())){
                                        tv_status.setText("接受申请,待回寄");
                                        rl_bottom.setVisibility(View.GONE);
                                    }else  if ("2".equals(info.getProgress())){
                                        rl_bottom.setVisibility(View.VISIBLE);
                                        tv_status.setText("等待收货确认");
                                    }else if ("3".equals(info.getProgress())){
                                        tv_status.setText("商家已驳回");
                                        rl_bottom.setVisibility(View.GONE);
                                    }else if ("4".equals(info.getProgress())){
                                        tv_status.setText("商家已处理");
                                        rl_bottom.setVisibility(View.GONE);
                                    }else  if ("5".equals(info.getProgress())){
                                        tv_status.setText("商家已收货");
                                        rl_bottom.setVisibility(View.VISIBLE);
                                    }else if ("6".equals(info.getProgress())){
                                        tv_status.setText("平台已驳回");
                                        rl_bottom.setVisibility(View.GONE);
                                    }else if ("7".equals(info.getProgress())){
                                        tv_status.setText("平台已处理");
                                        rl_bottom.setVisibility(View.GONE);
                                    }else if ("8".equals(info.getProgress())){
                                        tv_status.setText("等待平台处理");
                                        rl_bottom.setVisibility(View.GONE);
                                    }

                                    // Only progress "0" offers two buttons (agree and reject).
                                    // Example: progress "2" shows the awaiting-receipt label,
                                    // keeps the bar visible, labels btn_yes with the refund text
                                    // and hides btn_no, so only one action remains.
                                    if (!"0".equals(info.getProgress())){
                                        btn_yes.setText("退货退款");
                                        btn_no.setText("拒绝退货退款");
                                        btn_no.setVisibility(View.GONE);
                                    }else {
                                        btn_yes.setText("同意");
                                        btn_no.setText("拒绝");
                                        btn_no.setVisibility(View.VISIBLE);
                                    }
                                }else if ("EXCHANGING_GOODS".equals(info.getAftersales_type())){
                                    // For exchanges, the bar is hidden only for "1" and "4". For
                                    // "0", "2" and "3" it keeps whatever visibility the layout or
                                    // an earlier refresh left.
                                    if ("0".equals(info.getProgress())){
                                        tv_status.setText("待审核");
                                    }else if ("1".equals(info.getProgress())){
                                        tv_status.setText("待回寄");
                                        rl_bottom.setVisibility(View.GONE);
                                    }else  if ("2".equals(info.getProgress())){
                                        tv_status.setText("待审核");
                                    }else if ("3".equals(info.getProgress())){
                                        tv_status.setText("已驳回");
                                    }else if ("4".equals(info.getProgress())){
                                        tv_status.setText("已完成");
                                        rl_bottom.setVisibility(View.GONE);
                                    }

                                    if (!"0".equals(info.getProgress())){
                                        btn_yes.setText("换货");
                                        btn_no.setText("拒绝换货");
                                        btn_no.setVisibility(View.GONE);
                                    }else {
                                        btn_yes.setText("同意");
                                        btn_no.setText("拒绝");
                                        btn_no.setVisibility(View.VISIBLE);
                                    }
                                }


                                // Everything from here on is filled for any aftersales_type,
                                // including values that match neither branch above.
                                tv_id.setText("订单号："+info.getTid());
                                tv_thbh.setText("退换货编号："+info.getAftersales_bn());
                                // created_time is concatenated with an empty string only to turn
                                // it into the String that DateUtils.timedate takes.
                                tv_sq_date.setText("申请时间："+ DateUtils.timedate(info.getCreated_time()+""));

                                // Progress "0" sets the agree/reject labels a second time,
                                // whatever the type. For other values the labels chosen in the
                                // type branch stay.
                                if ("0".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：等待商家处理");
                                    btn_yes.setText("同意");
                                    btn_no.setText("拒绝");
                                }else if ("1".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：接受申请,待回寄");
                                }else  if ("2".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：等待收货确认");
                                }else if ("3".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：商家已驳回");
                                }else if ("4".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：商家已处理");
                                }else  if ("5".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：商家已收货");
                                }else if ("6".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：平台已驳回");
                                }else if ("7".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：平台已处理");
                                }else if ("8".equals(info.getProgress())){
                                    tv_cl_jd.setText("处理进度：等待平台处理");
                                }


                                // status is a separate field from progress and only "0" to "3" are
                                // mapped; any other value leaves the label unchanged.
                                if ("0".equals(info.getStatus())){
                                    tv_sh_status.setText("售后类型：待处理");
                                }else if ("1".equals(info.getStatus())){
                                    tv_sh_status.setText("售后类型：处理中");
                                }else if ("2".equals(info.getStatus())){
                                   tv_sh_status.setText("售后类型：已处理");
                                }else if ("3".equals(info.getStatus())){
                                    tv_sh_status.setText("售后类型：已驳回");
                                }
                                // Order time, merchant, member and shipping rows all depend on the
                                // trade object and stay untouched when it is null.
                                if (info.getTrade()!=null){
                                    tv_xd_date.setText("下单时间："+ DateUtils.timedate(info.getTrade().getCreated_time()+""));
                                }
                                tv_dd_bh.setText("订单编号："+info.getTid());
                                tv_ly.setText("退换货理由："+info.getReason());

                                // Product image, title, price, model and quantity all come from
                                // the sku. When sku is null these rows keep their layout defaults.
                                if (info.getSku()!=null){
                                    Glide.with(mContext).load(info.getSku().getPic_path()).into(iv_icon);
                                    tv_top.setText(info.getSku().getTitle());
                                    tv_price.setText("￥"+info.getSku().getPrice());
                                    // An empty spec hides the model row. Nothing here makes it
                                    // visible again, so it stays hidden after later refreshes even
                                    // if a spec appears.
                                    if (!StringUtils.isEmpty(info.getSku().getSpec_nature_info())){
                                        tv_model.setText("型号："+info.getSku().getSpec_nature_info());
                                    }else {
                                        tv_model.setVisibility(View.GONE);
                                    }
                                    tv_num.setText("数量：X"+info.getNum());
                                }

                                tv_wt_ms.setText("问题描述："+info.getDescription());


                                if (info.getTrade()!=null){
                                    tv_sj_name.setText("商家名称："+info.getTrade().getReceiver_name());
                                    tv_vip_name.setText("会员名称："+info.getTrade().getUsername());
                                    // Receiver name and mobile go on the first line, then a
                                    // newline followed by tabs indents the province, city and
                                    // street on the second line.
                                    tv_sh_msg.setText("收货信息："+info.getTrade().getReceiver_name()+" "+info.getTrade().getReceiver_mobile()+"\n \t\t\t\t\t\t\t\t\t"
                                            + info.getTrade().getReceiver_state()+info.getTrade().getReceiver_city()+info.getTrade().getReceiver_address());
                                }


                                // The response's evidence list becomes the grid data and gets a
                                // trailing empty string, so the last tile is always the
                                // add-picture placeholder. When the list is null the grid keeps
                                // its previous data.
                                if (info.getEvidence_pic()!=null){
                                    listData = info.getEvidence_pic();
                                    listData.add("");
                                    adapter.setData(listData);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                // Nothing is shown on failure; the offline case shows its own toast in getData.
                case 300: //刷新失败
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterma_details);
        // Views must be bound before initView and initData touch them. getData runs last because
        // the handler it triggers uses the adapter created in initData.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        getData();
    }

    @Override
    public void initData() {
        // Must run before getData, which sends this key with the request.
        aftersales_bn = getIntent().getStringExtra("aftersales_bn");

        // Starts with a single empty entry, so before any data loads the grid shows just the
        // add-picture tile.
        listData = new ArrayList<>();
        listData.add("");
        // An empty string draws the R.mipmap.img_add_pic placeholder; any other string is loaded
        // as an image URL with Glide.
        adapter = new CommonAdapter<String>(this,listData,R.layout.list_item_image) {
            @Override
            public void bindData(int position, ViewHolder holder, String data) {
                ImageView iv_img = holder.get(R.id.iv_img);
                if (!StringUtils.isEmpty(data)){
                    Glide.with(mContext).load(data).into(iv_img);
                }else {
                    Glide.with(mContext).load(R.mipmap.img_add_pic).into(iv_img);
                }
            }
        };
        grid_view.setAdapter(adapter);
    }

    @Override
    public void initView() {
        tv_title.setText("售后详情");
        cancel.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The two action buttons share showDialog and differ only in the
        // isAgree flag.
        switch (v.getId()){
            case R.id.cancel:
                this.finish();
                break;
            case R.id.btn_no:
                showDialog(false);
                break;
            case R.id.btn_yes:
                showDialog(true);
                break;
        }
    }

    /**
     * Picks a dialog from the cached progress and type, and passes getData as its callback so a
     * successful action reloads the details. Example: a return at progress "5" tapped on btn_yes
     * goes to showTYSQ with "REFUND_GOODS" and "5".
     */
    private void showDialog(boolean isAgree) {
        // Refreshes the type from the latest parsed response. progress is not refreshed here and
        // keeps the value from the last redraw.
        if (aftermaInfo!=null&& aftermaInfo.getData()!=null&&aftermaInfo.getData().getInfo()!=null){
            aftersales_type = aftermaInfo.getData().getInfo().getAftersales_type();
        }
        LogUtil.d("aftersalescheck","===progress===="+progress);
        LogUtil.d("aftersalescheck","==aftersales_type=="+aftersales_type);

         // Progress is checked before type, so a pending request of either type opens showJuJue,
         // the only dialog that receives isAgree.
         if ("0".equals(progress)){//等待商家处理
            DialogUtil.showJuJue(AftermaDetailsActivity.this, aftersales_bn, aftersales_type, isAgree, new DialogListener() {
                @Override
                public void onClickLisener(Object data) {
                    getData();
                }
            });
        }else  if ("EXCHANGING_GOODS".equals(aftersales_type)){// 换货
            DialogUtil.showhuanHuo(AftermaDetailsActivity.this, aftersales_bn, new DataListener() {
                @Override
                public void onDataLisener(Object data) {
                    getData();
                }
            });
        }else {
             // Every other case, including unknown or null types, goes to showTYSQ with both type
             // and progress.
             DialogUtil.showTYSQ(AftermaDetailsActivity.this, aftersales_bn, aftersales_type, progress, new DialogListener() {
                 @Override
                 public void onClickLisener(Object data) {
                     getData();
                 }
             });
         }
    }


    /**
     *  获取数据
     */
    private void getData() {
        // With no network the request is skipped, a long toast is shown and the no-op failure
        // message is posted.
        if (NetUtil.getNetworkState()) {
            HttpManager.getInstance().detail(new HttpListener() {
                @Override
                public void onSuccess(ResultData result, int id) {
                    LogUtil.d("detaildetail", "===onSuccess===" + result.getDataStr());
                    try {
                        // aftermaInfo is replaced even when errorcode is non-zero, so showDialog
                        // may read this newer object while the screen still shows the last
                        // successful load.
                        aftermaInfo = mGson.fromJson(result.getDataStr(), AftermaInfo.class);
                        if (aftermaInfo!=null){
                            // Only errorcode 0 triggers a redraw. Other codes and parse exceptions
                            // post no message, so the screen stays as it was.
                            if (aftermaInfo.getErrorcode()==0) { //成功
                                mHandler.sendEmptyMessage(100);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    // Transport failures post 300, which the handler ignores.
                    mHandler.sendEmptyMessage(300);
                }
            }, aftersales_bn, 0);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }


    @Override
    public void onResume() {
        // Only calls the superclass; data is reloaded after dialog actions, not on resume.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the EventBus default instance would keep a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

    }
}
