/*
 * Checks the launcher when its config request cannot connect. A ComicServer is started only to get
 * a free base URL and is stopped at once, so the app points at an address where nothing answers.
 * The launcher then shows its failure toast and still starts SplashRotationV2Activity.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static com.fendedex.comic.StartTest.peekStarted;
import static org.junit.Assert.assertEquals;

import com.fendedex.comic.mvvm.view.activity.LauncherActivity;
import com.fendedex.comic.mvvm.view.activity.SplashRotationV2Activity;

import comicserver.ComicServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The config request fails: the launcher shows its toast and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigErrorTest {

    @BeforeClass
    public static void pointAtAStoppedServer() throws Exception {
        ComicServer server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        server.stop();
    }

    @Test
    public void configErrorShowsToastAndGoesOn() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // peekStarted leaves the intent in the queue, so nextStarted can still check it after the
        // toast.
        await(() -> peekStarted() != null);
        assertEquals("获取漫画内容失败，建议尝试重启APP！", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashRotationV2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
