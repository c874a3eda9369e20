/*
 * Shows one single conversation and sends messages into it. initData looks up the conversation for
 * the intent's target, creates it when none exists, and binds all its messages to the list. Typed
 * text and a good returned by the picker screen both go through send. send hands the message to
 * JMessageClient, reloads the whole message list from the conversation and scrolls to the last
 * row. initView must run before initData, because initData sets the adapter on lv_chat.
 */
package com.hb.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.hb.chat.utils.JGAppUtils;
import com.hb.project.R;
import com.hb.project.activity.BaseActivity;
import com.hb.project.activity.me.GoodsRecomActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.utils.StringUtils;

/**
 * 聊天: the signed-in merchant's chat with one buyer (extras "targetId", "targetAppKey",
 * "conv_title"). Sends typed text, and a good picked in GoodsRecomActivity (result 25) as a goods
 * card.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the goods picker; onActivityResult builds a goods card only when this code
     * comes back together with RESULT_GOODS.
     */
    private static final int REQUEST_GOODS = 1;
    /**
     * Public so the picker can return it through setResult; any other result code, such as a plain
     * back press, sends nothing.
     */
    public static final int RESULT_GOODS = 25;

    private ListView lv_chat;
    private EditText et_input;
    private Conversation conversation;
    /**
     * Rows come straight from conversation.getAllMessage(); send replaces this list after every
     * message.
     */
    private CommonAdapter<Message> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_bar_title)).setText(getIntent().getStringExtra("conv_title"));
        lv_chat = findViewById(R.id.lv_chat);
        et_input = findViewById(R.id.et_input);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_goods).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        // Reuses the stored conversation with this target so earlier messages appear; a new one is
        // created only when the lookup gives null.
        conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        adapter = new CommonAdapter<Message>(this, conversation.getAllMessage(), R.layout.item_chat_msg) {
            @Override
            public void bindData(int position, ViewHolder holder, Message message) {
                TextView tv_text = holder.get(R.id.tv_msg_text);
                LinearLayout ll_goods = holder.get(R.id.ll_goods_card);
                // One row layout serves both kinds: a CustomContent message shows the goods card
                // and hides the text, and every other message does the reverse. Both branches set
                // both visibilities because ListView recycles rows, so a row that last showed a
                // card may now hold text.
                if (message.getContent() instanceof CustomContent) {
                    CustomContent goods = (CustomContent) message.getContent();
                    tv_text.setVisibility(View.GONE);
                    ll_goods.setVisibility(View.VISIBLE);
                    ((TextView) holder.get(R.id.tv_goods_name)).setText(goods.getStringValue(JGAppUtils.MSG_GOODS_NAME));
                    ((TextView) holder.get(R.id.tv_goods_price)).setText("￥" + goods.getStringValue(JGAppUtils.MSG_GOODS_PRICE) + "元");
                    ((TextView) holder.get(R.id.tv_goods_id)).setText("商品编号：" + goods.getStringValue(JGAppUtils.MSG_GOODS_ID));
                    Glide.with(ChatActivity.this).load(goods.getStringValue(JGAppUtils.MSG_GOODS_IMG))
                            .into((ImageView) holder.get(R.id.iv_goods_img));
                } else {
                    ll_goods.setVisibility(View.GONE);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(((TextContent) message.getContent()).getText());
                }
            }
        };
        lv_chat.setAdapter(adapter);
    }

    /**
     * The list is rebuilt from getAllMessage() rather than appended to, so it shows whatever the
     * conversation holds after sendMessage; setSelection on count - 1 scrolls to the newest row.
     */
    private void send(Message message) {
        JMessageClient.sendMessage(message);
        adapter.setData(conversation.getAllMessage());
        lv_chat.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btn_send:
                String text = et_input.getText().toString();
                // Input that StringUtils.isEmpty rejects sends nothing and leaves the box as it
                // is; the box is cleared only after a send.
                if (!StringUtils.isEmpty(text)) {
                    send(conversation.createSendMessage(new TextContent(text)));
                    et_input.setText("");
                }
                break;
            case R.id.btn_goods:
                // The picked good comes back in onActivityResult under REQUEST_GOODS.
                startActivityForResult(new Intent(this, GoodsRecomActivity.class), REQUEST_GOODS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data != null check guards the extras reads below. A missing id extra is sent as "0",
        // because getLongExtra falls back to 0.
        if (requestCode == REQUEST_GOODS && resultCode == RESULT_GOODS && data != null) {
            CustomContent goods = new CustomContent();
            // The id arrives as a long and is stored as text, e.g. 1024 becomes "1024", because
            // the card reads every value with getStringValue.
            goods.setStringValue(JGAppUtils.MSG_GOODS_ID, "" + data.getLongExtra(JGAppUtils.MSG_GOODS_ID, 0));
            goods.setStringValue(JGAppUtils.MSG_GOODS_IMG, data.getStringExtra(JGAppUtils.MSG_GOODS_IMG));
            goods.setStringValue(JGAppUtils.MSG_GOODS_PRICE, data.getStringExtra(JGAppUtils.MSG_GOODS_PRICE));
            goods.setStringValue(JGAppUtils.MSG_GOODS_NAME, data.getStringExtra(JGAppUtils.MSG_GOODS_NAME));
            send(conversation.createSendMessage(goods));
        }
    }
}
