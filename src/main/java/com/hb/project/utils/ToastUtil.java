/*
 * Reuses one static Toast built on the application context and updates its text and duration, so a
 * new message replaces the one on screen instead of queuing behind it. showMyToast repeats a given
 * toast on timers to keep it visible longer than the standard durations.
 */
package com.hb.project.utils;

import android.widget.Toast;

import com.hb.project.constant.GApp;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
    /**
     * Created lazily by whichever show overload runs first, then shared by both.
     */
    private static Toast sToast;

    public static Toast show(final String text, final int duration) {
        try {
            if (sToast == null) {
                sToast = Toast.makeText(GApp.instance(), text, duration);
            } else {
                sToast.setDuration(duration);
                sToast.setText(text);
            }
            sToast.show();
        } catch (Exception e) {
            // Failures are only printed, and the returned toast may be null if it was never
            // created; the resId overload has no such catch.
            e.printStackTrace();
        }
        return sToast;
    }

    public static Toast show(final int resId, final int duration) {
        if (sToast == null) {
            sToast = Toast.makeText(GApp.instance(), resId, duration);
        } else {
            sToast.setDuration(duration);
            sToast.setText(resId);
        }
        sToast.show();
        return sToast;
    }

    public static Toast showLong(final String text) {
        return show(text, Toast.LENGTH_LONG);
    }

    public static Toast showShort(final String text) {
        return show(text, Toast.LENGTH_SHORT);
    }

    public static Toast showLong(final int resId) {
        return show(resId, Toast.LENGTH_LONG);
    }

    public static Toast showShort(final int resId) {
        return show(resId, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the toast at once and again every 3500 ms, then cancels it and both timers after cnt
     * ms; for example, cnt 8000 shows it at 0, 3500 and 7000 ms.
     */
    public static void showMyToast(final Toast toast, final int cnt ) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3500);
        final Timer timer1 = new Timer();
        timer1.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                timer1.cancel();
            }
        }, cnt);
    }
}
