/*
 * Covers the splash screen's start-up: filling the cache from the API on a first run, choosing the
 * phone or tablet main screen, and the timed hand-off when the cache is already full. setUp swaps
 * the computation scheduler for a TestScheduler and tearDown resets it, so the splash delay only
 * runs when a test advances that clock. API answers arrive on the main looper, which
 * waitForNextActivity or a polling loop pumps. Some tests replace App.sApiManager with subclasses
 * that make the car request fail or add a car without media.
 */
package com.ixtatia.legends.of.trucking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.view.activity.SplashActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Class names as strings, compared with the component of the Intent the splash starts.
     */
    private static final String MAIN = "com.ixtatia.legends.of.trucking.view.activity.MainActivity";
    private static final String MAIN_TAB = "com.ixtatia.legends.of.trucking.view.activity.MainTabActivity";

    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        TestApi.use();
        // Every request for the computation scheduler now gets time, so delays scheduled there
        // only fire on advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
    }

    @After
    public void tearDown() {
        // Resets the hooks so the test scheduler does not carry over into other tests.
        RxJavaHooks.reset();
    }

    @Test
    public void firstRunFillsTheCacheFromTheApiAndOpensThePhoneMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitForNextActivity(splash);

        assertEquals(MAIN, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // All 7 cars are saved by the time the main screen starts. Articles and trademarks may
        // still be arriving, so they are polled for up to 10 seconds.
        assertEquals(7, App.getDataManager().getCarsSize());
        long deadline = System.currentTimeMillis() + 10000;
        while ((App.getDataManager().getArticles().toBlocking().first().size() < 7
                || App.getDataManager().getTrademarks().toBlocking().first().size() < 8)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(7, App.getDataManager().getArticles().toBlocking().first().size());
        assertEquals(8, App.getDataManager().getTrademarks().toBlocking().first().size());
    }

    @Test
    public void filledCacheOpensTheMainScreenAfterFiveSeconds() {
        // With the cache already full, the splash skips the first-run fetch and only waits out its
        // delay.
        TestApi.fillCache();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 4900 ms nothing has started; the next 100 ms reach 5000 ms and start MAIN.
        time.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        time.advanceTimeBy(100, TimeUnit.MILLISECONDS);

        assertEquals(MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void xlargeScreenOpensTheTabletMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MAIN_TAB, waitForNextActivity(splash).getComponent().getClassName());
    }

    /**
     * Runs the main looper until the splash starts an activity: the API answers arrive on it.
     */
    private static Intent waitForNextActivity(SplashActivity splash) throws InterruptedException {
        // Gives up after 20 seconds and returns null, so the caller's getComponent fails instead
        // of the test hanging.
        long deadline = System.currentTimeMillis() + 20000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void aCarRequestThatFailsOrCarsWithoutMediaStillLeaveTheSplash() throws Exception {
        ApiManager api = App.getApiManager();
        String authorization = App.getContext().getString(R.string.api_authorization);
        // First case: the car request fails outright, and the splash still moves on to MAIN and
        // finishes.
        App.sApiManager = new ApiManager(ApiServer.shared().getBaseUrl(), authorization) {
            @Override
            public Observable<List<CarModel>> getCarsWithMedia() {
                return Observable.error(new IOException("offline"));
            }
        };
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MAIN, waitForNextActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Second case: the original manager, captured above, answers and car 99 without media is
        // added, so the wrapper does not call itself.
        App.sApiManager = new ApiManager(ApiServer.shared().getBaseUrl(), authorization) {
            @Override
            public Observable<List<CarModel>> getCarsWithMedia() {
                return api.getCarsWithMedia().map(cars -> {
                    cars.add(new Gson().fromJson("{\"id\":99,\"title\":\"No media\"}", CarModel.class));
                    return cars;
                });
            }
        };
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MAIN, waitForNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void anArticleOrTrademarkMissingFromTheCacheIsFetchedOnTheNextStart() {
        // The cache gets all cars, articles 10 to 60 (six) and trademarks 1 to 7. The next start
        // must fetch article 70 and trademark 8, bringing the totals to 7 and 8.
        App.getDataManager().saveCars(App.getApiManager().getCarsWithMedia().toBlocking().first());
        for (int id = 10; id <= 60; id += 10) {
            App.getDataManager().saveArticle(App.getApiManager().getArticle(String.valueOf(id)).toBlocking().first());
        }
        for (int id = 1; id <= 7; id++) {
            App.getDataManager().saveTrademark(App.getApiManager().getTrademark(String.valueOf(id)).toBlocking().first());
        }
        Robolectric.buildActivity(SplashActivity.class).setup();

        TestApi.waitFor(() -> App.getDataManager().getArticles().toBlocking().first().size() == 7
                && App.getDataManager().getTrademarks().toBlocking().first().size() == 8);
        assertEquals("70", App.getDataManager().getArticleById("70").toBlocking().first().getId());
        // A trademark id is numeric and is compared with 8, while an article id is the String 70.
        assertEquals(8, App.getDataManager().getMarkById("8").toBlocking().first().getId());
    }
}
