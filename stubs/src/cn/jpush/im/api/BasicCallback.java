/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.api.BasicCallback (not served by any registry).
 * Own code, written from the app's callers; only the member they use.
 */
package cn.jpush.im.api;

/** Answer of an IM call: 0 and "Success", or an error code and message. */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
