// Stand-in for the JCore SDK's JCoreInterface (push service core): own minimal code.
package cn.jiguang.api;

import android.content.Context;

/** The screen resume/pause reports the push core takes; there is no service to report to. */
public class JCoreInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
