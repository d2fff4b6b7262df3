package com.ixtatia.legends.of.trucking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app as Android would (the MAIN/LAUNCHER intent) against
 * the API stand-in server, follows the activities it starts, writes a PNG of each screen under
 * app/target/screens and prints the screen's visible text. {@link #phone} runs on a 1080x1920
 * (xxhdpi) phone display, {@link #tablet} on an xlarge tablet; the display is set before the app is
 * created, and each PNG is drawn at the display's size, as the app laid it out. Not part of
 * `mvn test` (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final long SCREEN_WAIT_MS = 30000;

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void phone() throws Exception {
        start();
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tablet() throws Exception {
        start();
    }

    private static void start() throws Exception {
        // The app's settings (strings_api.xml) point at the stand-in server on its default port.
        ApiServer.start(ApiServer.DEFAULT_PORT);
        File dir = new File("target/screens");
        dir.mkdirs();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Intent next = launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
        for (int screen = 1; next != null; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = waitForNextActivity(activity);
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            write(activity, png);
            System.out.println("== Screen " + screen + ": " + type.getSimpleName() + " -> " + png);
            System.out.println(String.join("\n", visibleText(activity.getWindow().getDecorView())));
        }
    }

    /** Runs the main looper until the activity starts another one, or the wait ends. */
    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + SCREEN_WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void write(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<String> visibleText(View view) {
        List<String> lines = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return lines;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lines;
    }
}
