/*
 * Drives the order and after-sales screens through taps, dialogs and tab switches, and checks text
 * and visibility against the server's 12 seeded orders and 9 requests. A test reaches a screen in
 * one of two ways: it taps from home() and takes the started activity with next(), or it builds
 * the screen directly with open(). open() starts an activity with one string extra and waits for
 * it to load. page() selects a pager tab and then finds that tab's fragment by its
 * FragmentPagerAdapter tag. Several tests change server data, through HttpUtil calls or the
 * screens' own dialogs, and then check that a reload shows the change, so their steps must stay in
 * order.
 */
package com.hb.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hb.project.activity.AftermaDetailsActivity;
import com.hb.project.activity.GoodsDetailsActivity;
import com.hb.project.activity.LogisticsDetailsActivity;
import com.hb.project.activity.me.AftermaCoreActivity;
import com.hb.project.activity.me.OrderManageActivity;
import com.hb.project.event.MessageEvent;
import com.hb.project.network.HttpUtil;
import com.hb.project.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12-14 (orders, order detail, after-sales) from the app's start against the stand-in
 * server's seed (12 orders, 9 after-sales requests), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ShopTestBase {

    /**
     * Order tab titles; each index matches its pager position, and every row in a tab must show
     * its tab's title as its status.
     */
    private static final List<String> ORDER_TABS = Arrays.asList("全部", "待付款", "待发货", "待收货", "已收货", "已取消");

    // ---- job 12: orders ----

    /** The 待付款 tile opens tab 1; each tab lists its status; 全部 pages on a push; a tap opens the order; an emptied status shows the empty view. */
    @Test
    public void job12_orders() {
        View home = home();
        home.findViewById(R.id.btn_wfk).performClick();
        Activity orders = next(OrderManageActivity.class);
        // The tile alone selects tab 1; nothing in the test moves the pager before this check.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.fragment_tabmain_viewPager)).getCurrentItem());
        for (int tab = 1; tab < 6; tab++) {
            ListView list = list(page(orders, tab));
            // Tab 2 holds 4 orders and each other tab holds 2, so tabs 1-5 together hold 2+4+2+2+2
            // = 12, every seeded order.
            assertEquals(tab == 2 ? 4 : 2, list.getAdapter().getCount());
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                assertEquals(ORDER_TABS.get(tab), text(row(list, i), R.id.tv_status));
            }
        }
        ViewGroup tabs = orders.findViewById(R.id.fragment_tabmain_indicator);
        tabs.getChildAt(5).performClick(); // the pager releases the first tab's view
        idle(100);
        // Coming back to tab 0 after tab 5 makes it build a fresh list from its first page.
        tabs.getChildAt(0).performClick();
        idle(100);
        View all = page(orders, 0);
        // 全部 shows one page of 10 of the 12 orders; the push fetches the remaining 2.
        assertEquals(10, list(all).getAdapter().getCount());
        pushAtEnd(list(all));
        waitUntil(() -> list(all).getAdapter().getCount() == 12);

        ListView unpaid = list(page(orders, 1));
        // Row 0 of 待付款 is order 24060101; the tap starts the detail screen with that id under
        // "TID".
        unpaid.performItemClick(row(unpaid, 0), 0, 0);
        assertEquals("24060101", nextIntent(GoodsDetailsActivity.class).getStringExtra("TID"));

        // These four are the 待发货 orders; shipping all of them leaves that status empty.
        for (String tid : new String[]{"24060103", "24060104", "24060105", "24060112"}) {
            HttpUtil.delivery(tid, "SF" + tid, "SF", null);
        }
        settle();
        home.findViewById(R.id.btn_dfh).performClick();
        View toShip = page(next(OrderManageActivity.class), 2);
        // An emptied status shows ll_view and hides the list's refresh layout.
        assertEquals(View.VISIBLE, toShip.findViewById(R.id.ll_view).getVisibility());
        assertEquals(View.GONE, toShip.findViewById(R.id.swipe_refresh).getVisibility());
    }

    /** Rule (job 12): another tab's event reloads a tab from its first page. */
    @Test
    public void rule_ordersReloadOnEvent() {
        signIn();
        // The to-ship tab of a directly built OrderManageActivity starts with its 4 orders.
        ListView toShip = list(page(Robolectric.buildActivity(OrderManageActivity.class).setup().get(), 2));
        assertEquals(4, toShip.getAdapter().getCount());
        HttpUtil.delivery("24060103", "SF24060103", "SF", null);
        settle();
        // Event "1" makes the tab reload from its first page, so the shipped order 24060103 drops
        // out: 4 − 1 = 3.
        EventBus.getDefault().post(new MessageEvent("1"));
        settle();
        assertEquals(3, toShip.getAdapter().getCount());
    }

    // ---- job 13: order detail ----

    /** An order to ship: shown, copied, its invoice, a memo, shipped with a picked carrier, then its logistics. */
    @Test
    public void job13_orderDetail() {
        home().findViewById(R.id.btn_dfh).performClick();
        ListView toShip = list(page(next(OrderManageActivity.class), 2));
        // Row 1 of the to-ship tab is order 24060104.
        toShip.performItemClick(row(toShip, 1), 1, 1);
        Activity d = next(GoodsDetailsActivity.class);
        assertEquals("待发货", text(d, R.id.tv_status));
        assertEquals("订单编号：24060104", text(d, R.id.tv_dingdan_msg));
        assertEquals("收货人：赵敏", text(d, R.id.tv_shr));
        assertEquals("所在地：广东省广州市天河区体育西路50号", text(d, R.id.receiver_address));
        assertEquals("配送方式：快递", text(d, R.id.tv_peisong));
        assertEquals("发货时间：未发货", text(d, R.id.tv_send_time));
        assertEquals("帆布双肩包", text(row(d.findViewById(R.id.list_item), 0), R.id.tv_title));
        assertEquals("共1件商品  合计：￥97.00 (运费 ￥8.00)", text(d, R.id.tv_freight));
        assertEquals(View.GONE, d.findViewById(R.id.tv_pw_1).getVisibility()); // only a "unit" title shows the type line
        assertEquals("抬头：广州示例科技有限公司", text(d, R.id.tv_pw_2));

        d.findViewById(R.id.btn_copy).performClick();
        // The copy button puts only the bare order number on the clipboard, without the label
        // shown in tv_dingdan_msg.
        assertEquals("24060104", clip(d));

        // This opens the invoice dialog; its btn_left closes it.
        d.findViewById(R.id.btn_ck_msg).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        assertEquals("广州示例科技有限公司", text(invoice, R.id.tv_tt));
        assertEquals("91440100MA5K000002", text(invoice, R.id.tv_sh));
        invoice.findViewById(R.id.btn_left).performClick();
        assertFalse(invoice.isShowing());

        d.findViewById(R.id.btn_add_bz).performClick();
        // The memo is checked later, in kf_bz on the reopened detail screen.
        submit(null, R.id.ed_content, "周五前发出");

        d.findViewById(R.id.btn_fh).performClick();
        Dialog ship = ShadowDialog.getLatestDialog();
        // Once the carrier reply arrives, the ship dialog fills the carrier field with the first
        // carrier offered.
        waitUntil(() -> "顺丰速运".equals(text(ship, R.id.ed_gongsi)));
        ship.findViewById(R.id.btn_xl_2).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView corps = pop.getContentView().findViewById(R.id.list_item);
        // Picking row 1 in the popup replaces the prefilled carrier with the second one.
        corps.performItemClick(row(corps, 1), 1, 1);
        assertEquals("中通快递", text(ship, R.id.ed_gongsi));
        submit(null, R.id.ed_wldh, "ZT2406010400");

        // The screen is reopened so that status, memo and carrier come from the server after the
        // shipment, not from the old screen.
        Activity shipped = open(GoodsDetailsActivity.class, "TID", "24060104");
        assertEquals("待收货", text(shipped, R.id.tv_status));
        assertEquals("周五前发出", text(shipped, R.id.kf_bz));
        assertEquals("物流公司：中通快递", text(shipped, R.id.tv_wuliu));
        shipped.findViewById(R.id.btn_copy_ydh).performClick();
        assertEquals("ZT2406010400", clip(shipped));
        // This button opens the logistics screen for the tracking number just entered.
        shipped.findViewById(R.id.btn_ck_wl).performClick();
        Activity wl = next(LogisticsDetailsActivity.class);
        assertEquals("已揽收", text(wl, R.id.tv_wl_status));
        assertEquals("ZT2406010400", text(wl, R.id.tv_wl_dh));
        assertEquals("商家已发货，中通快递已揽收", text(row(wl.findViewById(R.id.listview), 0), R.id.tv_content));
    }

    // ---- job 14: after-sales ----

    /** The 待处理 tile opens tab 1; a request is agreed; a return's refund is reviewed; an exchange is reshipped. */
    @Test
    public void job14_afterSales() {
        home().findViewById(R.id.btn_dcl).performClick();
        Activity core = next(AftermaCoreActivity.class);
        assertEquals(1, ((ViewPager) core.findViewById(R.id.fragment_tabmain_viewPager)).getCurrentItem());
        // Tab 1 lists the pending requests; row 0 is 2406080001, a return.
        ListView pending = list(page(core, 1));
        pending.performItemClick(row(pending, 0), 0, 0);
        Activity d = next(AftermaDetailsActivity.class);
        assertEquals("退换货编号：2406080001", text(d, R.id.tv_thbh));
        assertEquals("轻便运动鞋", text(d, R.id.tv_title));
        assertEquals("退换货理由：尺码不合适", text(d, R.id.tv_ly));
        assertEquals(3, ((GridView) d.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals("等待商家处理", text(d, R.id.tv_status));
        // A pending request shows both the agree and the refuse button.
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_no).getVisibility());
        d.findViewById(R.id.btn_yes).performClick();
        // Agreeing asks for a note; once the note is saved, the progress text changes and the
        // bottom buttons hide.
        submit("同意申请", R.id.ed_content, "同意退货");
        waitUntil(() -> text(d, R.id.tv_cl_jd).equals("处理进度：接受申请,待回寄"));
        assertEquals(View.GONE, d.findViewById(R.id.rl_bottom).getVisibility());

        // Tab 3 holds requests whose goods have come back: row 0 is an exchange and row 1 a
        // return, the same order rule_afterSalesProgressLabels expects.
        ListView received = list(page(core, 3));
        received.performItemClick(row(received, 1), 1, 1);
        Activity refund = next(AftermaDetailsActivity.class);
        assertEquals("退货退款", text(refund, R.id.btn_yes));
        refund.findViewById(R.id.btn_yes).performClick();
        // The refund dialog hides the ll_sm part and takes only an amount.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_sm).getVisibility());
        submit(null, R.id.ed_price, "239.00");
        waitUntil(() -> text(refund, R.id.tv_status).equals("等待平台处理"));

        // received was loaded before the refund, and its row 0 is still the exchange.
        received.performItemClick(row(received, 0), 0, 0);
        Activity exchange = next(AftermaDetailsActivity.class);
        assertEquals("换货", text(exchange, R.id.btn_yes));
        exchange.findViewById(R.id.btn_yes).performClick();
        Dialog reship = ShadowDialog.getLatestDialog();
        // Reshipping an exchange uses the same carrier prefill as shipping an order.
        waitUntil(() -> "顺丰速运".equals(text(reship, R.id.ed_gongsi)));
        submit(null, R.id.ed_wldh, "SF2406080007");
        waitUntil(() -> text(exchange, R.id.tv_status).equals("已完成"));
    }

    /** Rule (job 14): another tab's event reloads a tab from its first page; a pull on an emptied tab clears it. */
    @Test
    public void rule_afterSalesReload() {
        signIn();
        // Tab 1 starts with its two pending requests, 2406080001 and 2406080006.
        View pending = page(Robolectric.buildActivity(AftermaCoreActivity.class).setup().get(), 1);
        assertEquals(2, list(pending).getAdapter().getCount());
        // Agrees to 2406080001 directly; event "2" then reloads the tab from its first page: 2 − 1
        // = 1.
        HttpUtil.aftersalescheck("2406080001", "REFUND_GOODS", "true", "同意退货", "", "", null);
        settle();
        EventBus.getDefault().post(new MessageEvent("2"));
        settle();
        assertEquals(1, list(pending).getAdapter().getCount());
        // Refuses the last pending request; the pull must then empty the list rather than keep the
        // old row.
        HttpUtil.aftersalescheck("2406080006", "EXCHANGING_GOODS", "false", "颜色无货", "", "", null);
        settle();
        drag(pending.findViewById(R.id.swipe_refresh), 0, 400);
        settle();
        assertEquals(0, list(pending).getAdapter().getCount());
    }

    // ---- rules ----

    /** Order detail by status: its labels, which actions show, and the VAT invoice. */
    @Test
    public void rule_orderStatusLabelsAndActions() {
        signIn();
        // tid, status label, then 添加备注 / 修改邮费 / 查看物流 / 发货-改价 shown (1) or not (0)
        String[][] cases = {{"24060101", "待付款", "1101"}, {"24060103", "待发货", "1001"}, {"24060106", "待收货", "1010"},
                {"24060108", "已收货", "0010"}, {"24060110", "已取消", "1000"}};
        // actions[i] pairs with the i-th flag character of each case.
        int[] actions = {R.id.btn_add_bz, R.id.btn_updata_yf, R.id.btn_ck_wl, R.id.btn_fh};
        for (String[] c : cases) {
            Activity d = open(GoodsDetailsActivity.class, "TID", c[0]);
            assertEquals(c[1], text(d, R.id.tv_status));
            assertEquals("订单状态：" + c[1], text(d, R.id.tv_order_status));
            for (int i = 0; i < 4; i++) {
                // The failure message is the tid followed by the action index; for example, case
                // 24060103 with action 3 reports "240601033".
                assertEquals(c[0] + i, c[2].charAt(i) == '1' ? View.VISIBLE : View.GONE, d.findViewById(actions[i]).getVisibility());
            }
        }
        Activity unpaid = open(GoodsDetailsActivity.class, "TID", "24060101");
        // On an unpaid order btn_fh reads 改价, not 发货.
        assertEquals("改价", text(unpaid, R.id.btn_fh));
        assertEquals("付款时间：未付款", text(unpaid, R.id.tv_pay_time));
        Activity vat = open(GoodsDetailsActivity.class, "TID", "24060103");
        assertEquals("发货", text(vat, R.id.btn_fh));
        // 24060103 carries a company invoice: tv_pw_2 shows a company name, and its dialog has a
        // phone field, tv_dh, and closes from its close button.
        assertEquals("公司名称：杭州示例贸易有限公司", text(vat, R.id.tv_pw_2));
        vat.findViewById(R.id.btn_ck_msg).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        assertEquals("0571-55551234", text(invoice, R.id.tv_dh));
        invoice.findViewById(R.id.close).performClick();
        assertFalse(invoice.isShowing());
    }

    /** Offline the order never loads: its 复制 and 查看发票信息 buttons do nothing. */
    @Test
    public void rule_orderDetailButtonsBeforeLoad() {
        // With no active network the detail request is never answered, so the screen never holds
        // an order.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity d = open(GoodsDetailsActivity.class, "TID", "24060104");
        d.findViewById(R.id.btn_copy).performClick();
        d.findViewById(R.id.btn_ck_msg).performClick();
        // Null means no dialog was shown at any point in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** Repricing an unpaid order: one line's JSON changes only that line, all lines' JSON every line, postage keeps the prices. */
    @Test
    public void rule_repriceOneLineAllLinesPostage() {
        signIn();
        Activity d = open(GoodsDetailsActivity.class, "TID", "24060101");
        ListView lines = d.findViewById(R.id.list_item);
        assertEquals("共2件商品  合计：￥167.00 (运费 ￥10.00)", text(d, R.id.tv_freight));
        // tv_freigh on a row opens the price edit for that line only.
        row(lines, 0).findViewById(R.id.tv_freigh).performClick();
        submit("修改商品", R.id.ed_price, "50");
        waitUntil(() -> text(row(lines, 0), R.id.tv_price).equals("￥50.00"));
        assertEquals("￥39.00", text(row(lines, 1), R.id.tv_price));
        assertEquals("共2件商品  合计：￥149.00 (运费 ￥10.00)", text(d, R.id.tv_freight));

        // On this unpaid order btn_fh is 改价, so the price entered applies to every line.
        d.findViewById(R.id.btn_fh).performClick();
        submit("修改商品", R.id.ed_price, "30");
        waitUntil(() -> text(row(lines, 1), R.id.tv_price).equals("￥30.00"));
        assertEquals("￥30.00", text(row(lines, 0), R.id.tv_price));

        // A postage change leaves both line prices at 30.00 and changes only the postage part of
        // the total text.
        d.findViewById(R.id.btn_updata_yf).performClick();
        submit("修改运费", R.id.ed_price, "5");
        waitUntil(() -> text(d, R.id.tv_freight).equals("共2件商品  合计：￥95.00 (运费 ￥5.00)"));
        assertEquals("￥30.00", text(row(lines, 0), R.id.tv_price));
    }

    /** Logistics lists the events newest first, the newest highlighted; an order without any shows the server's message. */
    @Test
    public void rule_logisticsNewestFirstOrMessage() {
        signIn();
        Activity wl = open(LogisticsDetailsActivity.class, "TID", "24060106");
        ListView events = wl.findViewById(R.id.listview);
        assertEquals("在途中", text(wl, R.id.tv_wl_status));
        assertEquals("顺丰速运", text(wl, R.id.tv_wl_gs));
        // Row 0 is the newest event and carries the highlight colour compared below; row 2 is an
        // older pickup event.
        TextView newest = row(events, 0).findViewById(R.id.tv_content);
        assertEquals("【天津转运中心】快件运输中", newest.getText().toString());
        assertEquals(0xFF46A4F9, newest.getCurrentTextColor());
        assertEquals("【北京】商家已发货，顺丰速运已揽收", text(row(events, 2), R.id.tv_content));

        // 24060105 has no logistics events, so ll_view shows the server's message instead of a
        // list.
        Activity none = open(LogisticsDetailsActivity.class, "TID", "24060105");
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_view).getVisibility());
        assertEquals("该订单暂无物流信息", text(none, R.id.tv_text));
    }

    /** After-sales list labels by progress and type on each tab. */
    @Test
    public void rule_afterSalesProgressLabels() {
        signIn();
        Activity core = Robolectric.buildActivity(AftermaCoreActivity.class).setup().get();
        // Expected labels per tab, joined with commas; each label is the status text followed by
        // the tv_tk text. Index 0 is never read, because the loop starts at tab 1.
        String[] expected = {"", "待审核退货退款,待审核换货", "待寄回退货退款", "待处理换货,待处理退货退款", "待退款退货退款",
                "已驳回换货,已完成换货,已完成退货退款"};
        for (int tab = 1; tab < 6; tab++) {
            ListView list = list(page(core, tab));
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                labels.add(text(row(list, i), R.id.tv_status) + text(row(list, i), R.id.tv_tk));
            }
            assertEquals(expected[tab], String.join(",", labels));
        }
    }

    /** After-sales detail buttons by progress and type: an exchange at 0 is refused; past 0 a return or exchange keeps one action or none. */
    @Test
    public void rule_afterSalesButtonsByProgressAndType() {
        signIn();
        // 2406080006 is the exchange awaiting review.
        Activity x = open(AftermaDetailsActivity.class, "aftersales_bn", "2406080006");
        assertEquals("待审核", text(x, R.id.tv_status));
        assertEquals("同意", text(x, R.id.btn_yes));
        x.findViewById(R.id.btn_no).performClick();
        assertEquals("确认拒绝", text(ShadowDialog.getLatestDialog(), R.id.btn_right));
        submit("拒绝申请", R.id.ed_content, "颜色无货");
        waitUntil(() -> text(x, R.id.tv_cl_jd).equals("处理进度：商家已驳回"));
        assertEquals("已驳回", text(x, R.id.tv_status));
        assertEquals("换货", text(x, R.id.btn_yes));
        // After the refusal, btn_yes shows the request type and btn_no hides.
        assertEquals(View.GONE, x.findViewById(R.id.btn_no).getVisibility());

        // 2406080002 is a return that has passed review, so it shows no action buttons.
        Activity r = open(AftermaDetailsActivity.class, "aftersales_bn", "2406080002");
        assertEquals("接受申请,待回寄", text(r, R.id.tv_status));
        assertEquals("售后类型：处理中", text(r, R.id.tv_sh_status));
        assertEquals("退货退款", text(r, R.id.btn_yes));
        assertEquals(View.GONE, r.findViewById(R.id.rl_bottom).getVisibility());
        Activity done = open(AftermaDetailsActivity.class, "aftersales_bn", "2406080009");
        assertEquals("已完成", text(done, R.id.tv_status));
        assertEquals(View.GONE, done.findViewById(R.id.rl_bottom).getVisibility());
    }

    /** With no carriers offered, the ship and the exchange dialogs open with an empty carrier field. */
    @Test
    public void rule_shipAndReshipWithoutCarriers() {
        signIn();
        // Empties the carrier list the server offers, leaving neither dialog a carrier to prefill.
        server.carriers(new JsonArray());
        open(GoodsDetailsActivity.class, "TID", "24060104").findViewById(R.id.btn_fh).performClick();
        Dialog ship = ShadowDialog.getLatestDialog();
        // settle lets the carrier reply arrive before the empty field is read.
        settle();
        assertEquals("", text(ship, R.id.ed_gongsi));
        ship.findViewById(R.id.btn_left).performClick();

        open(AftermaDetailsActivity.class, "aftersales_bn", "2406080007").findViewById(R.id.btn_yes).performClick();
        Dialog reship = ShadowDialog.getLatestDialog();
        settle();
        assertEquals("", text(reship, R.id.ed_gongsi));
    }

    /**
     * Calls DialogUtil.clsoeDialog after every test; rule_shipAndReshipWithoutCarriers, for one,
     * ends with its reship dialog still open.
     */
    @After
    public void closeDialog() {
        DialogUtil.clsoeDialog();
    }

    // ---- helpers ----

    private Activity open(Class<? extends Activity> screen, String key, String value) {
        // Starts the screen directly with a single string extra, as the list taps do with "TID".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // idle and then settle, so the screen's load request is answered before the caller reads
        // anything.
        idle(100);
        settle();
        return activity;
    }

    /** A tab's page of a tab screen, shown and loaded. */
    private View page(Activity a, int tab) {
        ((ViewPager) a.findViewById(R.id.fragment_tabmain_viewPager)).setCurrentItem(tab, false);
        // Passing false to setCurrentItem skips the scroll animation; idle lets the pager attach
        // the fragment, and settle lets its list load.
        idle(100);
        settle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this lookup finds the page for the given tab.
        return ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_tabmain_viewPager + ":" + tab).getView();
    }

    private static ListView list(View page) {
        return page.findViewById(R.id.listview);
    }

    /** Types into the open DialogUtil dialog (checking its title when given), confirms, and waits for it to close. */
    private void submit(String title, int field, String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null title skips the title check, for dialogs reached from a button whose dialog is
        // already known.
        if (title != null) assertEquals(title, text(dialog, R.id.tv_1));
        ((EditText) dialog.findViewById(field)).setText(value);
        dialog.findViewById(R.id.btn_right).performClick();
        // Returns only once the dialog is dismissed, that is, after the confirm has been handled.
        waitUntil(() -> !dialog.isShowing());
    }

    private static String clip(Activity a) {
        // Reads the first item of the primary clip, the text the copy button put there.
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String text(Dialog d, int id) {
        // Dialog overload of text(), for fields that live inside dialogs.
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
