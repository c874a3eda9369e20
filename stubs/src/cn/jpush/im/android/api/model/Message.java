/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.model.Message (not served by any
 * registry). Own code, written from the app's callers; only the members they call.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public class Message {

    private final String targetId;
    private final MessageContent content;

    Message(String targetId, MessageContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    public String getTargetID() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
