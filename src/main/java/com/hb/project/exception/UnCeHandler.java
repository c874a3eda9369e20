/*
 * Handles uncaught exceptions by either passing the crash on to the handler that was the default
 * when this object was built, or waiting one second and scheduling MainActivity to launch again
 * one second later through the alarm service. handleException picks the branch, and the stored
 * previous handler decides whether delegation is possible.
 */
package com.hb.project.exception;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.hb.project.activity.MainActivity;

public class UnCeHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CatchExcep";
    Application application;
    public UnCeHandler(Application application) {
        this.application = application;
    }

    /**
     * Read when this object is built, so it holds whichever handler was the default at that
     * moment, or null if none was set.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // Delegation happens only when ex is non-null and a previous handler exists; a null ex or
        // a missing previous handler leads to the restart branch.
        if(handleException(ex)&&mDefaultHandler != null){

            mDefaultHandler.uncaughtException(thread,ex);
        }else {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    application.getApplicationContext(), 0, intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            //一秒钟后重启应用
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
        }
    }
    /**
     * Returns false only for a null throwable; otherwise it starts a thread that prepares a Looper
     * and loops on it, then returns true.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        return true;
    }
}
