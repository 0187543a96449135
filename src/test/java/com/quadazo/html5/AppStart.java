/*
 * Runs the app's launch under Robolectric, from the splash screen to the screen that follows it.
 * It prints that screen's texts, and those of any dialog covering it, then draws the window into a
 * PNG so a run can be inspected by eye.
 */
package com.quadazo.html5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quadazo.html5.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start: runs the launcher activity under Robolectric, follows it to the home screen,
 * prints the texts that the home screen shows and writes its screenshot to target/home.png.
 * Left out of the test run; start it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Screens.open starts the splash activity, and Screens.follow is given that activity to
        // return the screen it started, which is treated as home.
        Activity home = Screens.follow(Screens.open(SplashActivity.class, null));
        View root = home.getWindow().getDecorView();
        System.out.println("== " + home.getClass().getSimpleName() + " ==");
        System.out.print(Screens.texts(root));
        // A dialog has its own window, so the root view drawn below never contains it. Its texts
        // are printed separately so they still show in the output.
        if (ShadowDialog.getLatestDialog() != null) {
            System.out.println("== dialog ==");
            System.out.print(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        // The bitmap takes the size of the laid-out decor view. root.draw renders only the
        // activity's window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws. Try-with-resources closes the file even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }
}
