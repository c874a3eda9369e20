/*
 * Lists every conversation of the signed-in IM user and opens ChatActivity for the tapped one. The
 * adapter starts empty and is filled in onResumeLazy, so coming back from a chat shows updated
 * titles and last messages. The item click handler reads the tapped Conversation from that same
 * adapter. A separate row opens NotifyMessageActivity.
 */
package com.hb.chat.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.hb.chat.activity.ChatActivity;
import com.hb.chat.utils.JGAppUtils;
import com.hb.project.R;
import com.hb.project.activity.NotifyMessageActivity;
import com.hb.project.adapter.CommonAdapter;
import com.hb.project.fragment.BaseFragment;

/**
 * 消息 tab: the entry to 通知消息 and the signed-in merchant's conversations, each with its title
 * and last message; a tap opens the chat. The list is read again on every resume.
 */
public class ConversationListFragment extends BaseFragment {

    private CommonAdapter<Conversation> adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_conversation_list);
        findViewById(R.id.ll_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NotifyMessageActivity.class));
            }
        });
        ListView lv_conversation = (ListView) findViewById(R.id.lv_conversation);
        // Created with null data, which CommonAdapter turns into an empty list, so nothing shows
        // until onResumeLazy runs.
        adapter = new CommonAdapter<Conversation>(getContext(), null, R.layout.item_conversation) {
            @Override
            public void bindData(int position, ViewHolder holder, Conversation conversation) {
                ((TextView) holder.get(R.id.tv_conv_title)).setText(conversation.getTitle());
                ((TextView) holder.get(R.id.tv_conv_last)).setText(lastText(conversation.getLatestMessage()));
            }
        };
        lv_conversation.setAdapter(adapter);
        lv_conversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These three extras are exactly what ChatActivity reads to find or create the
                // same conversation and to set its title.
                Conversation conversation = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("targetId", conversation.getTargetId());
                intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                intent.putExtra("conv_title", conversation.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloaded on every resume rather than once, so messages sent or received while away show
        // up; a null list becomes an empty one in setData.
        adapter.setData(JMessageClient.getConversationList());
    }

    /**
     * Summary text for a row: empty when the conversation has no message yet, the good's name
     * after "[商品] " for a goods card (e.g. "[商品] Tea"), and the plain text otherwise.
     */
    private String lastText(Message message) {
        if (message == null) {
            return "";
        }
        if (message.getContent() instanceof CustomContent) {
            return "[商品] " + ((CustomContent) message.getContent()).getStringValue(JGAppUtils.MSG_GOODS_NAME);
        }
        return ((TextContent) message.getContent()).getText();
    }
}
