package com.ixtatia.legends.of.trucking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.view.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String MAIN = "com.ixtatia.legends.of.trucking.view.activity.MainActivity";
    private static final String MAIN_TAB = "com.ixtatia.legends.of.trucking.view.activity.MainTabActivity";

    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        TestApi.use();
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void firstRunFillsTheCacheFromTheApiAndOpensThePhoneMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitForNextActivity(splash);

        assertEquals(MAIN, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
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
        App.getDataManager().saveCar(new Gson().fromJson("{\"id\":1,\"title\":\"Cached\"}", CarModel.class));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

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
        long deadline = System.currentTimeMillis() + 20000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }
}
