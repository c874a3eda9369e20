// Stand-in for the JPush SDK's JPushInterface (push service): own minimal code.
package cn.jpush.android.api;

import android.content.Context;

/** Keeps the alias the app registers; there is no push server behind it. */
public class JPushInterface {

    /** The last alias given to setAlias. */
    public static String alias;

    /**
     * Empty here, where the SDK starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
