/*
 * Tests the media browser and search screens opened from the main screen's drawer menu, plus the
 * image adapters they use. setUp points App at TestApi, fills the cache and builds MainActivity.
 * open() taps a menu row and returns the fragment view in main_container, list() finds its
 * model_images RecyclerView, and choose() or search() change what that list holds. Lists are laid
 * out by hand at 480 x 800 before rows are read, each tap idles the main looper, and later results
 * are awaited through waitFor. Two tests bind adapters directly to a single holder to check clicks
 * and captions after rebinding.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.interfaces.OnImageClick;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.view.activity.InterviewActivity;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;
import com.ixtatia.legends.of.trucking.view.activity.PdfActivity;
import com.ixtatia.legends.of.trucking.view.adapter.DetailsPdfAdapter;
import com.ixtatia.legends.of.trucking.view.fragment.SearchFragment;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.ImageAdapterSmall;
import com.ixtatia.legends.of.trucking.view.adapter.ImageModelAdapter;
import com.ixtatia.legends.of.trucking.view.adapter.MediaPhotoRecyclerAdapter;
import com.ixtatia.legends.of.trucking.view.fragment.TimeLineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class MediaSearchTest {

    /**
     * The activity every test drives; open() and the checks on started Intents go through it.
     */
    private MainActivity host;

    @Before
    public void setUp() {
        TestApi.use();
        // The offline tests below read media only from what fillCache stores here.
        TestApi.fillCache();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mediaBrowserShowsAllMediaByCategoryAndOpensAPdf() {
        View v = open(R.id.menu_media);
        waitFor(() -> list(v).getAdapter() != null);

        // The data set has 18 images: the first page holds 15.
        assertEquals(15, list(v).getAdapter().getItemCount());
        // With the full data set, every category block shows.
        for (int block : new int[]{R.id.details_photo1, R.id.details_video1, R.id.details_3601,
                R.id.details_video_3601, R.id.details_pdf1, R.id.details_audio1}) {
            assertEquals(View.VISIBLE, v.findViewById(block).getVisibility());
        }

        tap(v.findViewById(R.id.details_pdf1));
        // The PDF block switches the list to the 4 PDFs.
        assertEquals(4, list(v).getAdapter().getItemCount());
        layout(list(v));
        // Row 0's tap starts PdfActivity.
        tap(row(list(v), 0));
        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPage() {
        // Checked once at phone size here and once under the xlarge qualifier below.
        assertScrollingAddsTheLastThreeImages();
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void onATabletScrollingToTheEndAddsTheNextPage() {
        assertScrollingAddsTheLastThreeImages();
    }

    @Test
    public void choosingACarInTheDialogShowsJustItsMedia() {
        View v = open(R.id.menu_media);
        waitFor(() -> list(v).getAdapter() != null);

        // "All", 6 cars, 7 articles and 4 trademarks have media.
        assertEquals(18, choose(v, "1845"));

        // Highway 1845 LS: 2 images, a PDF, a video, an audio track, a 360 photo and video.
        waitFor(() -> list(v).getAdapter().getItemCount() == 2);
        // Tapping an entry closes the chooser dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, v.findViewById(R.id.details_pdf1).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.details_audio1).getVisibility());

        // Kestrel Motors has only a PDF: its list takes the place of the car's images.
        choose(v, "Kestrel");
        // The list's adapter changes to DetailsPdfAdapter, and its single row is the PDF.
        waitFor(() -> list(v).getAdapter() instanceof DetailsPdfAdapter);
        assertEquals(1, list(v).getAdapter().getItemCount());

        // Back to "All": all media again, and the chooser lists each entry once.
        choose(v, "All");
        waitFor(() -> list(v).getAdapter().getItemCount() == 15);
        // 18 again after returning to "All" means choosing entries added nothing to the chooser.
        assertEquals(18, choose(v, "1845"));
    }

    @Test
    public void offlineTheMediaIsMergedFromTheCachedCars() {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        View v = open(R.id.menu_media);
        waitFor(() -> list(v).getAdapter() != null);

        // The cars hold 8 images, 2 PDFs and 2 360 photos; audio and video need the network.
        assertEquals(8, list(v).getAdapter().getItemCount());
        tap(v.findViewById(R.id.details_pdf1));
        // The cached cars hold 2 PDFs.
        assertEquals(2, list(v).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.details_3601).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.details_audio1).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.details_video1).getVisibility());
    }

    @Test
    public void offlineACarsImagesBeyondTheFirstPageShowOnceWhenScrolled() {
        // Builds 17 images with ids 101 to 117, all owned by model 99, more than the 15 a first
        // page holds.
        StringBuilder images = new StringBuilder();
        for (int i = 1; i <= 17; i++) {
            images.append(i > 1 ? "," : "").append("{\"mId\":").append(100 + i)
                    .append(",\"mPhotoUrl\":\"http://127.0.0.1/").append(i).append(".jpg\",\"model_id\":\"99\"}");
        }
        // Saved into the cache before going offline; this car's only media are these images.
        App.getDataManager().saveCar(new Gson().fromJson("{\"id\":99,\"title\":\"Long Hauler\",\"existMedia\":true,"
                + "\"mMedia\":{\"mImages\":[" + images + "]}}", CarModel.class));
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        View v = open(R.id.menu_media);
        waitFor(() -> list(v).getAdapter() != null);

        choose(v, "Long Hauler");
        waitFor(() -> list(v).getAdapter().getItemCount() == 17);
        layout(list(v));
        // Scrolling far past the end loads the next page: 15 + 2 must give 17 rows, with none
        // repeated.
        list(v).scrollBy(0, 100000);

        assertEquals(17, list(v).getAdapter().getItemCount());
    }

    @Test
    public void searchShowsCountsByCategoryAndOpensTechnicalData() {
        View v = open(R.id.button);
        search(v, "truck");

        // 4 models, 5 articles, 2 trademarks, 3 images, a PDF, 2 technical data; models shown.
        TextView count = v.findViewById(R.id.tvCount);
        // Counts are read through shown(); the models category comes first, with 4 found.
        waitFor(() -> shown(count).equals(host.getString(R.string.found_count, 4)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.details_article1).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.details_video1).getVisibility());

        tap(v.findViewById(R.id.details_tech1));
        assertEquals(host.getString(R.string.found_count, 2), shown(count));
        layout(list(v));
        // The first technical data row starts InterviewActivity with its id as a String and isTech
        // set to true.
        tap(row(list(v), 0));

        Intent tech = shadowOf(host).getNextStartedActivity();
        assertEquals(InterviewActivity.class.getName(), tech.getComponent().getClassName());
        assertEquals("3", tech.getStringExtra("id"));
        assertTrue(tech.getBooleanExtra("isTech", false));

        // A second query without images: a trademark and a PDF; the PDF list replaces the first one.
        search(v, "kestrel");
        waitFor(() -> shown(count).equals(host.getString(R.string.found_count, 1)));
        assertTrue(list(v).getAdapter() instanceof DetailsPdfAdapter);
        assertEquals(1, list(v).getAdapter().getItemCount());
    }

    @Test
    public void aQueryShorterThanThreeCharactersIsRefused() {
        View v = open(R.id.button);
        search(v, "ab");

        // Two characters are refused with a toast, and no result block shows.
        assertEquals(host.getString(R.string.your_request_here_put), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, v.findViewById(R.id.details_car1).getVisibility());
    }

    @Test
    public void oneTapOnTheSearchToolbarGoesBackOnce() {
        View v = open(R.id.button);

        // A single toolbar tap lands back on the timeline, and the activity is not finishing.
        tap(v.findViewById(R.id.toolbar));

        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TimeLineFragment);
        assertFalse(host.isFinishing());
    }

    private void assertScrollingAddsTheLastThreeImages() {
        View v = open(R.id.menu_media);
        waitFor(() -> list(v).getAdapter() != null);
        RecyclerView images = list(v);
        layout(images);

        // 100000 px reaches the end of the first page; the next page adds 3, so 15 + 3 = 18.
        images.scrollBy(0, 100000);

        assertEquals(18, images.getAdapter().getItemCount());
    }

    /** Opens the chooser, filters it down to one entry and taps that; returns how many it listed. */
    private int choose(View v, String filter) {
        tap(v.findViewById(R.id.media_model_chooser));
        // The chooser is the most recent dialog; its views are found in its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView titles = dialog.findViewById(R.id.list);
        // Counted before the filter text narrows the list.
        int listed = titles.getAdapter().getItemCount();
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(filter);
        layout(titles);
        // The filter must narrow the list to exactly one entry, or the test fails here.
        assertEquals(1, titles.getAdapter().getItemCount());
        tap(row(titles, 0));
        return listed;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the query into the search screen v and taps its search button. */
    private static void search(View v, String query) {
        ((EditText) v.findViewById(R.id.media_model_chooser)).setText(query);
        tap(v.findViewById(R.id.media_search));
    }

    /** Taps a row of the main screen's drawer menu; returns the screen it puts in main_container. */
    private View open(int row) {
        // row is a view id in the activity, such as menu_media or the search row button.
        tap(host.findViewById(row));
        return host.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    private static RecyclerView list(View v) {
        return v.findViewById(R.id.model_images);
    }

    private static View row(RecyclerView list, int position) {
        // Only rows made by an earlier layout() can be found; for any other position
        // findViewHolderForAdapterPosition returns null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Exact 480 x 800 specs; without them a RecyclerView outside a drawn window has no children to
     * tap.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** What a TextView shows, read from its text field. */
    private static String shown(TextView view) {
        // ReflectionHelpers reads the private mText field; String.valueOf turns a null text into
        // "null".
        return String.valueOf((CharSequence) ReflectionHelpers.getField(view, "mText"));
    }

    @Test
    public void whenTheMediaRequestFailsTheLoadingDialogCloses() {
        // Replaced before the screen opens, so the media request fails.
        App.sApiManager = new ApiManager("http://127.0.0.1:1/", host.getString(R.string.api_authorization));
        View v = open(R.id.menu_media);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Opening the media screen shows a ProgressDialog right away.
        assertTrue(loading instanceof ProgressDialog);

        waitFor(() -> !loading.isShowing());
        assertEquals(View.GONE, v.findViewById(R.id.details_photo1).getVisibility());
    }

    @Test
    public void aSearchFindingOnlyVideosShowsTheirBlockWithoutNothingFoundOrTheLastCount() {
        View v = open(R.id.button);
        TextView count = v.findViewById(R.id.tvCount);
        search(v, "truck");
        waitFor(() -> shown(count).equals(host.getString(R.string.found_count, 4)));

        search(v, "journey across");
        waitFor(() -> v.findViewById(R.id.details_video1).getVisibility() == View.VISIBLE);

        // After a search that found only videos there is no empty-state text, the count from the
        // previous search is cleared and the list has no adapter.
        assertEquals(View.GONE, v.findViewById(R.id.tvNoData).getVisibility());
        assertEquals("", shown(count));
        assertNull(list(v).getAdapter());
    }

    @Test
    public void theSearchToolbarUndoesOnlyTheLastStep() {
        open(R.id.button);
        tap(host.findViewById(R.id.bt_settings));
        // Back-stack size after opening search and then settings.
        int steps = host.getSupportFragmentManager().getBackStackEntryCount();

        tap(host.findViewById(R.id.main_container).findViewById(R.id.toolbar));

        // One toolbar tap pops exactly one entry, which leaves the search screen in
        // main_container.
        assertEquals(steps - 1, host.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SearchFragment);
    }

    @Test
    public void imageTapsPassTheIdAndTypeOfTheSameOwnerForEveryImage() {
        List<String> taps = new ArrayList<>();
        // Records the id and type at the tapped position, e.g. "1 model".
        OnImageClick click = (urls, pos, ids, type) -> taps.add(ids.get(pos) + " " + type.get(pos));
        // Owners in order: a model and an article together, none at all, a trademark, an article.
        String[] owners = {"{\"model_id\":\"1\",\"article_id\":\"10\"}", "{}",
                "{\"trademark_id\":\"2\"}", "{\"article_id\":\"20\"}"};
        // An empty small adapter filled through addData, so the path that appends data is tapped
        // too.
        ImageAdapterSmall added = new ImageAdapterSmall(host, new ArrayList<>(), click, "activity");
        added.addData(images(owners));

        tapEach(new ImageAdapter(host, images(owners), click, "activity"));
        tapEach(new ImageAdapterSmall(host, images(owners), click, "activity"));
        tapEach(added);
        tapEach(new ImageModelAdapter(host, images(owners), click, "activity"));
        tapEach(new MediaPhotoRecyclerAdapter(host, click, images(owners)));

        // For each adapter, in owner order: the model id wins over the article id, and an image
        // with no owner gives a null id and an empty type.
        List<String> each = Arrays.asList("1 model", "null ", "2 trademark", "20 article");
        List<String> expected = new ArrayList<>();
        // Five adapters, four taps each, 20 entries.
        for (int i = 0; i < 5; i++) {
            expected.addAll(each);
        }
        assertEquals(expected, taps);
    }

    @Test
    public void aRecycledImageRowShowsItsOwnCaptionAndAFailedLookupClearsIt() {
        String trademark = App.getDataManager().getMarkById("2").toBlocking().first().getTitle();
        OnImageClick click = (urls, pos, ids, type) -> {
        };
        // The small adapter looks the model up later: the holder is rebound meanwhile.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Positions: model 1, trademark 2, model 999.
        ImageAdapterSmall small = new ImageAdapterSmall(host,
                images("{\"model_id\":\"1\"}", "{\"trademark_id\":\"2\"}", "{\"model_id\":\"999\"}"), click, "fragment");
        list.setAdapter(small);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Holder 0 is rebound to position 1 before idle() runs, so the caption must end as the
        // trademark title, not the result of position 0's model lookup.
        small.bindViewHolder((ImageAdapterSmall.ViewHolder) holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(trademark, caption(holder));
        small.bindViewHolder((ImageAdapterSmall.ViewHolder) holder, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Model 999 isn't cached, so the caption is cleared instead of keeping the trademark
        // title.
        assertEquals("", caption(holder));

        // No model 999 is cached.
        ImageAdapter full = new ImageAdapter(host, images("{\"trademark_id\":\"2\"}", "{\"model_id\":\"999\"}"), click, "fragment");
        ImageAdapter.ViewHolder row = full.createViewHolder(list, 0);
        // Each caption is checked right after its bind, with no idle() in between.
        full.bindViewHolder(row, 0);
        assertEquals(trademark, caption(row));
        full.bindViewHolder(row, 1);
        assertEquals("", caption(row));
    }

    @Test
    public void theSearchCountReadsBackAsShownWithTheLetterSpacingSet() {
        View v = open(R.id.button);
        search(v, "truck");
        TextView count = v.findViewById(R.id.tvCount);
        waitFor(() -> shown(count).equals(host.getString(R.string.found_count, 4)));

        // getText() agrees with the field read, and the letter spacing that was set reads back
        // unchanged.
        assertEquals(host.getString(R.string.found_count, 4), count.getText().toString());
        count.setLetterSpacing(0.05f);
        assertEquals(0.05f, count.getLetterSpacing(), 0f);
    }

    private static List<Image> images(String... owners) {
        List<Image> images = new ArrayList<>();
        for (String owner : owners) {
            // Each JSON owner becomes an Image with only those fields set.
            images.add(new Gson().fromJson(owner, Image.class));
        }
        return images;
    }

    /** Binds each image position in turn to one holder and taps it (a footer row is skipped). */
    private static <VH extends RecyclerView.ViewHolder> void tapEach(RecyclerView.Adapter<VH> adapter) {
        // Position 0's type marks the image rows; positions of any other type, such as a footer,
        // are skipped.
        int type = adapter.getItemViewType(0);
        // A bare FrameLayout serves only as the parent for inflation.
        VH holder = adapter.createViewHolder(new FrameLayout(App.getContext()), type);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                adapter.bindViewHolder(holder, i);
                holder.itemView.performClick();
            }
        }
    }

    private static String caption(RecyclerView.ViewHolder holder) {
        // tx_name holds the owner caption.
        return ((TextView) holder.itemView.findViewById(R.id.tx_name)).getText().toString();
    }
}
