/*
 * Drives the model, article and trademark detail screens under Robolectric, against the server
 * that TestApi.use returns, or offline against a DataManager cache filled beforehand. Each test
 * starts a screen with start, and waitFor holds until the asynchronous answer has reached the
 * views. The test then taps tabs and rows through tap, item and tabItem, and reads the Intents
 * they start through next or started to check which viewer opens and with which extras. offline
 * clears the active network so that screens take their cache path, and share captures what the
 * share button would post.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.view.activity.InterviewActivity;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.PdfActivity;
import com.ixtatia.legends.of.trucking.view.activity.PlayerActivity;
import com.ixtatia.legends.of.trucking.view.activity.SpecialDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.TrademarkDetailsActivity;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageModelAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.MediaAudioRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.fragment.DrawerDetailsFragment;
import com.ixtatia.legends.of.trucking.view.fragment.ImageFragment;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import rx.Observable;

/**
 * Model, article and trademark details against the API stand-in server, or the cache offline,
 * and the screens their media open.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Kept so that expected file URLs can be built from the server's base URL, whatever its port.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.use();
        // A device grants it on install, as the manifest asks; the share dialog checks it.
        shadowOf((Application) App.getContext()).grantPermissions(Manifest.permission.INTERNET);
        // No Google Play services here: the SDK's ad-id lookup finds no service, as on such a device.
        shadowOf((Application) App.getContext()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    @Test
    public void modelFromTheApiShowsItsTextsIsCachedAndAGenerationOpensThatModel() {
        // Models take the id extra as a long, articles as an int and trademarks as a String; each
        // screen reads its own type.
        ModelDetailsActivity activity = start(ModelDetailsActivity.class, new Intent().putExtra("id", 6L));
        // The description only fills in once the API answer arrives, so the test polls before
        // asserting.
        waitFor(() -> text(activity, R.id.model_descr).length() > 0);

        assertTrue(text(activity, R.id.model_descr).startsWith("The current long-haul tractor"));
        assertEquals("2011-today", text(activity, R.id.model_years));
        // With no later generation for model 6, the next-generation list is hidden; the previous
        // one holds model 5, which is checked below. Loading the screen also saved the model,
        // since the cache now answers for id 6.
        assertEquals(View.GONE, activity.findViewById(R.id.next_model).getVisibility());
        assertEquals(6L, App.getDataManager().getCarById("6").toBlocking().first().getId());

        // The first row of the previous-generation list starts another ModelDetailsActivity, this
        // time for id 5.
        tap(item(activity, R.id.prev_model, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("id", 0));
    }

    @Test
    public void modelOfflineComesFromTheCacheWithoutTheTabsThatNeedTheNetwork() {
        // The model is cached before the network is cut, so the screen's offline path has data to
        // show.
        App.getDataManager().saveCar(App.getApiManager().getCarById("6").toBlocking().first());
        offline();
        ModelDetailsActivity activity = start(ModelDetailsActivity.class, new Intent().putExtra("id", 6L));

        assertTrue(text(activity, R.id.model_descr).startsWith("The current long-haul tractor"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_photo1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_pdf1).getVisibility());
        // Offline, the video, audio and interview tabs are hidden, while the photo and PDF tabs
        // stay visible.
        for (int tab : new int[]{R.id.details_video1, R.id.details_audio1, R.id.details_interview1}) {
            assertEquals(View.GONE, activity.findViewById(tab).getVisibility());
        }
    }

    @Test
    public void eachMediaTabFillsTheListAndItsItemsOpenTheirViewer() {
        ModelDetailsActivity activity = start(ModelDetailsActivity.class, new Intent().putExtra("id", 6L));
        // The list gets its adapter once the model has loaded. Photos are the first tab shown: the
        // list uses an ImageAdapter, and the chosen tab is disabled.
        waitFor(() -> list(activity).getAdapter() != null);
        assertTrue(list(activity).getAdapter() instanceof ImageAdapter);
        assertFalse(activity.findViewById(R.id.details_photo1).isEnabled());

        // The second image row opens ImageFragment with pos 1, both image URLs, and a parallel
        // from list that marks each URL as a model image.
        tap(item(activity, R.id.model_images, 1));
        Intent image = started(activity, ImageFragment.class);
        assertEquals(1, image.getIntExtra("pos", -1));
        assertEquals(2, image.getStringArrayListExtra("urls").size());
        assertEquals("model", image.getStringArrayListExtra("from").get(1));

        // Each next call taps a tab and then its first row. Choosing the video tab disables it and
        // enables the photo tab again.
        assertEquals("hw1845drive", next(activity, tabItem(activity, R.id.details_video1, R.id.image_item),
                PlayerViewActivity.class).getStringExtra("videoId"));
        assertFalse(activity.findViewById(R.id.details_video1).isEnabled());
        assertTrue(activity.findViewById(R.id.details_photo1).isEnabled());
        // The expected 360 photo path is the server base URL with its api/ segment swapped for the
        // file path.
        assertEquals(server.getBaseUrl().replace("api/", "files/360/cab.jpg"),
                next(activity, tabItem(activity, R.id.details_360, R.id.image_item), PlayerActivity.class).getStringExtra("path"));
        // A 360 video is not played in the app: the tap starts an ACTION_VIEW Intent with the
        // video URL as data, so null skips the screen-class check.
        Intent video360 = next(activity, tabItem(activity, R.id.details_video3601, R.id.image_item), null);
        assertEquals(Intent.ACTION_VIEW, video360.getAction());
        assertEquals(server.getBaseUrl().replace("api/", "files/360/cab.mp4"), video360.getDataString());
        assertTrue(next(activity, tabItem(activity, R.id.details_pdf1, 0), PdfActivity.class)
                .getStringExtra("path").endsWith("/files/pdf/datasheet.pdf"));
        // An interview opened from a model carries its id but no isTech extra, unlike the
        // technical tab of an article further down.
        Intent interview = next(activity, tabItem(activity, R.id.details_interview1, 0), InterviewActivity.class);
        assertEquals("1", interview.getStringExtra("id"));
        assertFalse(interview.hasExtra("isTech"));

        // This is the details_audio view, not the details_audio1 tab checked offline; tapping it
        // switches the list to MediaAudioRecyclerAdapter.
        tap(activity.findViewById(R.id.details_audio));
        assertTrue(list(activity).getAdapter() instanceof MediaAudioRecyclerAdapter);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletShowsTheImageStripAndMarksTheChosenTabWithItsIcon() {
        // The xlarge qualifier gives the tablet layout. It adds an image strip backed by
        // ImageModelAdapter and marks tabs through their iv_ icon views, where the chosen one is
        // disabled.
        ModelDetailsActivity activity = start(ModelDetailsActivity.class, new Intent().putExtra("id", 6L));
        waitFor(() -> list(activity).getAdapter() != null);

        assertTrue(((RecyclerView) activity.findViewById(R.id.detail_images_block)).getAdapter() instanceof ImageModelAdapter);
        tap(activity.findViewById(R.id.details_video1));
        assertFalse(activity.findViewById(R.id.iv_video1).isEnabled());
        assertTrue(activity.findViewById(R.id.iv_photo1).isEnabled());
    }

    @Test
    public void shareHandsTheModelToTheShareDialog() {
        ModelDetailsActivity activity = start(ModelDetailsActivity.class, new Intent().putExtra("id", 6L));
        waitFor(() -> text(activity, R.id.model_descr).length() > 0);

        // The name, link and picture in the posted params come from the loaded model.
        Bundle share = share(activity);
        assertEquals("Highway 1845 LS", share.getString("name"));
        assertEquals("http://site.example", share.getString("link"));
        assertTrue(share.getString("picture").endsWith("/files/img/car6.jpg"));
    }

    @Test
    public void articleInTheCacheIsReplacedByTheApiCopy() {
        // A stale article 10, built by Gson from partial JSON, is cached before the screen starts.
        App.getDataManager().saveArticle(new Gson().fromJson("{\"id\":\"10\",\"title\":\"Old\",\"intro\":\"Old intro\"}", Article.class));
        SpecialDetailsActivity activity = start(SpecialDetailsActivity.class, new Intent().putExtra("id", 10));

        // The test waits for the cached intro to go away rather than for any text, because the
        // cached text would satisfy a length check at once. The API copy is then shown and also
        // written back, as the title read from the cache shows.
        waitFor(() -> !"Old intro".equals(text(activity, R.id.model_descr)));
        assertEquals("Three light trucks from three decades on the same route.", text(activity, R.id.model_descr));
        assertEquals("Comparison drive: light trucks", App.getDataManager().getArticleById("10").toBlocking().first().getTitle());
        // The technical tab of an article starts InterviewActivity with isTech set to true.
        Intent tech = next(activity, tabItem(activity, R.id.details_technical, 0), InterviewActivity.class);
        assertEquals("3", tech.getStringExtra("id"));
        assertTrue(tech.getBooleanExtra("isTech", false));
    }

    @Test
    public void articleOfflineTakesItsMediaFromTheCache() {
        // Article 70 is fetched and cached before going offline; its 360 item and images must then
        // come from the cache.
        App.getDataManager().saveArticle(App.getApiManager().getArticle("70").toBlocking().first());
        offline();
        SpecialDetailsActivity activity = start(SpecialDetailsActivity.class, new Intent().putExtra("id", 70));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_3601).getVisibility());
        assertTrue(list(activity).getAdapter() instanceof ImageAdapter);
    }

    @Test
    public void trademarkFromTheApiIsCachedAndItsDocumentsOpenThePdfViewer() {
        TrademarkDetailsActivity activity = start(TrademarkDetailsActivity.class, new Intent().putExtra("id", "3"));
        // The PDF tab only becomes visible once the trademark's answer is bound, so the test waits
        // on it.
        waitFor(() -> activity.findViewById(R.id.details_pdf1).getVisibility() == View.VISIBLE);

        assertEquals("Kestrel Motors", App.getDataManager().getMarkById("3").toBlocking().first().getTitle());
        // On a trademark screen, the first row of the list is a document and opens PdfActivity.
        next(activity, item(activity, R.id.model_images, 0), PdfActivity.class);
        assertEquals("Kestrel Motors", share(activity).getString("name"));
    }

    @Test
    public void trademarkOfflineHidesTheRowsItHasNoValueForAndOpensIts360Videos() {
        // The cached trademark has a founding year, a blank website, no owner and one 360 video.
        // Offline, only the rows with a value stay visible, and the 360 video opens as an
        // ACTION_VIEW Intent with its URL.
        App.getDataManager().saveTrademark(new Gson().fromJson("{\"id\":9,\"title\":\"Cached\",\"founded\":\"1900\","
                + "\"website\":\"\",\"mMedia\":{\"media_id\":\"t9\",\"mVideo360\":[{\"mId\":1,\"video360\":\"http://127.0.0.1/cab.mp4\"}]}}",
                Trademark.class));
        offline();
        TrademarkDetailsActivity activity = start(TrademarkDetailsActivity.class, new Intent().putExtra("id", "9"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlFounder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlWebsite).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlOwner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_video3601).getVisibility());
        Intent video360 = next(activity, tabItem(activity, R.id.details_video3601, R.id.image_item), null);
        assertEquals("http://127.0.0.1/cab.mp4", video360.getDataString());
    }

    @Test
    public void playerLoadsTheVideo() {
        // The activity is built directly; the first child of its content is the player view, and
        // that view's first child shows the video id as text.
        PlayerViewActivity player = Robolectric.buildActivity(PlayerViewActivity.class,
                new Intent().putExtra("videoId", "hw1845drive")).setup().get();
        ViewGroup playerView = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("hw1845drive", ((TextView) playerView.getChildAt(0)).getText().toString());
    }

    @Test
    public void interviewScreenFetchesTechnicalData() {
        // With isTech true, id 3 is looked up as technical data, and its title is shown in the
        // interview title view.
        InterviewActivity tech = start(InterviewActivity.class, new Intent().putExtra("id", "3").putExtra("isTech", true));
        waitFor(() -> text(tech, R.id.interview_title).length() > 0);
        assertEquals("Technical data: light trucks compared", text(tech, R.id.interview_title));
    }

    /**
     * Taps share; returns what the share dialog (the SDK's web dialog here) is to post.
     */
    private static Bundle share(Activity activity) {
        tap(activity.findViewById(R.id.bt_share));
        // The dialog is started for a result. The test checks its activity class and the app id,
        // and then takes the params bundle out of the method arguments.
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", dialog.getComponent().getClassName());
        assertEquals(activity.getString(R.string.facebook_app_id), dialog.getStringExtra("com.facebook.platform.extra.APPLICATION_ID"));
        return dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass points the Intent at the screen under test, and setup runs it through create,
        // start and resume.
        return Robolectric.buildActivity(type, intent.setClass(App.getContext(), type)).setup().get();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what puts the screens on their offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.model_images);
    }

    /**
     * The row at pos of a list, bound by its adapter.
     */
    @SuppressWarnings("unchecked")
    private static View item(Activity activity, int listId, int pos) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder straight through the adapter, so rows of a list that has not
        // been laid out can still be tapped.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /**
     * Taps a tab, then the view that takes taps in the first row of the list it fills (0: the row).
     */
    private static View tabItem(Activity activity, int tab, int viewId) {
        tap(activity.findViewById(tab));
        View row = item(activity, R.id.model_images, 0);
        // A viewId of 0 returns the whole row.
        return viewId == 0 ? row : row.findViewById(viewId);
    }

    /**
     * Clicks, then lets the tap debouncer of the bound views reset.
     */
    private static void tap(View view) {
        // performClick returns false when a view has no click listener, so the assert catches taps
        // that do nothing.
        assertTrue(view.performClick());
        // Idling runs the tasks posted to the main thread, including the debouncer reset, so the
        // next tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps view and returns the Intent it started, checking its screen (null: any).
     */
    private static Intent next(Activity activity, View view, Class<?> screen) {
        tap(view);
        // getNextStartedActivity removes the Intent it returns, so each call sees only what the
        // latest tap started.
        return screen == null ? shadowOf(activity).getNextStartedActivity() : started(activity, screen);
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aTrademarkPanelWhoseLookupFailsSaysSo() {
        // A bare FragmentActivity hosts the panel. The lookup of trademark 99 fails, and the
        // fragment shows the load_failed toast.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DrawerDetailsFragment.newInstance("99")).commitNow();

        assertEquals(host.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareBeforeAModelOrTrademarkIsShownDoesNothing() {
        offline();
        // Offline and with no cached model 999, nothing is ever bound, so share starts no
        // activity. The trademark screen below behaves the same.
        ModelDetailsActivity model = start(ModelDetailsActivity.class, new Intent().putExtra("id", 999L));
        tap(model.findViewById(R.id.bt_share));
        assertNull(shadowOf(model).getNextStartedActivityForResult());

        TrademarkDetailsActivity trademark = start(TrademarkDetailsActivity.class, new Intent().putExtra("id", "999"));
        tap(trademark.findViewById(R.id.bt_share));
        assertNull(shadowOf(trademark).getNextStartedActivityForResult());
    }

    @Test
    public void articleWhoseRequestFailsTakesItsMediaFromTheCache() {
        App.getDataManager().saveArticle(App.getApiManager().getArticle("70").toBlocking().first());
        // A subclass whose getArticle fails; every other call still goes to the server through the
        // parent.
        App.sApiManager = new ApiManager(server.getBaseUrl(), App.getContext().getString(R.string.api_authorization)) {
            @Override
            public Observable<Article> getArticle(String id) {
                return Observable.error(new IOException("server down"));
            }
        };
        SpecialDetailsActivity activity = start(SpecialDetailsActivity.class, new Intent().putExtra("id", 70));

        // The screen falls back to the cached article 70 after the error.
        waitFor(() -> list(activity).getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_3601).getVisibility());
        assertTrue(list(activity).getAdapter() instanceof ImageAdapter);
    }
}
