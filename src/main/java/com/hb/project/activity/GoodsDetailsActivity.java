/*
 * Shows one order's details for the seller side: it reads an order id from the launching Intent,
 * fetches the order through HttpManager, parses the JSON with Gson into OrderDetailInfo, and posts
 * message 100 to mHandler so that the item list, totals, status, buyer, logistics and invoice
 * sections are filled on the main thread. The loaded orderDetailInfo is the shared state the click
 * handlers read, and several of them do nothing until it has arrived. Price and postage edits go
 * through a dialog. They build a JSON map of order-line ids to prices, post it with
 * HttpUtil.modifyPrice, and then call getData again so the screen is redrawn from the server's new
 * state.
 */
package com.hb.project.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hb.chat.activity.ChatActivity;
import com.hb.project.R;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.event.MessageEvent;
import com.hb.project.listener.DataListener;
import com.hb.project.listener.DialogListener;
import com.hb.project.network.HttpManager;
import com.hb.project.network.HttpUtil;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.response.InvoiceInfo;
import com.hb.project.response.LogiBean;
import com.hb.project.response.OrderDetailInfo;
import com.hb.project.utils.DateUtils;
import com.hb.project.utils.DialogUtil;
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

/**
 * All header and action buttons are handled in onClick, which dispatches on the view id; the
 * per-item price buttons in the list get their own listeners in setAdapter.
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_ck_msg)
    TextView btn_ck_msg;//查看发票信息
    @BindView(R.id.btn_ck_wl)
    TextView btn_ck_wl;//查看物流详情
    @BindView(R.id.btn_fh)
    TextView btn_fh;//发货//改价
    @BindView(R.id.btn_add_bz)
    TextView btn_add_bz;//添加备注
    @BindView(R.id.btn_updata_yf)
    TextView btn_updata_yf;//修改邮费
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.btn_right)
    LinearLayout btn_right;
    @BindView(R.id.tv_sf_kp)
    TextView tv_sf_kp;//是否开票
    @BindView(R.id.ll_pw)
    LinearLayout ll_pw;
    @BindView(R.id.tv_pw_1)
    TextView tv_pw_1;
    @BindView(R.id.tv_pw_2)
    TextView tv_pw_2;
    @BindView(R.id.tv_pw_3)
    TextView tv_pw_3;
    @BindView(R.id.tv_pw_4)
    TextView tv_pw_4;
    @BindView(R.id.tv_pw_5)
    TextView tv_pw_5;
    @BindView(R.id.tv_pw_6)
    TextView tv_pw_6;
    @BindView(R.id.tv_pw_7)
    TextView tv_pw_7;
    @BindView(R.id.ll_fp)
    LinearLayout ll_fp;
    @BindView(R.id.tv_yb)
    TextView tv_yb;//邮编
    @BindView(R.id.receiver_name)
    TextView receiver_name;//用户名
    @BindView(R.id.tv_shr)
    TextView tv_shr;//收货人
    @BindView(R.id.receiver_mobile)
    TextView receiver_mobile;//手机号
    @BindView(R.id.receiver_address)
    TextView receiver_address;//所在地
    @BindView(R.id.tv_status)
    TextView tv_status;//状态
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;//订单状态
    @BindView(R.id.tv_dingdan_msg)
    TextView tv_dingdan_msg;//订单编号
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;//下单时间
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;//付款时间
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;//发货时间
    @BindView(R.id.tv_peisong)
    TextView tv_peisong;//配送方式
    @BindView(R.id.tv_wl_dh)
    TextView tv_wl_dh;//物流单号
    @BindView(R.id.tv_wuliu)
    TextView tv_wuliu;//物流公司
    @BindView(R.id.mj_bz)
    TextView mj_bz;//买家备注
    @BindView(R.id.kf_bz)
    TextView kf_bz;//客服备注
    @BindView(R.id.list_item)
    MyListView list_item;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.btn_copy)
    TextView btn_copy;//复制
    @BindView(R.id.btn_copy_ydh)
    TextView btn_copy_ydh;//复制运单号
    @BindView(R.id.tv_id)
    TextView tv_id;//订单编号
    @BindView(R.id.tv_place_date)
    TextView tv_place_date;
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;
    /**
     * Generic list adapter whose row binding is defined inline in setAdapter; it must exist before
     * message 100 is handled, because that branch calls setData on it.
     */
    private CommonAdapter adapter;
    /**
     * Starts as an empty list and is replaced on each load by the trade's orders list; its size
     * also supplies the item count in the totals line.
     */
    private List<OrderDetailInfo.DataBean.TradeBean.OrdersBean> itemsBeans;
    /**
     * Null until the first response is parsed; it is assigned whenever Gson yields an object, even
     * when errorcode is non-zero, so click handlers guard each level of getData().getTrade()
     * before use.
     */
    private OrderDetailInfo orderDetailInfo;
    /**
     * Filled in setOrderMsg only when the trade's logi value is neither "true" nor "false"; the
     * copy-waybill button reads its number.
     */
    private LogiBean logiBean;

    /**
     * Order id from the "TID" extra; it is sent with both the detail request and the price change
     * request, and forwarded to the logistics screen.
     */
    private String tid;
    /**
     * Parsed from the trade's invoice_vat_main in setOrderMsg when an invoice is needed; used for
     * "vat" invoices both in the inline section and in the invoice dialog.
     */
    private InvoiceInfo invoiceInfo;//发票信息

    /**
     * The order of steps matters: views must be bound before initView touches them, tid must be
     * read before getData sends it, and the adapter must exist before the asynchronous reply is
     * rendered. The EventBus register here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        setAdapter();
        getData();
    }

    @Override
    public void initData() {
        tid = getIntent().getStringExtra("TID");
        LogUtil.d("chb123", "tid::" + tid);
    }

    @Override
    public void initView() {
        // Sets the fixed header title and turns the right-hand button into the contact-buyer
        // entry, which onClick handles under btn_right.
        tv_title.setText("订单详情");
        tv_right.setText("联系买家");
        btn_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);

        cancel.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        btn_copy_ydh.setOnClickListener(this);
        btn_ck_msg.setOnClickListener(this);
        btn_ck_wl.setOnClickListener(this);
        btn_fh.setOnClickListener(this);
        btn_add_bz.setOnClickListener(this);
        btn_updata_yf.setOnClickListener(this);
        btn_right.setOnClickListener(this);

    }

    /**
     * Builds the item adapter over a fresh empty list; each row shows image, title, price, an
     * optional spec, the quantity, and a per-item price button.
     */
    private void setAdapter() {
        itemsBeans = new ArrayList<>();
        adapter = new CommonAdapter<OrderDetailInfo.DataBean.TradeBean.OrdersBean>(GoodsDetailsActivity.this, itemsBeans, R.layout.item_order_details_list) {
            @Override
            public void bindData(int position, ViewHolder holder, OrderDetailInfo.DataBean.TradeBean.OrdersBean t) {
                ImageView iv_icon = holder.get(R.id.iv_icon);
                TextView tv_title = holder.get(R.id.tv_title);//商品标题
                TextView tv_price = holder.get(R.id.tv_price);//商品价格
                TextView tv_model = holder.get(R.id.tv_model);//商品型号
                TextView tv_num = holder.get(R.id.tv_num);//商品数量
                TextView tv_freigh = holder.get(R.id.tv_freigh);//改价

                Glide.with(GoodsDetailsActivity.this.mContext).load(t.getPic_path()).into(iv_icon);
                tv_title.setText(t.getTitle());
                tv_price.setText("￥" + t.getPrice());
                // An empty spec string hides the model row instead of showing an empty label.
                if (!StringUtils.isEmpty(t.getSpec_nature_info())) {
                    tv_model.setText("型号：" + t.getSpec_nature_info());
                } else {
                    tv_model.setVisibility(View.GONE);
                }
                tv_num.setText("数量：X" + t.getNum());
                // The per-item price button appears only while that line is still waiting for
                // payment, the same state in which the header button reads as a price change.
                if ("WAIT_BUYER_PAY".equals(t.getStatus())) {
                    tv_freigh.setVisibility(View.VISIBLE);
                } else {
                    tv_freigh.setVisibility(View.GONE);
                }
                // A new listener is set on every bind, so a recycled row always targets the
                // position it currently shows; that adapter index is what updateGoodsPrice
                // compares with the order list index.
                tv_freigh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("chb1", "position:: " + position);
                        updateGoodsPrice(1, position);
                    }
                });
            }
        };
        list_item.setAdapter(adapter);

    }


    /**
     * Dispatches on view id. Several branches walk orderDetailInfo, its data and its trade, and do
     * nothing while any of them is null, that is, before the first load has been parsed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_bz://添加订单备注
                if (orderDetailInfo != null) {
                    if (orderDetailInfo.getData() != null) {
                        if (orderDetailInfo.getData().getTrade() != null) {
                            // Opens the remark dialog keyed by the trade id converted to a string.
                            DialogUtil.showAddBeizhu(GoodsDetailsActivity.this, orderDetailInfo.getData().getTrade().getTid() + "");
                        }
                    }
                }
                break;
            case R.id.btn_ck_msg://查看发票信息
                if (orderDetailInfo != null) {
                    if (orderDetailInfo.getData() != null) {
                        if (orderDetailInfo.getData().getTrade() != null) {
                            // "vat" selects the company invoice dialog, built from invoiceInfo and
                            // shown only if that parse produced an object; any other type shows
                            // the ordinary invoice dialog straight from the trade's invoice
                            // fields.
                            if ("vat".equals(orderDetailInfo.getData().getTrade().getInvoice_type())) {//增值发票
                                if (invoiceInfo != null) {
                                    DialogUtil.showPiaowuMsg(GoodsDetailsActivity.this, invoiceInfo.getCompany_name(), invoiceInfo.getCompany_address(),
                                            invoiceInfo.getRegistration_number(), invoiceInfo.getBankname(), invoiceInfo.getBankaccount(), invoiceInfo.getCompany_phone());
                                }
                            } else {//普通发票
                                DialogUtil.showPiaowuMsg2(GoodsDetailsActivity.this, orderDetailInfo.getData().getTrade().getInvoice_name(),
                                        orderDetailInfo.getData().getTrade().getInvoice_main(), orderDetailInfo.getData().getTrade().getInvoice_phone(), orderDetailInfo.getData().getTrade().getInvoice_email(), orderDetailInfo.getData().getTrade().getInvoice_no());
                            }

                        }
                    }
                }
                break;
            case R.id.btn_ck_wl://查看物流详情
                Intent intent = new Intent(GoodsDetailsActivity.this, LogisticsDetailsActivity.class);
                // Uses the same "TID" extra key that initData reads, so the logistics screen
                // receives the order id the same way this one does.
                intent.putExtra("TID", "" + tid);//tid
                startActivity(intent);
                break;
            case R.id.btn_copy://复制订单编号
                if (orderDetailInfo != null) {
                    if (orderDetailInfo.getData() != null) {
                        if (orderDetailInfo.getData().getTrade() != null) {
                            // The toast is shown only when copy reports success.
                            if (copy("" + orderDetailInfo.getData().getTrade().getTid())) {
                                ToastUtil.showLong("复制订单编号成功");
                            }
                        }
                    }
                }
                break;
            case R.id.btn_copy_ydh://复制运单号
                if (logiBean.getLogi_no() != null) {
                    if (copy(logiBean.getLogi_no())) {
                        ToastUtil.showLong("复制运单号成功");
                    }
                }
                break;
            case R.id.btn_fh://发货
                // While the trade waits for payment, this button is labelled as a price change
                // (see setOrderMsg) and edits every item's price at once through position -1;
                // otherwise it opens the shipping dialog for this order id.
                if (orderDetailInfo != null && orderDetailInfo.getData() != null && orderDetailInfo.getData().getTrade() != null
                        && "WAIT_BUYER_PAY".equals(orderDetailInfo.getData().getTrade().getStatus())) {
                    updateGoodsPrice(1, -1);
                } else {
                    DialogUtil.showFaHuo(GoodsDetailsActivity.this, orderDetailInfo.getData().getTrade().getTid() + "", "123456");
                }
                break;
            case R.id.btn_updata_yf://修改邮费
                // Type 0 edits postage only; item prices are resent unchanged.
                updateGoodsPrice(0, -1);
                break;
            case R.id.btn_right:
                // Message 200 has no work in mHandler, so the visible effect is only the chat
                // launch below.
                mHandler.sendEmptyMessage(200);
                if (orderDetailInfo != null) {
                    if (orderDetailInfo.getData() != null) {
                        if (orderDetailInfo.getData() != null) {
                            if (orderDetailInfo.getData().getTrade() != null) {
                                // The buyer's IM account is used both as the chat target and as
                                // the conversation title; without an account nothing is opened.
                                if (orderDetailInfo.getData().getTrade().getUser_im_account() != null) {
                                    Intent intent1 = new Intent(this, ChatActivity.class);
                                    String user_im_account = orderDetailInfo.getData().getTrade().getUser_im_account();
                                    intent1.putExtra("targetId", user_im_account);
                                    intent1.putExtra("targetAppKey", "YOUR_APP_KEY");
                                    intent1.putExtra("conv_title", user_im_account);
                                    startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.cancel:
                GoodsDetailsActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Puts plain text on the system clipboard. Any exception while getting the service or setting
     * the clip is swallowed and reported as false, so callers skip their success toast.
     */
    private boolean copy(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Requests the order detail when the network is up. On success the body is parsed into
     * orderDetailInfo, and message 100 is posted only when errorcode is 0; a parse exception is
     * logged and nothing is rendered. A request failure or no connectivity posts 300, which
     * mHandler ignores, and the offline case also shows a toast. It is called again after each
     * price change to refresh the screen.
     */
    private void getData() {
        if (NetUtil.getNetworkState()) {
            LogUtil.d("deliveryDetail", "===tid==" + tid);
            HttpManager.getInstance().orderdetail(new HttpListener() {
                @Override
                public void onSuccess(ResultData data, int id) {
                    LogUtil.d("deliveryDetail", "===deliveryDetail===" + data.getDataStr());
                    try {
                        orderDetailInfo = mGson.fromJson(data.getDataStr(), OrderDetailInfo.class);
                        if (orderDetailInfo != null) {
                            if (orderDetailInfo.getErrorcode() == 0) {
                                mHandler.sendEmptyMessage(100);
                                LogUtil.d("deliveryDetail", "===orderDetailInfo===" + orderDetailInfo.getData().getLogi());
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.d("deliveryDetail", "===e===" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int requestCode, Request request, int errCode) {
                    mHandler.sendEmptyMessage(300);
                }
            }, tid + "", 0);
        } else {
            mHandler.sendEmptyMessage(300);
            ToastUtil.showLong("网络已断开，请联网后重试...");
        }
    }


    /**
     * The handler is created while the activity's fields are initialised, so it uses the main
     * thread's looper; posting to it moves rendering out of the HTTP callback onto that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://有数据
                    // Rendering order matters: setOrderMsg parses invoiceInfo and setPiaoWuMsg
                    // then reads it, so swapping the two calls would draw the invoice section from
                    // the previous load's data.
                    if (orderDetailInfo.getData() != null) {
                        OrderDetailInfo.DataBean.TradeBean order = orderDetailInfo.getData().getTrade();
                        // Replaces the list reference and hands it to the adapter so the rows
                        // reflect this load.
                        itemsBeans = orderDetailInfo.getData().getTrade().getOrders();
                        adapter.setData(itemsBeans);
                        adapter.notifyDataSetChanged();
                        if (order != null) {
                            tv_id.setText("订单号：" + order.getTid());
                            tv_place_date.setText("下单时间：" + DateUtils.timesOne(order.getCreated_time() + ""));
                            // A pay time of 0 means the order is unpaid, so the label shows the
                            // unpaid text instead of a formatted date.
                            if (order.getPay_time() != 0)
                                tv_pay_date.setText("付款时间：" + DateUtils.timesOne(order.getPay_time() + ""));
                            else
                                tv_pay_date.setText("付款时间：未付款");
                            // Example: 2 items, total 99.50 and postage 10.00 give "共2件商品
                            // 合计：￥99.50 (运费 ￥10.00)". The first "￥" and the first "." both fall in
                            // the total, because the total comes before the postage. So "￥99" is
                            // enlarged to 1.2x, ".50" (the dot plus two characters) shrinks to
                            // 0.8x, and "￥99.50 " up to "(" turns red. The spans expect the total
                            // to contain a decimal point.
                            String maxText = "共" + itemsBeans.size() + "件商品  合计：￥" + order.getTotal_fee() + " (运费 ￥" + orderDetailInfo.getData().getTrade().getPost_fee() + ")";

                            // 替换指定字符串
                            SpannableString ss = new SpannableString(maxText);
                            ForegroundColorSpan colorRed = new ForegroundColorSpan(Color.RED);
                            RelativeSizeSpan textBigSize = new RelativeSizeSpan(1.2f);
                            RelativeSizeSpan textSmallSize = new RelativeSizeSpan(.8f);
                            ss.setSpan(textBigSize, maxText.indexOf("￥"), maxText.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 价格放大
                            ss.setSpan(textSmallSize, maxText.indexOf("."), maxText.indexOf(".") + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 小数部分缩小
                            ss.setSpan(colorRed, maxText.indexOf("￥"), maxText.indexOf("("), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//价格设置红色
                            tv_freight.setText(ss);
                            setOrderMsg(order);
                            setMaiJiaMsg(order);
                            setPiaoWuMsg();
                        }
                    }
                    break;
                // Codes 200 and 300 need no screen change and fall through with no action.
                case 200:
                    break;
                case 300:
                    break;
                default:
                    break;

            }
        }

        ;
    };

    /**
     * Type 0 changes postage and type 1 changes item price; position is a list index for a single
     * item or -1 for all items. It returns without a dialog when the order has no lines. The
     * dialog callback builds a JSON object keyed by each line's oid with a "price" entry and posts
     * it with the post fee. On reply it closes the dialog and reloads through getData.
     */
    private void updateGoodsPrice(int type, int position) {//type 0修改运费，1修改价格
        // A one-element array, so the anonymous callback can reassign the built string while the
        // local itself stays effectively final.
        String[] data = {""};
        if (orderDetailInfo != null) {
            if (orderDetailInfo.getData() != null) {
                if (orderDetailInfo.getData().getTrade() != null) {
                    if (orderDetailInfo.getData().getTrade().getOrders().isEmpty())
                        return;

                    DialogUtil.showUpdatePrice(mContext, type, new DialogListener() {
                        @Override
                        public void onClickLisener(Object price) {
                            // 每次回调重新拼接
                            data[0] = "";
                            // Price change example: with oids 11 and 12 and price 5, position -1
                            // gives {"11":{"price":"5"},"12":{"price":"5"}}, while position 1
                            // gives only {"12":{"price":"5"}}. Postage is resent unchanged from
                            // the trade.
                            if (type == 1) {
                                for (int i = 0; i < orderDetailInfo.getData().getTrade().getOrders().size(); i++) {
                                    OrderDetailInfo.DataBean.TradeBean.OrdersBean orderDetailBean = orderDetailInfo.getData().getTrade().getOrders().get(i);
                                    if (position != -1) {
                                        // If position matches no index, the string stays empty and
                                        // "{}" is what gets posted.
                                        if (position == i) {
                                            data[0] = "\"" + orderDetailBean.getOid() + "\":{\"price\":\"" + price + "\"}";
                                        }
                                    } else {//改全部
                                        if (StringUtils.isEmpty(data[0]))
                                            data[0] = "\"" + orderDetailBean.getOid() + "\":{\"price\":\"" + price + "\"}";
                                        else
                                            data[0] = data[0] + ",\"" + orderDetailBean.getOid() + "\":{\"price\":\"" + price + "\"}";
                                    }
                                }
                                data[0] = "{" + data[0] + "}";
                                LogUtil.d("chb1", "getPost_fee:: " + orderDetailInfo.getData().getTrade().getPost_fee());
                                LogUtil.d("chb1", "data:: " + data[0]);
                                HttpUtil.modifyPrice(tid + "", orderDetailInfo.getData().getTrade().getPost_fee(), data[0], new DataListener() {
                                    @Override
                                    public void onDataLisener(Object data) {
                                        // Reloading redraws the whole screen from the server,
                                        // including the recomputed totals and status.
                                        DialogUtil.clsoeDialog();
                                        getData();
                                    }
                                });
                            } else {
                                // Postage change: every line is resent with its current price, and
                                // the dialog's value becomes the post fee.
                                for (OrderDetailInfo.DataBean.TradeBean.OrdersBean bean : orderDetailInfo.getData().getTrade().getOrders()) {
                                    if (StringUtils.isEmpty(data[0])) {
                                        data[0] = "\"" + bean.getOid() + "\":{\"price\":\"" + bean.getPrice() + "\"}";
                                    } else
                                        data[0] = data[0] + ",\"" + bean.getOid() + "\":{\"price\":\"" + bean.getPrice() + "\"}";
                                }
                                data[0] = "{" + data[0] + "}";
                                // In the postage case the dialog's callback value is cast to
                                // String.
                                String post_fee = (String) price;
                                LogUtil.d("chb1", "getPost_fee:: " + post_fee);
                                LogUtil.d("chb1", "data:: " + data[0]);
                                HttpUtil.modifyPrice(tid + "", post_fee, data[0], new DataListener() {
                                    @Override
                                    public void onDataLisener(Object data) {
                                        DialogUtil.clsoeDialog();
                                        getData();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters from EventBus, balancing the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    /**
     * Fills invoice rows tv_pw_1 to tv_pw_7. For "vat", all seven rows come from invoiceInfo, or
     * the whole block is hidden when it is null. Otherwise rows 1 to 5 carry type, title, phone,
     * email and tax number, and rows 6 and 7 are hidden.
     */
    private void setPiaoWuMsg() {
        if (orderDetailInfo.getData() != null) {
            if (orderDetailInfo.getData() != null) {
                if (orderDetailInfo.getData().getTrade() != null) {
                    if ("vat".equals(orderDetailInfo.getData().getTrade().getInvoice_type())) {//增值发票
                        if (invoiceInfo != null) {
                            ll_pw.setVisibility(View.VISIBLE);
                            tv_pw_1.setText("发票类型：增值税发票");
                            tv_pw_2.setText("公司名称：" + invoiceInfo.getCompany_name());
                            tv_pw_3.setText("公司地址：" + invoiceInfo.getCompany_address());
                            tv_pw_4.setText("税        号：" + invoiceInfo.getRegistration_number());
                            tv_pw_5.setText("开户银行：" + invoiceInfo.getBankname());
                            tv_pw_6.setText("银行账户：" + invoiceInfo.getBankaccount());
                            tv_pw_7.setText("电        话：" + invoiceInfo.getCompany_phone());
                        } else {
                            ll_pw.setVisibility(View.GONE);
                        }

                    } else {//普通发票

                        // The type row is shown only when invoice_main is "unit"; any other value
                        // hides it, while the title row still shows invoice_main.
                        if ("unit".equals(orderDetailInfo.getData().getTrade().getInvoice_main())) {
                            tv_pw_1.setText("发票类型：普通发票");
                        } else {
                            tv_pw_1.setVisibility(View.GONE);
                        }
                        tv_pw_2.setText("抬头：" + orderDetailInfo.getData().getTrade().getInvoice_main());
                        tv_pw_3.setText("手机：" + orderDetailInfo.getData().getTrade().getInvoice_phone());
                        tv_pw_4.setText("邮箱：" + orderDetailInfo.getData().getTrade().getInvoice_email());
                        tv_pw_5.setText("税号：" + orderDetailInfo.getData().getTrade().getInvoice_no());
                        tv_pw_6.setVisibility(View.GONE);
                        tv_pw_7.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Fills the receiver block. The receiver name feeds both the user name row and the consignee
     * row, and the address is state, city and street joined with no separator.
     */
    private void setMaiJiaMsg(OrderDetailInfo.DataBean.TradeBean t) {
        tv_yb.setText("邮编：" + t.getReceiver_zip());//邮编
        receiver_name.setText("用户名：" + t.getReceiver_name());//用户名
        tv_shr.setText("收货人：" + t.getReceiver_name());//收货人
        receiver_mobile.setText("手机号：" + t.getReceiver_mobile());//手机号
        receiver_address.setText("所在地：" + t.getReceiver_state() + t.getReceiver_city() + t.getReceiver_address());//所在地
    }

    /**
     * Maps the trade status to status labels and action buttons. Waiting for payment shows remark,
     * postage and price-change buttons; waiting for shipment shows remark and ship; waiting for
     * confirmation and finished show logistics; closed shows only remark. Other statuses leave
     * those views unchanged. It then fills times, shipping mode, logistics, memos and the invoice
     * flag, and parses invoiceInfo.
     */
    private void setOrderMsg(OrderDetailInfo.DataBean.TradeBean t) {

        if ("WAIT_BUYER_PAY".equals(t.getStatus())){
            tv_status.setText("待付款");//状态
            tv_order_status.setText("订单状态：待付款");//订单状态
            btn_add_bz.setVisibility(View.VISIBLE);
            btn_updata_yf.setVisibility(View.VISIBLE);
            btn_ck_wl.setVisibility(View.GONE);
            btn_fh.setVisibility(View.VISIBLE);
            // Same button id as shipping; onClick checks the status again to decide which action
            // this label stands for.
            btn_fh.setText("改价");
        }else if ("WAIT_SELLER_SEND_GOODS".equals(t.getStatus())){
            tv_status.setText("待发货");//状态
            tv_order_status.setText("订单状态：待发货");//订单状态
            btn_add_bz.setVisibility(View.VISIBLE);
            btn_updata_yf.setVisibility(View.GONE);
            btn_ck_wl.setVisibility(View.GONE);
            btn_fh.setVisibility(View.VISIBLE);
        }else if ("WAIT_BUYER_CONFIRM_GOODS".equals(t.getStatus())){
            tv_status.setText("待收货");//状态
            tv_order_status.setText("订单状态：待收货");//订单状态
            btn_add_bz.setVisibility(View.VISIBLE);
            btn_updata_yf.setVisibility(View.GONE);
            btn_ck_wl.setVisibility(View.VISIBLE);
            btn_fh.setVisibility(View.GONE);
        }else if ("TRADE_FINISHED".equals(t.getStatus())){
            tv_status.setText("已收货");//状态
            tv_order_status.setText("订单状态：已收货");//订单状态
            btn_add_bz.setVisibility(View.GONE);
            btn_updata_yf.setVisibility(View.GONE);
            btn_ck_wl.setVisibility(View.VISIBLE);
            btn_fh.setVisibility(View.GONE);
        }else if ("TRADE_CLOSED_BY_SYSTEM".equals(t.getStatus())){
            btn_add_bz.setVisibility(View.VISIBLE);
            btn_updata_yf.setVisibility(View.GONE);
            btn_ck_wl.setVisibility(View.GONE);
            btn_fh.setVisibility(View.GONE);
            tv_status.setText("已取消");//状态
            tv_order_status.setText("订单状态：已取消");//订单状态
        }
        tv_dingdan_msg.setText("订单编号：" + t.getTid());//订单编号
        tv_order_time.setText("下单时间：" + DateUtils.timesOne(t.getCreated_time() + ""));//下单时间
        if (t.getPay_time() != 0)
            tv_pay_time.setText("付款时间：" + DateUtils.timesOne(t.getPay_time() + ""));//付款时间
        else
            tv_pay_time.setText("付款时间：未付款");//付款时间

        // A consign time of 0 means the order has not shipped yet.
        if (t.getConsign_time() != 0)
            tv_send_time.setText("发货时间：" + DateUtils.timesOne(t.getConsign_time() + ""));//发货时间
        else
            tv_send_time.setText("发货时间：未发货");//发货时间

        // Unrecognised shipping types leave the label untouched.
        if ("express".equals(t.getShipping_type()))
            tv_peisong.setText("配送方式：快递");//配送方式
        else if ("ziti".equals(t.getShipping_type()))
            tv_peisong.setText("配送方式：自提");//配送方式
        else if ("post".equals(t.getShipping_type()))
            tv_peisong.setText("配送方式：平邮");//配送方式
        else if ("ems".equals(t.getShipping_type()))
            tv_peisong.setText("配送方式：EMS");//配送方式
        else if ("virtual".equals(t.getShipping_type()))
            tv_peisong.setText("配送方式：虚拟发货");//配送方式

        // A logi value whose string form is "false" or "true" means there is no logistics record.
        // Anything else is parsed into LogiBean, and a parse failure is only printed, leaving the
        // waybill and company labels as they were.
        if (!"false".equals(orderDetailInfo.getData().getLogi() + "") && !"true".equals(orderDetailInfo.getData().getLogi() + "")) {
            try {
                logiBean = mGson.fromJson(orderDetailInfo.getData().getLogi() + "", LogiBean.class);
                if (logiBean != null) {
                    if (logiBean.getLogi_no() != null) {
                        tv_wl_dh.setText("物流单号：" + logiBean.getLogi_no());//物流单号
                        btn_copy_ydh.setVisibility(View.VISIBLE);
                    }
                }
                if (orderDetailInfo.getData().getLogi() != null) {
                    if (logiBean.getLogi_name() != null) {
                        tv_wuliu.setText("物流公司：" + logiBean.getLogi_name());//物流公司
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            btn_copy_ydh.setVisibility(View.GONE);
            tv_wl_dh.setText("物流单号：无 ");//物流单号
            tv_wuliu.setText("物流公司：无");//物流公司
        }

        mj_bz.setText(t.getTrade_memo());//买家备注
        kf_bz.setText(t.getShop_memo());//客服备注

        // A non-zero need_invoice parses invoiceInfo from the string form of invoice_vat_main.
        // Zero hides the invoice block and its view button and leaves invoiceInfo as it was.
        if (t.getNeed_invoice() != 0) {
            tv_sf_kp.setText("是否开票：是");
            invoiceInfo = mGson.fromJson(t.getInvoice_vat_main() + "", InvoiceInfo.class);
        } else {
            tv_sf_kp.setText("是否开票：否");
            ll_pw.setVisibility(View.GONE);
            btn_ck_msg.setVisibility(View.GONE);
        }
    }
}
