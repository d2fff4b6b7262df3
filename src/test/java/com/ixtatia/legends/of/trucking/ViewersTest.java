package com.ixtatia.legends.of.trucking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ixtatia.legends.of.trucking.view.activity.PdfActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Application app;
    private Activity host;
    private String files;

    @Before
    public void setUp() {
        ApiServer server = TestApi.use();
        files = "http://127.0.0.1:" + server.getPort() + "/files/";
        app = (Application) App.getContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = start(Robolectric.buildActivity(Activity.class));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aPdfIsDownloadedIntoTheCacheThenOpenedFromThereWithoutDownloading() {
        File cached = new File(app.getCacheDir(), "brochure.pdf");
        assertFalse(cached.exists());

        FrameLayout root = pdf(files + "pdf/brochure.pdf").findViewById(R.id.llRoot);
        waitFor(() -> root.getChildCount() > 0);

        assertTrue(root.getChildAt(0) instanceof RemotePDFViewPager);
        assertTrue(((RemotePDFViewPager) root.getChildAt(0)).getAdapter() instanceof PDFPagerAdapter);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(new File("../stubs/api-server/data/files/pdf/brochure.pdf").length(), cached.length());

        FrameLayout again = pdf(files + "pdf/brochure.pdf").findViewById(R.id.llRoot);
        assertTrue(again.getChildAt(0) instanceof PDFViewPager);
    }

    @Test
    public void aFailedDownloadHidesTheProgressAndCachesNothing() {
        FrameLayout root = pdf(files + "pdf/missing.pdf").findViewById(R.id.llRoot);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(0, root.getChildCount());
        assertFalse(new File(app.getCacheDir(), "missing.pdf").exists());
    }

    private Activity pdf(String url) {
        PdfActivity.startActivity(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return start(Robolectric.buildActivity(PdfActivity.class, intent));
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
