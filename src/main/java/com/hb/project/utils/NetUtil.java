/*
 * Asks the system connectivity service, reached through the application instance, whether an
 * active network is connected.
 */
package com.hb.project.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hb.project.constant.GApp;

public class NetUtil {

    /** True when a network is connected, false when offline. */
    public static boolean getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) GApp.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, hence the null test before isConnected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
