/*
 * Robolectric tests that start one local ComicServer for the class and point both the app's and
 * the ad SDK's base URLs at it. They open real activities and check which ad SDK's views end up on
 * screen for splash, interstitial, native and in-app notice positions. @BeforeClass rewrites the
 * ad config of the third position before any test runs, and @Before clears static session and
 * navigation state so tests don't leak into each other. Tests wait by polling StartTest.await or
 * by moving the main looper's clock, then search view trees by class-name prefix through find.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.ActivityNavigator;
import app.state2.SessionCache;
import app.state2.UserSession;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInnerNoticeAdDialog;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.SearchActivity;
import com.fendedex.comic.mvvm.view.activity.SplashRotationV2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kwad.sdk.api.KsAdSDK;

import comicserver.ComicServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's ads through the ADSuyi stand-in: each request goes to the platform adapter (ksad, toutiao, admobile) that
 * the server's ad config names for its position, within the position's frequency caps and timeouts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One server for every test in the class, so edits to its state() JSON, such as the reordered
     * platforms, stay in force for all tests.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        // Both properties are set before any test builds an activity, so content requests and ad
        // config requests reach the same local server.
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
        // the native position (the search page's): Kuaishou first, with a cap of two shows
        JsonObject position = server.state().getAsJsonObject("adsuyi").getAsJsonArray("positions").get(2).getAsJsonObject();
        JsonArray platforms = new JsonArray();
        // remove(2) takes the third platform out of the list and returns it. Adding it first and
        // then the rest gives the new order, for example [a, b, c] becomes [c, a, b].
        platforms.add(position.getAsJsonArray("platforms").remove(2));
        platforms.addAll(position.getAsJsonArray("platforms"));
        // With a cap of 2 on the moved platform, the native test expects two
        // ADSuyiInterceptContainer fills before the order moves on to the next sources.
        platforms.get(0).getAsJsonObject().addProperty("frequencyCount", 2);
        // Puts the rebuilt array in place of the old one, which now holds only the two remaining
        // platforms.
        position.add("platforms", platforms);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void reset() {
        // These are static fields that outlive a single test in the same JVM, so each test starts
        // logged out with no activities or flags left over.
        ActivityNavigator.activities.clear();
        UserSession.token = "";
        UserSession.userInfo = null;
        SessionCache.flags.clear();
        // past the new user's ad-free time
        RuntimeEnvironment.getApplication().getSharedPreferences(UserSession.firstLaunchKey, 0).edit().putLong(UserSession.firstLaunchKey, 1L).commit();
    }

    /** the first view in root (depth first) whose class name starts with prefix, or null */
    static View find(View root, String prefix) {
        // The root is checked before its children, so a container whose own class matches is
        // returned in place of any matching descendant.
        if (root.getClass().getName().startsWith(prefix)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order, each one fully before the next, and the first
            // match returns at once.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that doesn't match, or for a group where no child subtree matches.
        return null;
    }

    static ViewGroup splash(SplashRotationV2Activity activity) {
        return activity.findViewById(R.id.splash_container);
    }

    /**
     * Waits for a dialog that is a different object from before and is showing. Pass null when no
     * dialog has been shown yet; a null latest dialog fails the first check, so isShowing is never
     * called on it.
     */
    static Dialog showingDialog(Dialog before) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashShowsKuaishouAndItsSkipOpensTheMainScreen() throws Exception {
        SplashRotationV2Activity activity = Robolectric.buildActivity(SplashRotationV2Activity.class).setup().get();
        await(() -> find(splash(activity), "com.kwad.sdk") != null);
        // The first TextView inside the Kuaishou view serves as its skip control.
        View skip = find(find(splash(activity), "com.kwad.sdk"), "android.widget.TextView");
        skip.performClick();
        assertEquals(MainActivity.class.getName(), StartTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashSourcesAtTheirDailyFrequencyLeaveNoFillAndTheMainScreenOpens() throws Exception {
        ActivityController<SplashRotationV2Activity> first = Robolectric.buildActivity(SplashRotationV2Activity.class).setup();
        await(() -> find(splash(first.get()), "com.kwad.sdk") != null);
        // Each splash activity is taken through to destroy before the next one is built, so only
        // one splash activity exists at a time.
        first.pause().stop().destroy();
        // Kuaishou has shown its one splash of the day: Toutiao is next in the waterfall
        ActivityController<SplashRotationV2Activity> second = Robolectric.buildActivity(SplashRotationV2Activity.class).setup();
        await(() -> find(splash(second.get()), "com.bytedance.sdk") != null);
        second.pause().stop().destroy();
        SplashRotationV2Activity third = Robolectric.buildActivity(SplashRotationV2Activity.class).setup().get();
        // On the third launch no source has a show left for the day. The test waits for any
        // activity start, then checks that it is the main screen and that the splash container
        // stayed empty.
        await(() -> StartTest.peekStarted() != null);
        assertEquals(MainActivity.class.getName(), StartTest.nextStarted().getComponent().getClassName());
        assertEquals(0, splash(third).getChildCount());
    }

    @Test
    public void aSilentNetworkTimesOutAndTheNextSourceFills() throws Exception {
        // Kuaishou stops answering requests. The finally block turns it back on so later tests get
        // fills again.
        KsAdSDK.answerRequests(false);
        try {
            SplashRotationV2Activity activity = Robolectric.buildActivity(SplashRotationV2Activity.class).setup().get();
            await(() -> ADSuyiSdk.getInstance().getPosId("YOUR_SPLASH_POS_ID") != null);
            // After 2900 ms of looper time nothing has filled. After another 200 ms (3100 ms in
            // all) Toutiao has filled, so the timeout falls between those two points.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertEquals(0, splash(activity).getChildCount());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(find(splash(activity), "com.bytedance.sdk") != null);
        } finally {
            KsAdSDK.answerRequests(true);
        }
    }

    @Test
    public void interstitialsOfMainScreenAndDetailsTakeTurnsBetweenTheirSources() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog admobile = showingDialog(null);
        assertTrue(find(admobile.getWindow().getDecorView(), "cn.zalretro.adsuyi.adapter.admobile.splash.AdmobileInterstitialView") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        admobile.dismiss();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", "1");
        Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup();
        // Passing the dismissed admobile dialog makes the wait look for a new dialog, the one
        // opened by the details screen.
        Dialog toutiao = showingDialog(admobile);
        View express = find(toutiao.getWindow().getDecorView(), "com.bytedance.sdk");
        // its ✕ is Pangle's "dislike": the interstitial closes
        find(express, "android.widget.TextView").performClick();
        assertFalse(toutiao.isShowing());
    }

    /** a screen tall enough to show the search page's ad (an ad counts as shown with half of it on screen) */
    @Test
    @Config(qualifiers = "h800dp")
    public void nativeAdsInTheSearchPageTakeTurnsBetweenTheirSources() throws Exception {
        // The expected order: the moved platform twice (its cap of 2), then Toutiao, then the
        // admobile template.
        String[] sources = {"cn.zalretro.adsuyi.ad.widget.ADSuyiInterceptContainer", "cn.zalretro.adsuyi.ad.widget.ADSuyiInterceptContainer",
                "com.bytedance.sdk", "cn.zalretro.adsuyi.adapter.admobile.template.TopPicFlowView"};
        for (String source : sources) {
            // Each round opens a new search page with window focus, waits for exactly one ad
            // child, checks its source, lets 500 ms pass, then finishes the page.
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().windowFocusChanged(true).get();
            await(() -> activity.binding.llAd.getChildCount() == 1);
            assertTrue(source, find(activity.binding.llAd, source) != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            activity.finish();
        }
    }

    @Test
    public void innerNoticeAppearsOverTheAppAndIsSwipedAway() throws Exception {
        Robolectric.buildActivity(SearchActivity.class).setup();
        // Steps the clock one second at a time, for at most 45 s, and stops early once the latest
        // dialog is the inner notice.
        for (int i = 0; i < 45 && !(ShadowDialog.getLatestDialog() instanceof ADSuyiInnerNoticeAdDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Dialog notice = ShadowDialog.getLatestDialog();
        ADSuyiNoticeAdContainer card = (ADSuyiNoticeAdContainer) find(notice.getWindow().getDecorView(), ADSuyiNoticeAdContainer.class.getName());
        long down = SystemClock.uptimeMillis();
        // Builds a horizontal swipe at y 40: down at x 100, ten moves from 150 to 600 in steps of
        // 50, then up at x 600 after 700 ms, a 500 px drag across the card.
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 40, 0));
        for (int x = 150; x <= 600; x += 50) {
            card.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, 40, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, 600, 40, 0));
        // Runs the looper for 500 ms so the dismissal triggered by the swipe can finish before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(notice.isShowing());
    }

    @Test
    public void aVipReaderSeesNoAds() throws Exception {
        // The session user is parsed with isvip 3, which this test treats as a VIP.
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":3}", UserInfo.class);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waiting for the six hot items shows the page has loaded, so a missing ad isn't just an
        // ad that hasn't arrived yet.
        await(() -> activity.binding.rvHot.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, activity.binding.llAd.getVisibility());
        // No dialog was created at all, so neither an interstitial nor an inner notice was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
