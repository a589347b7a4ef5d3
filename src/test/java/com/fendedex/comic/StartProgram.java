/*
 * Runs the app's launch under Robolectric with native graphics, following the chain of activities
 * it starts, up to ten screens. The main, video, partner and ad base URLs all point at one local
 * ComicServer before the App is created. For each activity, start idles the main looper in short
 * slices until a new activity intent appears or the polling limit is reached. show then prints the
 * visible texts and draws the window to a PNG, and the next intent's class is built. The chain
 * stops when no activity is started in time or after the tenth screen.
 */
package com.fendedex.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendedex.comic.mvvm.view.activity.LauncherActivity;

import comicserver.ComicServer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android would, with Robolectric as its host: the comic-server replacement on
 * a free localhost port, the real App, LauncherActivity, then each activity the app starts. Prints
 * each screen's visible texts and saves a picture of it under target/screens/. Not a test: it
 * asserts nothing. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Started before the App exists and stopped at the end of start.
     */
    private static ComicServer server;

    /** before the App is created: it reads the base URL then */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        // All four clients are pointed at the same local server.
        System.setProperty("comic.videoBaseUrl", server.baseUrl());
        System.setProperty("comic.partnerBaseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
        System.out.println("comic server: " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        // A relative path, so it resolves against the working directory; mkdirs does nothing if
        // the folder already exists.
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The bound of ten steps ends a chain that keeps starting activities.
        for (int step = 1; activity != null && step <= 10; step++) {
            Intent next = null;
            // Up to 300 polls, each advancing the looper 20 ms; the 10 ms sleep gives other
            // threads time to deliver their results.
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(10);
                }
            }
            // Saved as "1-LauncherActivity.png" and so on; this happens after polling, so the
            // screen has settled, and may already be finishing.
            show(activity, new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + ": " + texts + " -> " + png);
        // A window that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Texts are gathered depth first in child order; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
