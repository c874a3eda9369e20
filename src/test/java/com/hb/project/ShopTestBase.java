package com.hb.project;

import android.os.Looper;

import com.hb.project.constant.Config;
import com.hb.project.network.HttpUtils;
import com.hb.project.utils.PrefManager;

import org.junit.Before;

import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import shopserver.ShopServer;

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
}
