/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.model.Conversation (not served by
 * any registry). Own code, written from the app's callers; only the members they call. A single
 * chat of the signed-in account with one target account, its messages kept in memory.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final String targetId;
    private final String targetAppKey;
    private final List<Message> messages = new ArrayList<>();

    /** Stand-in internal: made by JMessageClient for the signed-in account. */
    public Conversation(String targetId, String targetAppKey) {
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
    }

    /** The signed-in account's conversation with userName (made if new); null when signed out. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.createConversation(userName, appKey);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** A single chat is titled with its target's account. */
    public String getTitle() {
        return targetId;
    }

    /** The sent messages, oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** The last sent message, or null. */
    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** A message to this conversation's target; it joins the conversation once sent. */
    public Message createSendMessage(MessageContent content) {
        return new Message(targetId, content);
    }

    /** Stand-in internal, for JMessageClient.sendMessage. */
    public synchronized void addMessage(Message message) {
        messages.add(message);
    }
}
