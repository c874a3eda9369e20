/*
 * Forwards messages to android.util.Log at five levels, and splits any text longer than 3072
 * characters into consecutive 3072-character pieces so that each piece becomes its own log entry.
 * Each level method turns the message into text with toString, drops null messages without output,
 * and checks isDebug before every Log call. The five methods share the same logic and differ only
 * in which Log level they call.
 */
package com.hb.project.utils;

import android.util.Log;

/**
 * 自定义的Log类，去掉线上发布后的log
 */
public class LogUtil {

    /**
     * The only output switch for every level; when false the splitting loop still runs but nothing
     * reaches Log.
     */
    private static final boolean isDebug = true;//控制log开关


    /**
     * Builds a tag from the simple class name plus a "---" suffix, so LogUtil.class gives
     * "LogUtil---"; it logs nothing itself.
     */
    public static String getTagByClassName(Class<?> clazz) {
        return clazz.getSimpleName()+"---";
    }

    public static void v(String tag, Object msg) { // 冗余
        // A null message, or a toString that returns null, produces no output at all.
        String text = msg == null ? null : msg.toString();
        if(text == null){
        }else{
            long length = text.length();
            // Text of up to 3072 characters goes out in a single call.
            if(length <= (3*1024)){//1024*3
                if (isDebug) {
                    Log.v(tag, text);
                }
            }else{
                // Example: 7000 characters log as pieces 0–3071 and 3072–6143, and the final 856
                // go out after the loop. Exactly 6144 characters leave a last piece of 3072,
                // because the loop stops once the length is no longer greater than 3072, so the
                // remainder is never empty.
                while (text.length() > 3*1024){//循环分段打印日志
                    String logContent = text.substring(0, 3*1024);
                    // The head must be taken before the text is cut, or the first piece would be
                    // lost.
                    text = text.substring(3*1024);
                    if (isDebug) {
                        Log.v(tag, logContent);
                    }
                }
                if (isDebug) {
                    // Remainder of 1 to 3072 characters.
                    Log.v(tag, text);
                }
            }
        }
    }

    /**
     * Same splitting as v, at debug level.
     */
    public static void d(String tag, Object msg) { // 调试
        String text = msg == null ? null : msg.toString();
        if(text == null){
        }else{
            long length = text.length();
            if(length <= (3*1024)){//1024*3
                if (isDebug) {
                    Log.d(tag, text);
                }
            }else{
                while (text.length() > 3*1024){//循环分段打印日志
                    String logContent = text.substring(0, 3*1024);
                    text = text.substring(3*1024);
                    if (isDebug) {
                        Log.d(tag, logContent);
                    }
                }
                if (isDebug) {
                    Log.d(tag, text);
                }
            }
        }
    }

    /**
     * Same splitting as v, at info level.
     */
    public static void i(String tag, Object msg) { // 信息
        String text = msg == null ? null : msg.toString();
        if(text == null){
        }else{
            long length = text.length();
            if(length <= (3*1024)){//1024*3
                if (isDebug) {
                    Log.i(tag, text);
                }
            }else{
                while (text.length() > 3*1024){//循环分段打印日志
                    String logContent = text.substring(0, 3*1024);
                    text = text.substring(3*1024);
                    if (isDebug) {
                        Log.i(tag, logContent);
                    }
                }
                if (isDebug) {
                    Log.i(tag, text);
                }
            }
        }
    }

    /**
     * Same splitting as v, at warning level.
     */
    public static void w(String tag, Object msg) { // 警告
        String text = msg == null ? null : msg.toString();
        if(text == null){
        }else{
            long length = text.length();
            if(length <= (3*1024)){//1024*3
                if (isDebug) {
                    Log.w(tag, text);
                }
            }else{
                while (text.length() > 3*1024){//循环分段打印日志
                    String logContent = text.substring(0, 3*1024);
                    text = text.substring(3*1024);
                    if (isDebug) {
                        Log.w(tag, logContent);
                    }
                }
                if (isDebug) {
                    Log.w(tag, text);
                }
            }
        }
    }

    /**
     * Same splitting as v, at error level.
     */
    public static void e(String tag, Object msg) { // 错误
        String text = msg == null ? null : msg.toString();
        if(text == null){
        }else{
            long length = text.length();
            if(length <= (3*1024)){//1024*3
                if (isDebug) {
                    Log.e(tag, text);
                }
            }else{
                while (text.length() > 3*1024){//循环分段打印日志
                    String logContent = text.substring(0, 3*1024);
                    text = text.substring(3*1024);
                    if (isDebug) {
                        Log.e(tag, logContent);
                    }
                }
                if (isDebug) {
                    Log.e(tag, text);
                }
            }
        }
    }

}
