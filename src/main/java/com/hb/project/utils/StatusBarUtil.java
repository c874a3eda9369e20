/*
 * Mixes a colour toward black and paints the status bar with the result.
 */
package com.hb.project.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Colours the status bar (API 21+), darkened by statusBarAlpha (0 = the colour as is, 255 =
     * black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // The fraction of the colour kept: an alpha of 51 gives a = 0.8, so a red channel of 200
        // becomes 160. Color.rgb makes the result opaque.
        float a = 1 - statusBarAlpha / 255f;
        int mixed = Color.rgb((int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        // setStatusBarColor takes effect only with this flag set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(mixed);
    }
}
