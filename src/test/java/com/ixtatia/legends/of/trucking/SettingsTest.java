/*
 * Robolectric tests for the settings screen in MainActivity's drawer and for the DownloadService
 * it starts. They tap the download, stop, delete and info rows, then check dialogs, recorded
 * service intents, the cache directory, notifications and the shown sizes. setUp points the app at
 * the shared API server and clears the static App.isDownloading flag that the fragment and the
 * service both use. Every test except the direct service tests opens settings first. Robolectric
 * only records started services, so the tests build DownloadService themselves from the recorded
 * intent, and waitFor and pass run the main looper until asynchronous answers arrive.
 */
package com.ixtatia.legends.of.trucking;

import static com.ixtatia.legends.of.trucking.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.legends.of.trucking.view.activity.ImpressumActivity;
import com.ixtatia.legends.of.trucking.view.activity.MainActivity;
import com.ixtatia.legends.of.trucking.view.fragment.DrawerMenuFragment;
import com.ixtatia.legends.of.trucking.view.fragment.SettingsFragment;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt for each test; its cache dir is where the download's files are written and read
     * back.
     */
    private MainActivity main;
    private File cache;

    @Before
    public void setUp() {
        TestApi.use();
        // The flag is static and outlives a test, so each test starts from false.
        App.isDownloading = false;
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        cache = main.getCacheDir();
        // Robolectric's networks (Wi-Fi off, mobile on) lack the type names that a device gives.
        for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
            // NetworkInfo has no public setter for its type name, so the private field is written
            // by reflection.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Runs what the activity posted while being created, before any test taps.
        idle();
    }

    @Test
    public void downloadAsksPermissionWarnsOffWifiThenCachesEverythingAndReportsProgressToTheEnd() {
        openSettings();
        // Read synchronously with toBlocking().first(), so the expected text is exactly the
        // server's answer.
        String planned = App.getApiManager().getMedia().toBlocking().first().getSize();
        assertEquals(planned, text(R.id.download_planned));

        click(R.id.download_data);
        // The tap only asks for storage permission. The test grants it and replies through
        // onRequestPermissionsResult with the recorded request code, as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Robolectric's only connected network is mobile: the Wi-Fi warning comes first.
        assertNull(shadowOf(main).getNextStartedService());
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the warning starts the download; idle runs the posts that follow the click.
        warning.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(App.isDownloading);
        RingProgressBar ring = main.findViewById(R.id.ring_progress);
        assertEquals(View.VISIBLE, ring.getVisibility());
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // Creating the service is enough to post its notification, which is checked before
        // startCommand begins the run.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        service.startCommand(0, 1);

        // The download row shows again once the run has finished, so this wait marks the end of
        // the run.
        waitFor(() -> main.findViewById(R.id.download_data).getVisibility() == View.VISIBLE);
        // The cars' two PDFs and the article's 360 photo are in the cache dir.
        waitFor(() -> new File(cache, "yard.jpg").length() > 0);
        assertTrue(cacheFiles().containsAll(Arrays.asList("brochure.pdf", "datasheet.pdf", "yard.jpg")));
        assertEquals(2, ring.getMax());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.stop_container).getVisibility());
        // For example, a planned "1.23 GB" gives substring "1.23" and then "1.23 GB", so the shown
        // downloaded size must equal the planned one to two decimals.
        assertEquals(String.format("%.2f GB", Float.parseFloat(planned.substring(0, 4))), text(R.id.size_downloaded));
        // With the run over, the notification posted at create is gone.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(7, App.getDataManager().getCarsSize());
        service.destroy();
    }

    @Test
    public void stopOnWifiStopsTheRunAndForgetsTheDownload() throws Exception {
        // With Wi-Fi connected no warning dialog comes up, so the tap starts the service at once.
        onWifi();
        // Granted before the tap, so no permission request interrupts it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSettings();

        click(R.id.download_data);
        // A copy: the fragment sends its one intent again with the stop extra.
        Intent start = new Intent(shadowOf(main).getNextStartedService());
        assertEquals(View.VISIBLE, main.findViewById(R.id.stop_container).getVisibility());
        click(R.id.stop_download);
        Intent stop = shadowOf(main).getNextStartedService();
        assertTrue(stop.getBooleanExtra("selfstop", false));
        assertFalse(App.isDownloading);
        assertEquals(View.VISIBLE, main.findViewById(R.id.download_data).getVisibility());

        // Both commands reach the service before the run's answers come back to the main thread.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create();
        // Calling onStartCommand directly delivers both intents back to back, with no looper run
        // between them.
        service.get().onStartCommand(start, 0, 1);
        service.get().onStartCommand(stop, 0, 2);
        // The stop cancels the run's fetches too: nothing comes back to wait for.
        pass(3000);

        // Neither PDF reached the cache, and the shown size is back to the empty text.
        assertFalse(cacheFiles().contains("brochure.pdf"));
        assertFalse(cacheFiles().contains("datasheet.pdf"));
        assertEquals(main.getString(R.string.empty_size), text(R.id.size_downloaded));
        service.destroy();
    }

    @Test
    public void deleteAsksThenEmptiesTheCacheAndForgetsTheDownloadedSize() throws IOException {
        // A stored size marks the data as downloaded, and the fragment shows that value unchanged.
        main.getPreferences(Context.MODE_PRIVATE).edit().putString("downloaded_size", "0.42 GB").apply();
        // An empty file in the cache gives the delete something to remove.
        assertTrue(new File(cache, "brochure.pdf").createNewFile());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSettings();
        assertEquals("0.42 GB", text(R.id.size_downloaded));

        // Already downloaded: the download is not offered again.
        click(R.id.download_data);
        assertNull(shadowOf(main).getNextStartedService());
        assertEquals(main.getString(R.string.downloaded_done), dialogMessage());

        click(R.id.delete_data);
        // Tapping delete stops the service before the confirmation dialog asks.
        assertEquals(DownloadService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals(main.getString(R.string.delete_downloaded_data), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(main.getString(R.string.empty_size), text(R.id.size_downloaded));
        // The file may disappear only after the dialog closes, so the test waits instead of
        // checking once.
        waitFor(() -> !new File(cache, "brochure.pdf").exists());
    }

    @Test
    public void withoutNetworkDownloadOnlySaysSo() {
        // With no active network, the tap leads only to the no-internet message.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSettings();

        click(R.id.download_data);

        assertEquals(main.getString(R.string.no_internet), dialogMessage());
        assertNull(shadowOf(main).getNextStartedService());
        assertFalse(App.isDownloading);
    }

    @Test
    public void infoOpensTheLegalNoticeAndBackReturnsToTheMenu() {
        openSettings();

        click(R.id.info);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImpressumActivity.class.getName(), intent.getComponent().getClassName());
        // The legal notice activity builds and stays open with the recorded intent.
        assertFalse(Robolectric.buildActivity(ImpressumActivity.class, intent).setup().get().isFinishing());

        // Back in the settings view puts the drawer menu fragment back in the left drawer.
        click(R.id.back);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.left_drawer) instanceof DrawerMenuFragment);
    }

    /** The drawer menu's settings row, as the user opens it. */
    private void openSettings() {
        click(R.id.bt_settings);
        // Settings are ready once TOTAL_SIZE is stored in the activity's preferences; the wait
        // runs the looper until then.
        waitFor(() -> main.getPreferences(Context.MODE_PRIVATE).contains(SettingsFragment.TOTAL_SIZE));
    }

    private void onWifi() {
        for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                shadowOf(info).setConnectionStatus(NetworkInfo.State.CONNECTED);
            }
        }
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private TreeSet<String> cacheFiles() {
        String[] names = cache.list();
        // File.list() returns null if the directory can't be listed, which becomes an empty set
        // here.
        return new TreeSet<>(Arrays.asList(names == null ? new String[0] : names));
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking isShowing keeps an earlier, dismissed dialog from passing as the answer.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The shown text (FontTextView.getText keeps answering its layout text). */
    private String text(int id) {
        // Reads the text through the view's accessibility node.
        return String.valueOf(main.findViewById(id).createAccessibilityNodeInfo().getText());
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Runs what the tap posted to the main looper before the test looks at the result.
        idle();
    }

    private static void idle() {
        // idle() runs only tasks that are already due and does not move the looper clock forward,
        // unlike waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStopBeforeOrDuringARunEndsTheServiceAndCancelsItsFetches() {
        Intent stop = new Intent(main, DownloadService.class).putExtra("selfstop", true);
        // A service whose first command is a stop ends itself during that same command.
        ServiceController<DownloadService> fresh = Robolectric.buildService(DownloadService.class, stop).create().startCommand(0, 1);
        assertTrue(shadowOf(fresh.get()).isStoppedBySelf());
        fresh.destroy();

        // Set for the start command and cleared after the stop, matching what the fragment's stop
        // tap does to the flag.
        App.isDownloading = true;
        Intent start = new Intent(main, DownloadService.class).putExtra("selfstop", false);
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create();
        service.get().onStartCommand(start, 0, 1);
        service.get().onStartCommand(stop, 0, 2);
        App.isDownloading = false;
        pass(3000);

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The article's 360 photo is fetched only from its article's answer.
        assertFalse(new File(cache, "yard.jpg").exists());
        service.destroy();
    }

    @Test
    public void aFinishedRunEndsTheService() {
        App.isDownloading = true;
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
                new Intent(main, DownloadService.class).putExtra("selfstop", false)).create().startCommand(0, 1);

        // A run that completes stops the service itself, and its PDFs stay in the cache.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(cacheFiles().containsAll(Arrays.asList("brochure.pdf", "datasheet.pdf")));
        assertEquals(0, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        service.destroy();
    }

    /** Lets the main looper and its clock run for millis of real time. */
    private static void pass(long millis) {
        // waitFor fails after 20 s, so millis must stay well below that.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }
}
