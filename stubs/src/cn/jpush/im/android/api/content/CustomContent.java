/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.content.CustomContent (not served by
 * any registry). Own code, written from the app's callers; only the members they call. Named
 * string values, as the app's goods messages carry.
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {

    private final Map<String, String> values = new HashMap<>();

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    public String getStringValue(String key) {
        return values.get(key);
    }
}
