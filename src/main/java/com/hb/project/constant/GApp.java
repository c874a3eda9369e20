/*
 * Keeps a static reference to the Application for GApp.instance(), which is null until onCreate
 * runs. It then initialises the push and IM clients and installs UnCeHandler as the default
 * handler for uncaught exceptions.
 */
package com.hb.project.constant;

import android.app.Application;

import com.hb.project.exception.UnCeHandler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

public class GApp extends Application {

    private static GApp instance;

    public static GApp instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        // Must run before any screen uses JMessageClient, as ChatActivity and the conversation
        // list do.
        JMessageClient.init(this);
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
    }
}
