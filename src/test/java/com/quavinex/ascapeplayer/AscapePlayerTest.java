package com.quavinex.ascapeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.ixtatia.legends.of.trucking.view.activity.PlayerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AscapePlayerTest {

    /** A 2x1 RGB PNG, the shape of an equirectangular photo. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAAD0lEQVR4nGNwaDigkLAAAAjHAqEXrcOeAAAAAElFTkSuQmCC");
    private static final float EPS = 1e-3f;

    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photos/pano.png", exchange -> {
            exchange.sendResponseHeaders(200, PHOTO.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PHOTO);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/photos/pano.png";
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JsScene start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerActivity.startActivity(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        return AscapePlayer.instance.scene;
    }

    /** What the GL thread does: the surface comes, then frames until the queued tasks are done. */
    private static void drawUntilDone(JsScene scene) throws InterruptedException {
        scene.onSurfaceCreated(null, null);
        scene.onSurfaceChanged(null, 1280, 720);
        for (int i = 0; i < 200 && scene.taskMan.isWorking(); i++) {
            Thread.sleep(25);
            scene.onDrawFrame(null);
        }
        assertFalse(scene.taskMan.isWorking());
    }

    @Test
    public void startWithUrlDownloadsThePhotoAndShowsIt() throws Exception {
        JsScene scene = start();
        assertTrue(scene.taskMan.isWorking());
        assertNull(scene.texture);

        drawUntilDone(scene);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pano.png");
        assertTrue(java.util.Arrays.equals(PHOTO, Files.readAllBytes(cached.toPath())));
        assertNotNull(scene.texture);
        assertEquals(2, scene.texture.width);
        assertTrue(scene.flipSphere);
        assertNotNull(scene.glui.play.texture);
    }

    @Test
    public void offlineStartShowsTheCachedCopyWithoutDownloading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Files.write(new File(context.getCacheDir(), "pano.png").toPath(), PHOTO);
        server.stop(0);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        JsScene scene = start();
        drawUntilDone(scene);
        assertNotNull(scene.texture);
        assertEquals(1, scene.texture.height);
    }

    @Test
    public void failedDownloadFinishesWithoutAPhoto() throws Exception {
        url = url.replace("pano.png", "missing.png");
        JsScene scene = start();
        drawUntilDone(scene);
        assertNull(scene.texture);
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").exists());
    }

    private static void send(int type, long timestamp, float... values) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(values).setTimestamp(timestamp).build());
    }

    @Test
    public void gravityLevelsTheView() {
        JsTracking t = start().tracking;
        // Landscape, leaning back by 30 degrees: the camera looks 30 degrees down, unrolled.
        float a = (float) Math.toRadians(30);
        float g = SensorManager.GRAVITY_EARTH;
        send(Sensor.TYPE_GRAVITY, 0, g * (float) Math.cos(a), 0, g * (float) Math.sin(a));
        assertFalse(t.ready);
        t.update(1 / 60f);
        assertTrue(t.ready);
        assertEquals(a, t.pitch, EPS);
        assertEquals(0, t.roll, EPS);
        assertEquals(0, t.yaw, EPS);
    }

    @Test
    public void gyroTurnsTheView() {
        JsTracking t = start().tracking;
        send(Sensor.TYPE_GRAVITY, 0, SensorManager.GRAVITY_EARTH, 0, 0);
        t.update(1 / 60f);
        // 1 rad/s about the device's x axis (screen up in landscape) for half a second turns left.
        send(Sensor.TYPE_GYROSCOPE, 1_000_000_000L, 1, 0, 0);
        send(Sensor.TYPE_GYROSCOPE, 1_500_000_000L, 1, 0, 0);
        t.update(0.5f);
        assertEquals(-0.5f, t.yaw, EPS);
        assertEquals(0, t.pitch, EPS);
        assertEquals(0, t.roll, EPS);
    }
}
