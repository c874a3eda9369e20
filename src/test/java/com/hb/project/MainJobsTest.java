/*
 * Drives the main screen and the screens reached from it through real taps, drags and fragment
 * lookups, and checks what they show against the server's fixed data. Each test builds its screens
 * with the base-class helpers, waits for replies with waitUntil or settle, and then reads widget
 * text. Two tests read private fields by reflection: the chart's data list and the settlement
 * screen's page_no. Renaming either field makes those tests fail with NoSuchFieldException. Job 10
 * changes server data through HttpManager and then reads it back on two screens, so its steps must
 * stay in order.
 */
package com.hb.project;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.project.activity.MainActivity;
import com.hb.project.activity.SettingActivity;
import com.hb.project.activity.login.ResetPasswordActivity;
import com.hb.project.activity.me.AftermaCoreActivity;
import com.hb.project.activity.me.GoodsManageActivity;
import com.hb.project.activity.me.OrderManageActivity;
import com.hb.project.activity.me.OrderSettleActivity;
import com.hb.project.activity.me.ShopMsgActivity;
import com.hb.project.activity.me.TransacDataActivity;
import com.hb.project.chart.entity.ChartEntity;
import com.hb.project.chart.widget.LineChartNew;
import com.hb.project.constant.Config;
import com.hb.project.download.DownLoadService;
import com.hb.project.fragment.MeFragment;
import com.hb.project.network.HttpManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7-11 (main screen, dashboard, Me tab and shop info, trade data, settlements) from the
 * app's start against the stand-in server, then the rules they rest on. MainActivity's second
 * back press calls System.exit, so back is pressed once only.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends ShopTestBase {

    /** Job 7: four tabs, a tap shows its page, a swipe does not; back once toasts; alias; service. */
    @Test
    public void job7_mainScreen() {
        // Cleared first, so the later check proves the main screen set the alias itself and did
        // not inherit it from an earlier test.
        JPushInterface.alias = null;
        // Registers the binder that DownLoadService returns, so a bindService call for that
        // component connects; the test later expects exactly one bound connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownLoadService.class),
                Robolectric.setupService(DownLoadService.class).onBind(new Intent()));
        Activity main = main();
        ViewGroup tabs = main.findViewById(R.id.tabmain_indicator);
        ViewPager pager = main.findViewById(R.id.tabmain_viewPager);
        // Expected tab titles in indicator order; names[i] must match child i.
        String[] names = {"工作台", "消息", "搜特条", "我的"};
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Tab 3 is the last tab, and a tap on it must move the pager there directly.
        tabs.getChildAt(3).performClick();
        idle(100);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(true, tabs.getChildAt(3).isSelected());
        // A drag across 80% of the pager's width would normally turn the page; the pager staying
        // on 3 shows that swiping is off.
        drag(pager, pager.getWidth() * 0.8f, 0);
        assertEquals(3, pager.getCurrentItem());

        assertEquals("merchant", JPushInterface.alias);
        // One connection means the main screen bound the download service exactly once.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

        // A single press must only warn: the toast appears and the activity is not finishing.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Job 8: the dashboard shows the server's counters and a pull fetches them again. */
    @Test
    public void job8_dashboard() {
        View home = home();
        // The wait on the first counter stands for the whole reply; the other counters come from
        // the same response and are read without waiting.
        waitUntil(() -> "2".equals(text(home, R.id.tv_count_wfk)));
        assertEquals("4", text(home, R.id.tv_count_dfh));
        assertEquals("2", text(home, R.id.tv_count_dsh));
        assertEquals("7", text(home, R.id.tv_count_sj));
        assertEquals("5", text(home, R.id.tv_count_wsj));
        assertEquals("3", text(home, R.id.tv_count_kc));
        assertEquals("128", text(home, R.id.tv_zr_uv));

        ((TextView) home.findViewById(R.id.tv_count_wfk)).setText("");
        // The counter was blanked just above, so the wait below can only pass once the pull's new
        // reply writes 2 into it again.
        drag(home.findViewById(R.id.swipe_refresh), 0, 400);
        waitUntil(() -> "2".equals(text(home, R.id.tv_count_wfk)));
    }

    /** Job 9: the Me tab shows the shop and opens its eight screens; shop info shows the shop. */
    @Test
    public void job9_meTabAndShopInfo() {
        Activity main = main();
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3).performClick();
        // The Me page is reached through its fragment after the tab tap; its views fill in only
        // after the shop reply, hence the wait on the name.
        View me = fragment(main, MeFragment.class).getView();
        waitUntil(() -> "示例小店".equals(text(me, R.id.tv_name)));
        assertEquals("13800000000", text(me, R.id.tv_mobile));
        // The avatar check only needs some drawable to be set.
        assertNotNull(((android.widget.ImageView) me.findViewById(R.id.iv_heard)).getDrawable());

        // buttons[i] must open screens[i], so both arrays must keep the same order.
        int[] buttons = {R.id.btn_order, R.id.btn_After, R.id.btn_goods, R.id.btn_deal,
                R.id.btn_settle, R.id.btn_account, R.id.btn_setting, R.id.btn_shop};
        Class<?>[] screens = {OrderManageActivity.class, AftermaCoreActivity.class, GoodsManageActivity.class,
                TransacDataActivity.class, OrderSettleActivity.class, ResetPasswordActivity.class,
                SettingActivity.class, ShopMsgActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            me.findViewById(buttons[i]).performClick();
            // The first seven starts are taken and checked here by nextIntent; the last start,
            // ShopMsgActivity, is left for next() below, which builds that screen so its fields
            // can be read.
            if (i < buttons.length - 1) {
                nextIntent(screens[i].asSubclass(Activity.class));
            }
        }
        Activity shop = next(ShopMsgActivity.class);
        waitUntil(() -> "示例小店".equals(text(shop, R.id.tv_dp_name)));
        assertEquals("旗舰店", text(shop, R.id.tv_dp_type));
        assertEquals("服饰鞋包", text(shop, R.id.tv_dp_lm));
        assertEquals("店铺信息", text(shop, R.id.tv_top_bar_title));
    }

    /** Rule (job 9): a shop reply that comes after the main screen is closed is dropped with it. */
    @Test
    public void rule_meTabReplyAfterClose() {
        signIn();
        // Holding the server's monitor while the activity is set up and destroyed keeps the reply
        // back until the block ends.
        synchronized (server) { // the server answers once the screen is gone
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // No assertion follows: the test passes when delivering the late reply to the destroyed
        // screen throws nothing.
        settle();
    }

    /**
     * Job 10: each period's counters, ranking and one chart point a day come from the orders; a
     * reprice of yesterday's order moves 昨日 here and on the dashboard alike.
     */
    @Test
    public void job10_tradeData() throws Exception {
        View home = home();
        waitUntil(() -> "2".equals(text(home, R.id.tv_count_zr))); // today's order 24060101 is not yesterday's
        // The dashboard's yesterday amount must equal the trade screen's second counter read
        // below.
        assertEquals("328.0", text(home, R.id.tv_zr_money));
        home.findViewById(R.id.btn_zr).performClick();
        Activity trade = next(TransacDataActivity.class);
        int[] ids = {R.id.tv_zr_dds, R.id.tv_zr_xds, R.id.tv_zr_fee, R.id.tv_qr_dds, R.id.tv_qr_xds, R.id.tv_qr_fee,
                R.id.tv_jqr_dds, R.id.tv_jqr_xds, R.id.tv_jqr_fee, R.id.tv_sqr_dds, R.id.tv_sqr_xds, R.id.tv_sqr_fee};
        // counters[i] is the expected text of ids[i], three per period; the first three read 2,
        // 328.0 and 199.0, and 328.0 − 199.0 = 129.0, the unpaid order's price quoted further
        // down.
        String[] counters = {"2", "328.0", "199.0", "3", "472.0", "472.0", "9", "1801.0", "1114.0", "11", "2208.0", "1521.0"};
        waitUntil(() -> "2".equals(text(trade, R.id.tv_zr_dds)));
        for (int i = 0; i < ids.length; i++) assertEquals(counters[i], text(trade, ids[i]));
        ListView list = trade.findViewById(R.id.listview);
        // The ranking for the first period holds two products.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("轻便运动鞋", text(row(list, 0), R.id.tv_title));
        assertEquals("成交1件", text(row(list, 0), R.id.tv_data));
        assertEquals("￥199.0元", text(row(list, 0), R.id.tv_momey));
        LineChartNew chart = trade.findViewById(R.id.line_chart);
        // Chart labels use the MM/dd pattern, so the expected label is built the same way from the
        // test machine's clock.
        String yesterday = DateTimeFormatter.ofPattern("MM/dd").format(LocalDate.now().minusDays(1));
        // The first period gives the chart a single point, and its value of 328 equals the 328.0
        // counter.
        assertEquals(1, points(chart).size());
        assertEquals(yesterday, points(chart).get(0).xLabel);
        assertEquals(328f, points(chart).get(0).yValue, 0.001f);

        // Yesterday's unpaid order 24060102 goes from 129.00 to 100.00 with 1.00 postage.
        Map<String, JSONObject> replies = new ConcurrentHashMap<>();
        // The wait after this call holds until the reply is stored under "price", so every later
        // read sees the new price.
        HttpManager.getInstance().modifyPrice(listener(replies, "price"), "24060102", "1", "{\"2406010201\":{\"price\":\"100\"}}", 0);
        waitUntil(() -> replies.containsKey("price"));
        // btn_jst switches the period: view4 shows, view1 hides, and the chart is rebuilt with 30
        // points.
        trade.findViewById(R.id.btn_jst).performClick();
        assertEquals(View.VISIBLE, trade.findViewById(R.id.view4).getVisibility());
        assertEquals(View.GONE, trade.findViewById(R.id.view1).getVisibility());
        waitUntil(() -> points(chart).size() == 30);
        // 300.0 = 199.0 from the other order + 100.00 new price + 1.00 postage; it replaces the
        // earlier 328.0 = 199.0 + 129.0.
        assertEquals("300.0", text(trade, R.id.tv_zr_xds));
        // Thirty distinct labels with yesterday last mean one point per day, ending before today.
        assertEquals(30, points(chart).stream().map(p -> p.xLabel).distinct().count());
        assertEquals(yesterday, points(chart).get(29).xLabel);
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("成交3件", text(row(list, 0), R.id.tv_data));

        // The dashboard keeps its old figures until it is pulled; after the pull both screens
        // agree on the order count.
        drag(home.findViewById(R.id.swipe_refresh), 0, 400);
        waitUntil(() -> "300.0".equals(text(home, R.id.tv_zr_money)));
        assertEquals(text(trade, R.id.tv_zr_dds), text(home, R.id.tv_count_zr));
    }

    /** The points the chart was given. */
    @SuppressWarnings("unchecked")
    private static List<ChartEntity> points(LineChartNew chart) throws Exception {
        // Reads the chart's private data list, which the chart keeps no public getter for in this
        // test's use.
        java.lang.reflect.Field data = LineChartNew.class.getDeclaredField("data");
        data.setAccessible(true);
        return (List<ChartEntity>) data.get(chart);
    }

    /**
     * Job 11 and its paging rule: the first page lists, a push at the list's end appends the
     * next; the page number advances only on a non-empty page, so the end asks for it again.
     */
    @Test
    public void job11_settlementsPaging() throws Exception {
        Activity settle = openSettlements();
        ListView list = settle.findViewById(R.id.listview);
        assertEquals("￥598.00", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("未完成", text(list.getChildAt(0), R.id.tv_state));
        // page_no is private, so it is read by reflection; after the first page it already holds
        // the next page to ask for, 2.
        java.lang.reflect.Field pageNo = OrderSettleActivity.class.getDeclaredField("page_no");
        pageNo.setAccessible(true);
        assertEquals(2, pageNo.getInt(settle));
        pushAtEnd(list);
        // The second page adds 2 rows, 10 + 2 = 12, and page_no moves on to 3.
        waitUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals(3, pageNo.getInt(settle));
        // This push gets an empty page: rows stay at 12 and page_no stays at 3, so the next push
        // asks for page 3 again.
        pushAtEnd(list);
        settle();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(3, pageNo.getInt(settle));
    }

    /** Rule (job 8): each dashboard tile opens its screen with the tab its code names. */
    @Test
    public void rule_tileOpensItsTab() {
        View home = home();
        // Each row holds a tile id, the screen the tile must start, and the Config.FRAGMENT_ITEM
        // value expected on that start.
        Object[][] tiles = {
                {R.id.btn_fh, OrderManageActivity.class, 2}, {R.id.btn_dfh, OrderManageActivity.class, 2},
                {R.id.btn_wfk, OrderManageActivity.class, 1}, {R.id.btn_dsh, OrderManageActivity.class, 3},
                {R.id.btn_more_1, OrderManageActivity.class, 0},
                {R.id.btn_dcl, AftermaCoreActivity.class, 1}, {R.id.btn_dhh, AftermaCoreActivity.class, 3},
                {R.id.btn_dtk, AftermaCoreActivity.class, 4}, {R.id.btn_more_2, AftermaCoreActivity.class, 0},
                {R.id.btn_ysj, GoodsManageActivity.class, 1}, {R.id.btn_wsj, GoodsManageActivity.class, 2},
                {R.id.btn_kc, GoodsManageActivity.class, 3}, {R.id.btn_more_3, GoodsManageActivity.class, 0},
                {R.id.btn_zr, TransacDataActivity.class, 0}, {R.id.btn_zr_je, TransacDataActivity.class, 0},
                {R.id.btn_zr_uv, TransacDataActivity.class, 0}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            @SuppressWarnings("unchecked")
            Intent intent = nextIntent((Class<? extends Activity>) tile[1]);
            // getIntExtra defaults to 0 here, so rows that expect 0 also pass when a tile adds no
            // extra at all.
            assertEquals(tile[2], intent.getIntExtra(Config.FRAGMENT_ITEM, 0));
        }
    }

    // --- helpers ---

    private Activity openSettlements() {
        // Taps the Me fragment's settlement button on a new main screen without tapping the Me tab
        // first.
        fragment(main(), MeFragment.class).getView().findViewById(R.id.btn_settle).performClick();
        Activity settle = next(OrderSettleActivity.class);
        ListView list = settle.findViewById(R.id.listview);
        // The first page holds 10 rows; job 11's paging numbers start from this count.
        waitUntil(() -> list.getAdapter().getCount() == 10);
        // The extra idle lets the list lay out its child views, which job 11 reads with
        // getChildAt.
        idle(100);
        return settle;
    }
}
