package com.hb.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hb.project.activity.MainActivity;
import com.hb.project.activity.WelcomeActivity;
import com.hb.project.constant.Config;
import com.hb.project.fragment.HomeFragment;
import com.hb.project.network.HttpUtils;
import com.hb.project.network.listener.HttpListener;
import com.hb.project.network.parser.ResultData;
import com.hb.project.utils.PrefManager;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in shop server per JVM (per Robolectric sandbox), reset to
 * its seed before each test, with the app's server-origin setting pointed at it.
 */
public abstract class ShopTestBase {

    protected static ShopServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        server.reset();
        PrefManager.setPrefString(Config.SERVER_ORIGIN, server.origin());
    }

    /**
     * Signs the seeded merchant in and stores the token and push alias as LoginActivity does,
     * after the status checks already sent have answered (one sent without a session clears the
     * token).
     */
    protected String signIn() {
        settle();
        String token = server.login("merchant", "123456");
        PrefManager.setPrefString(Config.TOKEN, token);
        PrefManager.setPrefString(Config.LOGIN_ALIAS, "merchant");
        return token;
    }

    /** Runs the main looper and sleeps until the condition holds; fails after about 10 s. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met within 10 s");
    }

    /** Waits until no HTTP call is queued or running and the main looper is idle. */
    protected void settle() {
        Dispatcher dispatcher = HttpUtils.CLIENT.dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper's clock on by ms (layout frames, delayed messages). */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The text of the TextView with this id on the screen. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the next started activity's intent; checks its screen unless expected is null. */
    protected Intent nextIntent(Class<? extends Activity> expected) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (expected != null) assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the app just asked for (checked to be expected) and lets it load. */
    protected Activity next(Class<? extends Activity> expected) {
        Activity activity = Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
        idle(100);
        settle();
        return activity;
    }

    /** Opens the app as a returning user (splash already seen) and follows its route. */
    protected Activity start(Class<? extends Activity> route) {
        PrefManager.setPrefBoolean(Config.TYPE_SPLASH, false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(1500);
        return next(route);
    }

    /** Signed in, the app's start routes to the main screen. */
    protected MainActivity main() {
        signIn();
        return (MainActivity) start(MainActivity.class);
    }

    /** The main screen's dashboard (after {@link #main()}). */
    protected View home() {
        return fragment(main(), HomeFragment.class).getView();
    }

    /** The screen's first fragment of this type. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(Activity a, Class<F> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row i as the list's adapter draws it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** A finger put down in the view's middle and moved by (dx, dy) in ten steps, then lifted. */
    protected static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(500);
    }

    /** A listener that puts each reply's JSON into replies under key. */
    protected static HttpListener listener(Map<String, JSONObject> replies, String key) {
        return new HttpListener() {
            @Override
            public void onSuccess(ResultData data, int requestCode) {
                try {
                    replies.put(key, new JSONObject(data.getDataStr()));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int requestCode, Request request, int errCode) {
            }
        };
    }

    /** Scrolls the list to its end, then drags up on its refresh layout (the list's parent). */
    protected static void pushAtEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        idle(100);
        drag((View) list.getParent(), 0, -300);
    }
}
