/*
 * Drives the messaging screens with Robolectric: it signs the merchant in through the sign-in
 * screen, opens the main screen's messages tab, then reaches an order's chat, the goods picker and
 * the notification screen. Screens never start each other here. Each step reads the intent the
 * previous screen asked to start and builds the next activity from it. The main screen's
 * controller is kept in a field, so a test can pause and resume it after a chat closes. The
 * notification checks read adapter items, not drawn rows, so rows that are not laid out still
 * count.
 */
package com.hb.project;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.chat.activity.ChatActivity;
import com.hb.chat.activity.fragment.ConversationListFragment;
import com.hb.project.activity.GoodsDetailsActivity;
import com.hb.project.activity.MainActivity;
import com.hb.project.activity.NotifyMessageActivity;
import com.hb.project.activity.login.LoginActivity;
import com.hb.project.activity.me.GoodsRecomActivity;
import com.hb.project.constant.Config;
import com.hb.project.fragment.MessageListFragment;
import com.hb.project.response.GoodsListInfo;
import com.hb.project.response.NotifyMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 18 (messages tab, chat with a buyer, goods recommendation, notifications) from the app's
 * start, signed in through the sign-in screen (server and IM), then the rule it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends ShopTestBase {

    /**
     * Set in messagesTab. job18_chatWithBuyer pauses and resumes it, then expects the conversation
     * list to show the message it just sent.
     */
    private ActivityController<? extends Activity> main;

    /** Job 18: 消息 shows the entry; 联系买家 opens the chat; a sent text shows there and in 消息. */
    @Test
    public void job18_chatWithBuyer() {
        View tab = messagesTab();
        // The entry's label is the first child of ll_notify, which is cast to ViewGroup for that
        // lookup.
        assertEquals("通知消息", ((TextView) ((ViewGroup) tab.findViewById(R.id.ll_notify)).getChildAt(0)).getText().toString());

        Activity chat = chatOfOrder("24060101");
        assertEquals("buyer_lily", text(chat, R.id.tv_top_bar_title));
        // nanoTime makes the text unique, so a match below cannot come from a message left by an
        // earlier run.
        String words = "您好，订单今天发货 " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.et_input)).setText(words);
        chat.findViewById(R.id.btn_send).performClick();
        idle(100);
        ListView lines = chat.findViewById(R.id.lv_chat);
        // The newest message is expected as the last laid-out child of the chat list.
        View last = lines.getChildAt(lines.getChildCount() - 1);
        assertEquals(words, text(last, R.id.tv_msg_text));
        // A successful send empties the input box.
        assertEquals("", text(chat, R.id.et_input));

        chat.findViewById(R.id.cancel).performClick();
        assertTrue(chat.isFinishing());
        // Only after this pause and resume is the messages tab expected to show the chat just
        // used.
        main.pause().resume();
        idle(100);
        // Conversations are read newest first, so the buyer just messaged must be row 0.
        View first = ((ListView) tab.findViewById(R.id.lv_conversation)).getChildAt(0);
        assertEquals("buyer_lily", text(first, R.id.tv_conv_title));
        assertEquals(words, text(first, R.id.tv_conv_last));
    }

    /** Job 18: the recommendation lists the on-sale goods; the chosen one becomes a card. */
    @Test
    public void job18_goodsRecommendation() {
        messagesTab();
        Activity chat = chatOfOrder("24060102");
        chat.findViewById(R.id.btn_goods).performClick();
        // The chat asked for the recommendation screen. The same intent is kept so the result can
        // be handed back against it.
        Intent request = nextIntent(GoodsRecomActivity.class);
        Activity recom = Robolectric.buildActivity(GoodsRecomActivity.class, request).setup().get();
        ListView goods = recom.findViewById(R.id.listview);
        // Seven matches the on-sale count of the goods screen's 上架中 tab in GoodsContentJobsTest,
        // and every listed item must be on sale.
        waitUntil(() -> goods.getAdapter().getCount() == 7);
        for (int i = 0; i < 7; i++) {
            assertEquals("onsale", ((GoodsListInfo.DataBean.ListBean) goods.getAdapter().getItem(i)).getApprove_status());
        }
        idle(100);
        View row = goods.getChildAt(0);
        // The chosen item is kept so the card built in the chat can be compared field by field.
        GoodsListInfo.DataBean.ListBean chosen = (GoodsListInfo.DataBean.ListBean) goods.getAdapter().getItem(0);
        row.findViewById(R.id.btn_action).performClick();
        assertTrue(recom.isFinishing());
        // The picker finishes with result code 25, which is passed on to the chat unchanged below.
        assertEquals(25, shadowOf(recom).getResultCode());

        // Robolectric does not route results between activities, so the picker's result intent is
        // delivered to the chat by hand, with the original request.
        shadowOf(chat).receiveResult(request, 25, shadowOf(recom).getResultIntent());
        idle(100);
        ListView lines = chat.findViewById(R.id.lv_chat);
        View card = lines.getChildAt(lines.getChildCount() - 1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_goods_card).getVisibility());
        assertEquals(chosen.getTitle(), text(card, R.id.tv_goods_name));
        // The price sits between the currency sign and 元; a price of 99 reads ￥99元.
        assertEquals("￥" + chosen.getPrice() + "元", text(card, R.id.tv_goods_price));
        assertEquals("商品编号：" + chosen.getItem_id(), text(card, R.id.tv_goods_id));
    }

    /** Job 18: the 通知消息 entry opens four tabs; 全部 shows every notification, newest first. */
    @Test
    public void job18_notifications() {
        Activity notify = notifications();
        assertEquals("通知消息", text(notify, R.id.tv_top_bar_title));
        ListView all = page(notify, 0).getView().findViewById(R.id.listview);
        // The six titles in this order are the newest-first order the 全部 tab must keep.
        assertEquals(Arrays.asList("新订单提醒", "订单已付款", "新的退货申请", "换货申请待处理", "物流更新", "快件已签收"), titles(all));
        assertEquals("新订单提醒", text(all.getChildAt(0), R.id.tv_title));
        assertEquals("您有一笔新订单24060101待买家付款", text(all.getChildAt(0), R.id.tv_content));
    }

    /** Rule (job 18): a tab's position picks the notification type: 1 交易, 2 物流, 3 售后. */
    @Test
    public void rule_notificationTypeByTab() {
        Activity notify = notifications();
        // Each inner list holds the titles for tabs 1, 2 and 3 in turn, so tab n reads entry n -
        // 1.
        List<List<String>> expected = Arrays.asList(Arrays.asList("新订单提醒", "订单已付款"),
                Arrays.asList("物流更新", "快件已签收"), Arrays.asList("新的退货申请", "换货申请待处理"));
        for (int tab = 1; tab <= 3; tab++) {
            // Tabs are found by their FREGMENT_TYPE argument, not by pager position.
            ListView list = page(notify, tab).getView().findViewById(R.id.listview);
            assertEquals(expected.get(tab - 1), titles(list));
        }
    }

    // --- helpers ---

    /** The app's start without a token leads to sign-in; signing in opens the main screen's 消息 tab. */
    private View messagesTab() {
        Activity login = start(LoginActivity.class); // its status check answers before the merchant signs in
        ((EditText) login.findViewById(R.id.ed_account)).setText("merchant");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The main screen is built from the intent sign-in started, so it gets whatever sign-in
        // data that intent carries.
        main = Robolectric.buildActivity(MainActivity.class, nextIntent(MainActivity.class)).setup();
        idle(100);
        settle();
        ((ViewGroup) main.get().findViewById(R.id.tabmain_indicator)).getChildAt(1).performClick();
        idle(100);
        return fragment(main.get(), ConversationListFragment.class).getView();
    }

    /** The order's screen (as the order list opens it) and its 联系买家. */
    private Activity chatOfOrder(String tid) {
        // Built the way the order list opens it, with the order number under the TID extra.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("TID", tid);
        Activity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, order).setup().get();
        settle();
        // btn_right is the order screen's 联系买家. The chat is then built from the intent that click
        // started.
        detail.findViewById(R.id.btn_right).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextIntent(ChatActivity.class)).setup().get();
        idle(100);
        return chat;
    }

    /**
     * Signs in, taps the notification entry on the messages tab and returns the notification
     * screen that tap started.
     */
    private Activity notifications() {
        messagesTab().findViewById(R.id.ll_notify).performClick();
        Activity notify = next(NotifyMessageActivity.class);
        idle(100);
        return notify;
    }

    /**
     * Returns the fragment whose FREGMENT_TYPE argument equals tab, where tab 0 is 全部. It fails
     * the test when no such fragment exists.
     */
    private static Fragment page(Activity notify, int tab) {
        for (Fragment f : ((NotifyMessageActivity) notify).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment && f.getArguments().getInt(Config.FREGMENT_TYPE) == tab) return f;
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Titles come from the adapter, not from child views, so rows off screen are included.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((NotifyMsgInfo.DataBean.ListBean) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }
}
