/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.content.TextContent (not served by
 * any registry). Own code, written from the app's callers; only the members they call.
 */
package cn.jpush.im.android.api.content;

public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
