package com.ixtatia.legends.of.trucking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtatia.legends.of.trucking.api.ApiManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Test support: the API stand-in server for this JVM, on a free port, and a wait for its answers.
 */
public final class TestApi {

    private TestApi() {
    }

    /**
     * Starts the server (once per JVM) and points the running app's ApiManager at it. Call it
     * after the application is created, e.g. in @Before.
     */
    public static ApiServer use() {
        ApiServer server = ApiServer.shared();
        App.sApiManager = new ApiManager(server.getBaseUrl(), App.getContext().getString(R.string.api_authorization));
        // ButterKnife's click debounce is one static flag, set back by a post to the clicked view:
        // a test that ended before that post ran would leave every later tap dead.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /**
     * Runs the main looper, letting its clock run (Picasso delivers in batches after a delay),
     * until the condition holds: the API answers arrive on it. Fails after 20 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Fills the cache as the first launch does: cars with media, articles, trademarks. */
    public static void fillCache() {
        App.getDataManager().saveCars(App.getApiManager().getCarsWithMedia().toBlocking().first());
        for (int id = 10; id <= 70; id += 10) {
            App.getDataManager().saveArticle(App.getApiManager().getArticle(String.valueOf(id)).toBlocking().first());
        }
        for (int id = 1; id <= 8; id++) {
            App.getDataManager().saveTrademark(App.getApiManager().getTrademark(String.valueOf(id)).toBlocking().first());
        }
    }
}
