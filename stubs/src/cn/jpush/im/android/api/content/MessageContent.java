/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.content.MessageContent (not served
 * by any registry). Own code: the common base of the message contents the app sends.
 */
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
