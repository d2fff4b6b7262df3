/*
 * Robolectric tests of the 360 player, reached the way a user reaches it, from a model's details
 * screen, plus tests of its sensor tracking and of a matrix operation under threads.
 * tapFirst360Photo drives ModelDetailsActivity to the intent that a tap on the first 360 photo
 * sends. play starts PlayerActivity with that intent and returns the scene through the static
 * AscapePlayer.instance. drawUntilDone plays the part of the GL thread, drawing frames until the
 * scene's task manager is idle. setUp registers gravity and gyroscope sensors on the shadow
 * SensorManager, and send delivers events from them to whatever listeners the player registered.
 */
package com.quavinex.ascapeplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.TestApi;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.view.activity.ModelDetailsActivity;
import com.ixtatia.legends.of.trucking.view.activity.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AscapePlayerTest {

    /** A 2x1 RGB PNG, the shape of an equirectangular photo. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAAD0lEQVR4nGNwaDigkLAAAAjHAqEXrcOeAAAAAElFTkSuQmCC");
    /**
     * Tolerance of 0.001 for float comparisons of angles in radians and of matrix entries.
     */
    private static final float EPS = 1e-3f;

    private Context context;
    private ConnectivityManager connectivity;
    private String files;

    @Before
    public void setUp() {
        files = TestApi.use().getBaseUrl().replace("api/", "files/");
        context = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // Robolectric's SensorManager starts with no sensors, so getDefaultSensor finds these only
        // once they are added here, both for the player and for send.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
    }

    /** Opens a model's details and taps its first 360 photo, as a user does; returns what the tap sends. */
    private static Intent tapFirst360Photo(long modelId) {
        ModelDetailsActivity details = Robolectric.buildActivity(ModelDetailsActivity.class,
                new Intent(App.getContext(), ModelDetailsActivity.class).putExtra("id", modelId)).setup().get();
        View tab = details.findViewById(R.id.details_3601);
        // The 360 tab becomes visible only after the model has loaded, so the click waits for it.
        TestApi.waitFor(() -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        RecyclerView list = details.findViewById(R.id.model_images);
        // The adapter makes and binds the view for position 0 directly, and the click then goes to
        // that bound view.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.image_item).performClick();
        // Runs the work the click posted, so the launch is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(details).getNextStartedActivity();
    }

    private static JsScene play(Intent intent) {
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // The test relies on instance pointing to the player that setup has just created.
        return AscapePlayer.instance.scene;
    }

    /** What the GL thread does: the surface comes, then frames until the queued tasks are done. */
    private static void drawUntilDone(JsScene scene) throws InterruptedException {
        scene.onSurfaceCreated(null, null);
        scene.onSurfaceChanged(null, 1280, 720);
        // At most 200 frames 25 ms apart, about 5 s in all; after that the assertion fails instead
        // of the loop hanging.
        for (int i = 0; i < 200 && scene.taskMan.isWorking(); i++) {
            Thread.sleep(25);
            scene.onDrawFrame(null);
        }
        assertFalse(scene.taskMan.isWorking());
    }

    @Test
    public void aTapOnA360PhotoDownloadsItAndShowsIt() throws Exception {
        JsScene scene = play(tapFirst360Photo(6));
        // Right after setup, work is already queued and no texture exists until frames are drawn.
        assertTrue(scene.taskMan.isWorking());
        assertNull(scene.texture);

        drawUntilDone(scene);
        // The cache file takes the URL's last segment as its name, and its bytes must match the
        // server's copy on the classpath.
        File cached = new File(context.getCacheDir(), "cab.jpg");
        assertArrayEquals(AscapePlayerTest.class.getResourceAsStream("/api-server/files/360/cab.jpg").readAllBytes(),
                Files.readAllBytes(cached.toPath()));
        assertNotNull(scene.texture);
        // 1024 is the width of the server's cab.jpg, which tells it apart from the 2x1 PHOTO.
        assertEquals(1024, scene.texture.width);
        assertTrue(scene.flipSphere);
        assertNotNull(scene.glui.play.texture);
    }

    @Test
    public void offlineATapShowsTheCachedCopyWithoutDownloading() throws Exception {
        // The car is saved first, so its details can load while there is no network.
        App.getDataManager().saveCar(App.getApiManager().getCarById("6").toBlocking().first());
        Files.write(new File(context.getCacheDir(), "cab.jpg").toPath(), PHOTO);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        JsScene scene = play(tapFirst360Photo(6));
        drawUntilDone(scene);
        assertNotNull(scene.texture);
        // Height 1 shows that the cached 2x1 PHOTO was shown, not a fresh download.
        assertEquals(1, scene.texture.height);
    }

    @Test
    public void failedDownloadFinishesWithoutAPhoto() throws Exception {
        // A cached car whose 360 photo the server does not have, tapped offline and played online.
        App.getDataManager().saveCar(new Gson().fromJson("{\"id\":98,\"title\":\"Lost\",\"mMedia\":{\"mPhotos360s\":"
                + "[{\"mId\":98,\"mPhotoUrl\":\"" + files + "360/missing.jpg\"}]}}", CarModel.class));
        // The current network is kept so it can be restored after the offline tap.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent tap = tapFirst360Photo(98);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        JsScene scene = play(tap);
        drawUntilDone(scene);
        assertNull(scene.texture);
        // A failed download leaves no file behind in the cache.
        assertFalse(new File(context.getCacheDir(), "missing.jpg").exists());
    }

    private static void send(int type, long timestamp, float... values) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The event comes from the sensor that setUp registered for the type, and timestamps are
        // in nanoseconds.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(values).setTimestamp(timestamp).build());
    }

    @Test
    public void gravityLevelsTheView() {
        JsTracking t = play(tapFirst360Photo(6)).tracking;
        // Landscape, leaning back by 30 degrees: the camera looks 30 degrees down, unrolled.
        float a = (float) Math.toRadians(30);
        float g = SensorManager.GRAVITY_EARTH;
        // With g of about 9.807, this gives x of about 8.49 and z of about 4.90, and no y.
        send(Sensor.TYPE_GRAVITY, 0, g * (float) Math.cos(a), 0, g * (float) Math.sin(a));
        // Tracking is not ready until update() has handled the first gravity reading.
        assertFalse(t.ready);
        t.update(1 / 60f);
        assertTrue(t.ready);
        assertEquals(a, t.pitch, EPS);
        assertEquals(0, t.roll, EPS);
        assertEquals(0, t.yaw, EPS);
    }

    @Test
    public void gyroTurnsTheView() {
        JsTracking t = play(tapFirst360Photo(6)).tracking;
        // Gravity lies along x alone, which holds the device level in landscape before it turns.
        send(Sensor.TYPE_GRAVITY, 0, SensorManager.GRAVITY_EARTH, 0, 0);
        t.update(1 / 60f);
        // 1 rad/s about the device's x axis (screen up in landscape) for half a second turns left.
        send(Sensor.TYPE_GYROSCOPE, 1_000_000_000L, 1, 0, 0);
        // At 1 rad/s, two readings 0.5 s apart (1.0e9 and 1.5e9 ns) give 0.5 rad, which shows as a
        // yaw of -0.5.
        send(Sensor.TYPE_GYROSCOPE, 1_500_000_000L, 1, 0, 0);
        t.update(0.5f);
        assertEquals(-0.5f, t.yaw, EPS);
        assertEquals(0, t.pitch, EPS);
        assertEquals(0, t.roll, EPS);
    }

    @Test
    public void aPhotoAfterAVideoReleasesTheVideo() throws Exception {
        String video = files + "360/ride.mp4";
        // MediaInfo(2000, 0) gives the shadow player a 2000 ms duration and no preparation delay,
        // so it can prepare this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));
        JsScene scene = play(tapFirst360Photo(6));
        drawUntilDone(scene);
        AscapePlayer.instance.playVideo(video, false);
        drawUntilDone(scene);
        // The player is kept here because the scene's texture is replaced when the photo is shown.
        MediaPlayer player = scene.texture.player;
        assertNotNull(scene.currentVideo);

        // This cab.jpg is the file that the first drawUntilDone downloaded into the cache.
        AscapePlayer.instance.showPhoto(new File(context.getCacheDir(), "cab.jpg").getPath());
        drawUntilDone(scene);
        assertEquals(1024, scene.texture.width);
        assertNull(scene.currentVideo);
        // END is the state the shadow player enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void multiplyInverseKeepsItsMatrixWhileAnotherThreadTranslates() throws Exception {
        Matrix44f r = new Matrix44f();
        r.rotateY(0.5f);
        // A new Matrix44f is taken as the identity that the result must equal.
        float[] identity = new Matrix44f().m;
        Thread other = new Thread(() -> {
            Matrix44f t = new Matrix44f();
            for (int i = 0; i < 200_000; i++) {
                t.identity();
                t.translate(1, 2, 3);
            }
        });
        other.start();
        // r times its inverse is the identity, whatever the other thread does.
        for (int i = 0; other.isAlive() || i < 1000; i++) {
            Matrix44f m = new Matrix44f();
            m.set(r);
            m.multiplyInverse(r);
            assertArrayEquals(identity, m.m, EPS);
        }
    }
}
