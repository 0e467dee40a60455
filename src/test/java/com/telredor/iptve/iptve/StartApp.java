/*
 * Builds the activity the manifest names as launcher and idles until it hands over. It then builds
 * the activity that one started as the home screen and reads the home ListView's brojko, naziv and
 * podnapis texts from each row. Last, it draws the window's decor view into a bitmap.
 */
package com.telredor.iptve.iptve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric the way Android does (README: "Start the app"); not a test, and
 * kept out of the default test run. Prints the home screen's rows and saves
 * target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the launch intent instead of being named here, so the
        // run follows whichever activity the app declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        // idleFor runs the main-loop tasks due within six seconds, so a delayed hand-over has
        // happened before getNextStartedActivity is asked; if none has, that call returns null and
        // the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent next = shadowOf(first).getNextStartedActivity();
        Class<? extends Activity> homeClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets a size; without it the width and
        // height stay 0 and createBitmap throws.
        Activity home = Robolectric.buildActivity(homeClass, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = home.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each index, so rows are
            // read even when the ListView has not laid them out.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.brojko)).getText() + ". "
                    + ((TextView) row.findViewById(R.id.naziv)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.podnapis)).getText());
        }

        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home-screen.png");
    }
}
