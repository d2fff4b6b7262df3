/*
 * Robolectric tests for the image viewer and the PDF viewer activities, run against the local API
 * server that TestApi.use() returns. Each test opens its activities through start, which records
 * every ActivityController in started so that tearDown can take each one down afterwards. A plain
 * Activity, host, calls the viewers' static startActivity helpers; the test takes the intent host
 * would have launched from its shadow and builds the viewer from that intent. Time is moved on by
 * advancing the main looper's clock with frames, or by TestApi.waitFor until a condition holds.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.PdfActivity;
import com.ixtatia.legends.of.trucking.view.fragment.ImageFragment;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    /**
     * Holds every controller made by start, including host's, so that tearDown can close each
     * activity after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Application app;
    private Activity host;
    private String files;

    @Before
    public void setUp() throws ReflectiveOperationException {
        ApiServer server = TestApi.use();
        files = "http://127.0.0.1:" + server.getPort() + "/files/";
        app = (Application) App.getContext();
        // The permission is granted on the application's shadow, so any check for it made by the
        // viewers finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // host is only the caller of the startActivity helpers, and getNextStartedActivity on its
        // shadow hands back what they launched.
        host = start(Robolectric.buildActivity(Activity.class));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // setup() left each activity resumed, so it is wound down in lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theImageViewerTitlesEachPageByItsCarOrArticleAndGoesToTheModel() {
        ImageFragment viewer = images();
        ViewPager pager = viewer.findViewById(R.id.card);
        View goToModel = viewer.findViewById(R.id.bt_go_to_model);
        // There are two pages, one for the car image and one for the article image that images()
        // passes.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Pioneer Motor Wagon", shown(viewer, R.id.textView7));
        assertEquals("The motor wagon in the courtyard", shown(viewer, R.id.description));
        assertEquals(View.VISIBLE, goToModel.getVisibility());

        goToModel.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only the next launch.
        Intent details = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ModelDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default of 0 makes the assertion fail when the extra is missing.
        assertEquals(1L, details.getLongExtra("id", 0));

        pager.setCurrentItem(1);
        assertEquals("Comparison drive: light trucks", shown(viewer, R.id.textView7));
        assertEquals("Light trucks lined up", shown(viewer, R.id.description));
        // The article page hides the model button, while the car page on page 0 showed it.
        assertEquals(View.GONE, goToModel.getVisibility());
    }

    @Test
    public void aTapOnTheImageHidesTheBarsAndTheNextTapShowsThem() {
        ImageFragment viewer = images();
        ImageView image = viewer.findViewById(R.id.image);
        View toolbar = viewer.findViewById(R.id.rlToolbar);
        // Taps are sent only once the page's image has a drawable, that is, once it has loaded.
        waitFor(() -> image.getDrawable() != null);

        tap(image);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.description).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.bt_go_to_model).getVisibility());

        // The first tap's wait already passed the double-tap timeout, so this counts as a second
        // single tap that brings the bars back.
        tap(image);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.description).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.bt_go_to_model).getVisibility());
    }

    @Test
    public void aPdfIsDownloadedIntoTheCacheThenOpenedFromThereWithoutDownloading() {
        File cached = new File(app.getCacheDir(), "brochure.pdf");
        // The cache file is named after the URL's last segment, so a file left from another test
        // would spoil the check.
        assertFalse(cached.exists());

        FrameLayout root = pdf(files + "pdf/brochure.pdf").findViewById(R.id.llRoot);
        // The viewer is added to llRoot only after the download ends, so the test waits for the
        // first child.
        waitFor(() -> root.getChildCount() > 0);

        assertTrue(root.getChildAt(0) instanceof RemotePDFViewPager);
        assertTrue(((RemotePDFViewPager) root.getChildAt(0)).getAdapter() instanceof PDFPagerAdapter);
        // The progress dialog is closed once the download has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The relative path resolves against the working directory; equal lengths show that the
        // whole file was cached.
        assertEquals(new File("../stubs/api-server/data/files/pdf/brochure.pdf").length(), cached.length());

        FrameLayout again = pdf(files + "pdf/brochure.pdf").findViewById(R.id.llRoot);
        // No wait here: with brochure.pdf already in the cache, the local-file PDFViewPager is
        // expected as soon as setup returns.
        assertTrue(again.getChildAt(0) instanceof PDFViewPager);
    }

    @Test
    public void aFailedDownloadHidesTheProgressAndCachesNothing() {
        // The local server answers 404 for a file it lacks, so this download fails.
        FrameLayout root = pdf(files + "pdf/missing.pdf").findViewById(R.id.llRoot);
        // Closing the progress dialog is the only sign the test has that the failed download has
        // ended.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(0, root.getChildCount());
        assertFalse(new File(app.getCacheDir(), "missing.pdf").exists());
    }

    /** The viewer on a car's image (page 0) and an article's image (page 1), both cached. */
    private ImageFragment images() {
        // toBlocking().first() waits for the API call's first result, so the car and article are
        // loaded before the viewer opens.
        CarModel car = App.getApiManager().getCarById("1").toBlocking().first();
        Article article = App.getApiManager().getArticle("10").toBlocking().first();
        App.getDataManager().saveCar(car);
        App.getDataManager().saveArticle(article);
        // The four arguments are the image URLs, the page to open (0), and the ids and kinds that
        // go with each page by index: page 0 is model "1" and page 1 is article "10".
        ImageFragment.startActivity(host, new ArrayList<>(Arrays.asList(car.getMedia().getImages().get(0).getPhotoGood(),
                        article.getMedia().getImages().get(0).getPhotoGood())), 0,
                new ArrayList<>(Arrays.asList("1", "10")), new ArrayList<>(Arrays.asList("model", "article")));
        return start(Robolectric.buildActivity(ImageFragment.class, shadowOf(host).getNextStartedActivity()));
    }

    /** The text on screen (FontTextView.getText gives the text from the layout file). */
    private static String shown(Activity activity, int id) {
        // TextView.getLayout() is null until the view has been laid out, so the looper is moved on
        // 1 ms to run the pending layout first.
        frames(1);
        return ((TextView) activity.findViewById(id)).getLayout().getText().toString();
    }

    /** A single tap, then the time to tell it from a double tap and for the bars to slide. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart by event time, which makes one short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // ViewConfiguration's default double-tap timeout is 300 ms, so this waits 1300 ms, long
        // enough to rule out a double tap and to let the bars finish moving.
        frames(ViewConfiguration.getDoubleTapTimeout() + 1000);
    }

    private static void frames(long millis) {
        // idleFor moves the paused main looper's clock on by millis and runs every task that falls
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Activity pdf(String url) {
        PdfActivity.startActivity(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Builds the PdfActivity from the very intent that PdfActivity.startActivity gave host.
        return start(Robolectric.buildActivity(PdfActivity.class, intent));
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        // setup() runs create, start, post-create, resume and visible, and get() returns the
        // resumed activity.
        return controller.setup().get();
    }

    @Test
    public void aViewerOnAModelThatIsNotCachedStillOpens() {
        // Id "999" was never saved to the data manager, yet the viewer must still open with its
        // one page.
        ImageFragment.startActivity(host, new ArrayList<>(Arrays.asList(files + "img/car1.jpg")), 0,
                new ArrayList<>(Arrays.asList("999")), new ArrayList<>(Arrays.asList("model")));
        ImageFragment viewer = start(Robolectric.buildActivity(ImageFragment.class, shadowOf(host).getNextStartedActivity()));

        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.card)).getAdapter().getCount());
    }

    @Test
    public void aPageWhoseImageIsAlreadyInTheMemoryCacheShowsIt() {
        CarModel car = App.getApiManager().getCarById("1").toBlocking().first();
        App.getDataManager().saveCar(car);
        String url = car.getMedia().getImages().get(0).getPhotoGood();
        // Three pages share one URL, so once page 0 has loaded, the image is already in memory for
        // the later pages.
        ImageFragment.startActivity(host, new ArrayList<>(Arrays.asList(url, url, url)), 0,
                new ArrayList<>(Arrays.asList("1", "1", "1")), new ArrayList<>(Arrays.asList("model", "model", "model")));
        ImageFragment viewer = start(Robolectric.buildActivity(ImageFragment.class, shadowOf(host).getNextStartedActivity()));
        ViewPager pager = viewer.findViewById(R.id.card);
        // Only page 0 is waited for. ViewPager keeps one page on each side by default, so page 2
        // does not exist yet.
        waitFor(() -> page(pager, 0).getDrawable() != null);

        // The third page is made now, while its image is in memory from the first.
        pager.setCurrentItem(2);
        // 100 ms lets the new page's fragment be attached and its image set.
        frames(100);

        assertNotNull(page(pager, 2).getDrawable());
    }

    private static ImageView page(ViewPager pager, int position) {
        // getView() is null for a fragment whose view has not been created, so position must be a
        // page the pager has already made.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.image);
    }
}
