/*
 * Exercises goods management, the content tab, the in-app web page with its download path, and
 * HTTP calls and dialogs that no screen reaches. Goods tabs are found by their FREGMENT_TYPE
 * argument among the activity's fragments, while content pages come straight from the pager's
 * FragmentPagerAdapter. The two helper families therefore are not interchangeable. Replies come
 * back through the OkHttp client off the main thread, so most checks wait on adapter counts rather
 * than reading them at once. The shared Application gives access to the connectivity and
 * notification shadows, and to binding the download service by hand.
 */
package com.hb.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hb.project.activity.MainActivity;
import com.hb.project.activity.WebActivity;
import com.hb.project.activity.me.GoodsManageActivity;
import com.hb.project.constant.Config;
import com.hb.project.download.DownLoadService;
import com.hb.project.event.MessageEvent;
import com.hb.project.fragment.MarketingFragment;
import com.hb.project.fragment.PopularFragment;
import com.hb.project.fragment.SearchFragment;
import com.hb.project.network.HttpManager;
import com.hb.project.network.HttpUtil;
import com.hb.project.network.HttpUtils;
import com.hb.project.response.GoodsListInfo;
import com.hb.project.utils.DialogUtil;
import com.hb.project.utils.WebViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 (goods), 16 (content tab), 17 (web page and download) and 19 (public calls nothing on
 * screen uses) from the app's start against the stand-in server, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsContentJobsTest extends ShopTestBase {

    /**
     * The Robolectric application, used to reach system-service shadows and to build intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 15: the dashboard opens goods on 上架中; four tabs list; a push pages; off sale moves it. */
    @Test
    public void job15_goods() {
        // btn_ysj on the home screen opens goods management.
        home().findViewById(R.id.btn_ysj).performClick();
        GoodsManageActivity goods = (GoodsManageActivity) next(GoodsManageActivity.class);
        ViewPager pager = goods.findViewById(R.id.fragment_tabmain_viewPager);
        // Page 1 is 上架中, so the screen opens on the on-sale tab rather than on 全部.
        assertEquals(1, pager.getCurrentItem());
        // Tabs 0 to 3 are 全部, 上架中, 仓库中 and 库存不足. 全部 shows a first page of 10 of the 12 goods (7 on
        // sale plus 5 in stock); the push below brings the other 2.
        waitUntil(() -> count(goods, 0) == 10 && count(goods, 1) == 7 && count(goods, 2) == 5 && count(goods, 3) == 3);
        for (int i = 0; i < 7; i++) assertEquals("上架中", text(row(goods, 1, i), R.id.tv_state));
        for (int i = 0; i < 5; i++) assertEquals("仓库中", text(row(goods, 2, i), R.id.tv_state));
        // Low-stock rows carry a suffix on their data line instead of a state label of their own.
        for (int i = 0; i < 3; i++) assertTrue(text(row(goods, 3, i), R.id.tv_data).endsWith("（库存不足）"));

        // Pushing at the end of 全部 asks for page two. Reaching 12 = 10 + 2 shows the page was
        // appended rather than replacing page one.
        pushAtEnd(list(goods, 0));
        waitUntil(() -> count(goods, 0) == 12);

        // The title is kept so the good can be found again after it moves to another tab.
        String title = text(row(goods, 1, 0), R.id.tv_title);
        // On an on-sale row the action takes the good off sale, so 上架中 drops from 7 to 6.
        row(goods, 1, 0).findViewById(R.id.btn_action).performClick();
        waitUntil(() -> count(goods, 1) == 6);
        ((ViewGroup) goods.findViewById(R.id.fragment_tabmain_indicator)).getChildAt(2).performClick();
        idle(100);
        drag(swipe(goods, 2), 0, 400);
        waitUntil(() -> count(goods, 2) == 6);
        assertEquals(title, text(row(goods, 2, 0), R.id.tv_title));
        assertEquals("仓库中", text(row(goods, 2, 0), R.id.tv_state));
    }

    /** Rule (job 15): each status shows its label, colour and action; 上架 puts a stocked good on sale. */
    @Test
    public void rule_goodsLabelsAndOnSale() {
        // Built directly from an intent made after signIn, skipping the dashboard.
        GoodsManageActivity goods = Robolectric.buildActivity(GoodsManageActivity.class, signedInIntent(GoodsManageActivity.class)).setup().get();
        waitUntil(() -> count(goods, 0) == 10);
        // Both indexes are taken from 全部 (tab 0), which holds goods of either status.
        int onsale = indexOf(goods, "onsale"), instock = indexOf(goods, "instock");
        TextView state = row(goods, 0, onsale).findViewById(R.id.tv_state);
        assertEquals("上架中", state.getText().toString());
        assertEquals(0xff77cc43, state.getCurrentTextColor());
        // The action button names the other state: an on-sale row offers 下架中, an in-stock row
        // offers 上架中.
        assertEquals("下架中", text(row(goods, 0, onsale), R.id.btn_action));
        state = row(goods, 0, instock).findViewById(R.id.tv_state);
        assertEquals("仓库中", state.getText().toString());
        assertEquals(0xffff6d25, state.getCurrentTextColor());
        assertEquals("上架中", text(row(goods, 0, instock), R.id.btn_action));

        // The id is kept because the good's row index changes once it goes on sale.
        long id = item(goods, instock).getItem_id();
        row(goods, 0, instock).findViewById(R.id.btn_action).performClick();
        // After 上架 the good must be row 0 of 全部 with status onsale, matched by id.
        waitUntil(() -> "onsale".equals(item(goods, 0).getApprove_status()) && item(goods, 0).getItem_id() == id);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
    }

    /** Rule (job 15): another tab's event reloads a tab from its first page. */
    @Test
    public void rule_goodsReloadOnEvent() {
        GoodsManageActivity goods = Robolectric.buildActivity(GoodsManageActivity.class, signedInIntent(GoodsManageActivity.class)).setup().get();
        // Waiting on both tabs makes sure 仓库中 has finished its first load before the event is
        // posted.
        waitUntil(() -> count(goods, 1) == 7 && count(goods, 2) == 5);
        row(goods, 1, 0).findViewById(R.id.btn_action).performClick();
        waitUntil(() -> count(goods, 1) == 6);
        // With "1" posted, tab 2 must reload from page one without a pull and include the good
        // just taken off sale: 5 + 1 = 6.
        EventBus.getDefault().post(new MessageEvent("1"));
        settle();
        assertEquals(6, count(goods, 2));
    }

    /** Job 16: the content tab shows 热门 then the server's categories; lists, paging, a tap opens the page. */
    @Test
    public void job16_contentTab() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2).performClick();
        View search = fragment(main, SearchFragment.class).getView();
        ViewGroup tabs = search.findViewById(R.id.fragment_tabmain_indicator);
        // Five tabs: 热门 plus the four categories from the server, which arrive after the first
        // layout.
        waitUntil(() -> tabs.getChildCount() == 5);
        idle(100);
        String[] names = {"热门", "店铺公告", "运营干货", "行业资讯", "平台活动"};
        for (int i = 0; i < 5; i++) assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());

        View popular = page(search, 0).getView();
        // Page 0 is the popular page. rule_categoryTabArguments checks that the others are
        // category pages.
        assertTrue(page(search, 0) instanceof PopularFragment);
        // The popular page fills four lists and a grid. All of them must reach their counts before
        // any row is read.
        waitUntil(() -> count(popular, R.id.listview_1) == 2 && count(popular, R.id.listview_2) == 2
                && count(popular, R.id.grid_view) == 2 && count(popular, R.id.listview_4) == 8);
        assertEquals("平台服务协议更新公告", text(row(popular.findViewById(R.id.listview_1), 0), R.id.tv_title));

        tabs.getChildAt(1).performClick();
        idle(100);
        View cat = page(search, 1).getView();
        ListView list = cat.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("店铺公告", text(cat, R.id.title));
        // Pushing at the end of the list asks for the category's page two.
        pushAtEnd(list);
        settle();
        assertEquals(2, list.getAdapter().getCount()); // page 2 of this category is empty: nothing repeats

        // Clicking row 0 opens the article. The next intent carries its url and the category name
        // as title.
        list.performItemClick(row(list, 0), 0, 0);
        Intent web = nextIntent(WebActivity.class);
        assertEquals(server.origin() + "/page/article1", web.getStringExtra("URL"));
        assertEquals("店铺公告", web.getStringExtra("title"));
    }

    /** Rule (job 16): a pushed page that answers after a pull (here offline) leaves the article list as it was. */
    @Test
    public void rule_latePageAfterPull() throws Exception {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2).performClick();
        View search = fragment(main, SearchFragment.class).getView();
        waitUntil(() -> ((ViewGroup) search.findViewById(R.id.fragment_tabmain_indicator)).getChildCount() == 5);
        idle(100);
        View popular = page(search, 0).getView(), swipe = popular.findViewById(R.id.swipe_refresh);
        waitUntil(() -> count(popular, R.id.listview_4) == 8);
        settle();

        // Child 1 of the popular page's swipe layout is its scroll view.
        ScrollView scroll = (ScrollView) ((ViewGroup) swipe).getChildAt(1);
        // Scrolling far past the end leaves the view at its bottom, so the drag below counts as a
        // push up.
        scroll.scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis(); // a push up, its reply left queued on the main looper
        // These hand-made events move the finger from y 500 to y 300, an upward drag of 200
        // pixels.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        while (HttpUtils.CLIENT.dispatcher().runningCallsCount() > 0) Thread.sleep(20);

        // Offline from here on. The pull below fails at once with a toast, while the earlier
        // push's reply is still queued.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        scroll.scrollTo(0, 0);
        drag(swipe, 0, 400);
        // settle runs the queued push reply after the pull. The list must still hold 8 rows once
        // it has run.
        settle();
        assertEquals("网络已断开，请联网后重试...", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(popular, R.id.listview_4));
    }

    /** Rule (job 16): each tab's fragment gets its position and its category's id; the last tab lists its category. */
    @Test
    public void rule_categoryTabArguments() {
        // No tab click is needed: the content tab's fragment view is reachable for reading its
        // pager.
        View search = fragment(main(), SearchFragment.class).getView();
        ViewGroup tabs = search.findViewById(R.id.fragment_tabmain_indicator);
        waitUntil(() -> tabs.getChildCount() == 5);
        idle(100);
        for (int i = 0; i < 5; i++) {
            Fragment f = page(search, i);
            assertEquals(i, f.getArguments().getInt(Config.FREGMENT_TYPE));
            assertEquals(i, f.getArguments().getInt(Config.CAT_ID)); // seed cat ids are 1..4; popular has 0
            // Every page after 0 is a MarketingFragment.
            assertTrue(i == 0 || f instanceof MarketingFragment);
        }
        tabs.getChildAt(4).performClick();
        idle(100);
        View v = page(search, 4).getView();
        // The last tab titles itself with its category name and lists 2 articles.
        waitUntil(() -> "平台活动".equals(text(v, R.id.title)) && count(v, R.id.listview) == 2);
    }

    /**
     * Job 17: a page loads its url; a link to another site opens outside; its download link asks,
     * fetches the file to the device path, opens it for install; another link asks for its own
     * address, and a failed fetch clears the notice; a restart with no intent starts nothing.
     */
    @Test
    public void job17_webPageAndDownload() {
        signIn();
        // Robolectric does not bind services on its own. The download service's binder is
        // registered for its component before the page asks to bind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class),
                Robolectric.setupService(DownLoadService.class).onBind(new Intent()));
        String url = server.origin() + "/page/article1";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("URL", url).putExtra("title", "店铺公告")).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        // The top bar shows the title extra followed by 详情.
        assertEquals("店铺公告详情", text(web, R.id.tv_top_bar_title));
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The refresh panel stays hidden while online with a url.
        assertEquals(View.GONE, web.findViewById(R.id.bt_click_fresh).getVisibility());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A link to another host goes to the system as a view intent, and the WebView keeps its
        // current page.
        client.shouldOverrideUrlLoading(webView, "https://example.com/");
        assertEquals("https://example.com/", nextIntent(null).getDataString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A link under the server's origin loads inside the WebView.
        client.shouldOverrideUrlLoading(webView, server.origin() + "/page/article2");
        assertEquals(server.origin() + "/page/article2", shadowOf(webView).getLastLoadedUrl());

        String apk = server.origin() + "/files/shop.apk"; // the link the server's page carries
        // getLocalPathByUrl gives the path the download writes to. Deleting it first means the 64
        // KiB length below can only come from this fetch.
        File file = new File(DownLoadService.getLocalPathByUrl(apk));
        file.delete();
        // The page's JavaScript bridge, registered as download, is called directly, the way the
        // page's link would call it.
        WebViewUtil.JavaScriptObject js = (WebViewUtil.JavaScriptObject) shadowOf(webView).getJavascriptInterface("download");
        js.clickOnAndroid(apk);
        idle(100);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains(apk));
        // Confirming starts the fetch. The install intent read next shows it completed.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = nextIntent(null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(64 * 1024, file.length());
        // The file is exposed through the app's FileProvider under its download path, not as a
        // file url.
        assertEquals("content://com.hb.project.fileprovider/download/" + file.getName(), install.getData().toString());

        settle();
        // A fetch that fails must leave no notification behind.
        String missing = server.origin() + "/files/shop2.apk";
        js.clickOnAndroid(missing);
        idle(100);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains(missing));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Zero notifications means the failed fetch removed its notice.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // With a null intent onStartCommand does no work and returns START_STICKY.
        assertEquals(Service.START_STICKY, Robolectric.setupService(DownLoadService.class).onStartCommand(null, 0, 1));
    }

    /** Rule (job 17): offline, or with no url, the page shows the no-network panel instead. */
    @Test
    public void rule_webNoNetworkPanel() {
        // Built with no extras, so there is no url to load.
        WebActivity noUrl = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(View.VISIBLE, noUrl.findViewById(R.id.bt_click_fresh).getVisibility());
        assertEquals(View.GONE, noUrl.findViewById(R.id.webview).getVisibility());

        // Offline before the next screen is built, so its connectivity check fails.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebActivity offline = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("URL", server.origin() + "/page/x").putExtra("title", "公告")).setup().get();
        assertEquals("哎呀，网络不给力，快去检查一下", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.noNetworkcontent).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.noNetworkc).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.webview).getVisibility());
        // Nothing was ever loaded into the WebView while offline.
        assertEquals(null, shadowOf((WebView) offline.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Job 19: the calls no screen makes get real answers; the unused dialogs open and close. */
    @Test
    public void job19_unusedCalls() throws Exception {
        signIn();
        // A concurrent map, as replies may be stored from another thread while the test polls it.
        Map<String, JSONObject> replies = new ConcurrentHashMap<>();
        // The delete is awaited before the other calls are sent, so the item total of 11 below is
        // read after it.
        HttpManager.getInstance().shopdelete(listener(replies, "delete"), "12", 0);
        waitUntil(() -> replies.containsKey("delete"));
        HttpManager.getInstance().itemList(listener(replies, "items"), 0);
        HttpManager.getInstance().deliveryDetail(listener(replies, "delivery"), "24060106", 0);
        HttpManager.getInstance().signature(listener(replies, "signature"), 0);
        waitUntil(() -> replies.size() == 4);
        assertEquals("删除成功", replies.get("delete").getString("msg"));
        assertEquals(11, replies.get("items").getJSONObject("data").getInt("total_found"));
        assertEquals(0, replies.get("delivery").getInt("errorcode"));
        assertTrue(replies.get("delivery").getJSONObject("data").getJSONArray("tracker").length() > 0);
        assertTrue(replies.get("signature").getJSONObject("data").getString("signature").length() > 0);
        // shopregid reports through a toast, not a listener, so the wait watches the latest toast
        // text.
        HttpUtil.shopregid("regid-1");
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        // Closes any dialog DialogUtil still holds, so each dialog below opens fresh.
        DialogUtil.clsoeDialog();
        // A one-slot array lets the lambdas record what each callback received.
        String[] said = {null};
        Dialog d = DialogUtil.showEixtEditDialog(a, o -> said[0] = (String) o);
        d.findViewById(R.id.btn_right).performClick();
        // The exit dialog's right button reports "1" and closes the dialog.
        assertEquals("1", said[0]);
        assertTrue(!d.isShowing());
        d = DialogUtil.showHintHufenTips(a, o -> said[0] = "hint");
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_content).contains("真人互粉专区"));
        d.findViewById(R.id.btn_right).performClick();
        assertEquals("hint", said[0]);
        d = DialogUtil.showBackFenTips(a, 5, 1);
        // The count 5 appears in the text as 5人.
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_content).contains("5人"));
        assertEquals("去回粉", text(d.getWindow().getDecorView(), R.id.btn_right));
        d.findViewById(R.id.btn_right).performClick();
        // Called with a null listener. The right button must still close the dialog.
        d = DialogUtil.showAgreementTips(a, null);
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_3).contains("隐私政策"));
        d.findViewById(R.id.btn_right).performClick();
        assertTrue(!d.isShowing());
    }

    // --- helpers ---

    private Intent signedInIntent(Class<? extends Activity> screen) {
        // Signs in before the intent is built, so the screen starts signed in.
        signIn();
        return new Intent(app, screen);
    }

    /** The goods tab fragment whose position argument is tab. */
    private static Fragment goodsTab(FragmentActivity a, int tab) {
        // Fragments without arguments are skipped. The first fragment whose FREGMENT_TYPE equals
        // tab is returned, and none fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(Config.FREGMENT_TYPE) == tab) return f;
        }
        throw new AssertionError("no tab " + tab);
    }

    private static ListView list(FragmentActivity a, int tab) {
        return goodsTab(a, tab).getView().findViewById(R.id.listview);
    }

    private static View swipe(FragmentActivity a, int tab) {
        return goodsTab(a, tab).getView().findViewById(R.id.swipe_refresh);
    }

    private static int count(FragmentActivity a, int tab) {
        return list(a, tab).getAdapter().getCount();
    }

    private static View row(FragmentActivity a, int tab, int i) {
        return row(list(a, tab), i);
    }

    private static GoodsListInfo.DataBean.ListBean item(FragmentActivity a, int i) {
        // Always reads from tab 0 (全部), where both statuses appear.
        return (GoodsListInfo.DataBean.ListBean) list(a, 0).getAdapter().getItem(i);
    }

    private static int indexOf(FragmentActivity a, String status) {
        // The loop has no bound, so tab 0 must hold a row with the given status.
        for (int i = 0; ; i++) {
            if (status.equals(item(a, i).getApprove_status())) return i;
        }
    }

    /** Page i of the content tab's pager (its fragment, as the category adapter hands it out). */
    private static Fragment page(View search, int i) {
        // Content pages are taken from the pager's adapter by position, not from the fragment
        // manager by argument.
        ViewPager pager = search.findViewById(R.id.fragment_tabmain_viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static int count(View root, int listId) {
        // Cast to AdapterView, so the popular page's lists and its grid share one counter.
        return ((android.widget.AdapterView<?>) root.findViewById(listId)).getAdapter().getCount();
    }
}
