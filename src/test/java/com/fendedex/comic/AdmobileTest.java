/*
 * Robolectric tests of the in-tree ad SDK as called through its adapter. They run against the
 * comic server and a local ad server class that records every request and can be told to fail or
 * to answer with an app. Static session state is reset before each test and the ad server's
 * switches after it, so one test's mode does not leak into the next. Checks read the recorded
 * requests, newest first, and the activities the app started.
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
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import app.navigation.ActivityNavigator;
import app.state2.SessionCache;
import app.state2.UserSession;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kwad.sdk.api.KsAdSDK;

import admobileserver.AdmobileAdServer;
import comicserver.ComicServer;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import zalverio.library.activity.AdDetailActivity;
import zalverio.library.activity.AdmobileRewardVodActivity;
import zalverio.library.security.SignUtil;

/**
 * The admobile ad SDK in the tree (AdClientImpl and what it builds on), asked by the ADSuyi admobile adapter: its requests
 * to the admobile ad server's stand-in, the reports of an ad, a rewarded video, an app-download ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobileTest {
    /**
     * Base of the report URLs. A report for event e on ad k is matched by exact URL: this base,
     * then e, then ?ad= and k.
     */
    private static final String REPORTS = "https://ax.adserver.example/report/";
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void reset() {
        ActivityNavigator.activities.clear();
        UserSession.token = "";
        UserSession.userInfo = null;
        SessionCache.flags.clear();
    }

    @After
    public void serveAgain() {
        AdmobileAdServer.failRequests(false);
        AdmobileAdServer.answerApps(null);
        KsAdSDK.answerRequests(true);
    }

    private static AdmobileAdServer.Request taken(Predicate<AdmobileAdServer.Request> which) {
        List<AdmobileAdServer.Request> requests = AdmobileAdServer.requests();
        // Newest first, so the latest matching request wins; null when none matches.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (which.test(requests.get(i))) {
                return requests.get(i);
            }
        }
        return null;
    }

    private static boolean reported(String event, String key) {
        return taken(r -> r.url.equals(REPORTS + event + "?ad=" + key)) != null;
    }

    /** the next activity started that matches (others started on the way, such as the splash, are passed over) */
    private static Intent started(Predicate<Intent> which) throws InterruptedException {
        // A one-element array because the lambda cannot assign a local. Each start that does not
        // match is consumed and lost, while starts after the match stay queued.
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent intent = StartTest.nextStarted(); intent != null && found[0] == null; intent = StartTest.nextStarted()) {
                found[0] = which.test(intent) ? intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Predicate<Intent> opens(Class<?> activity) {
        return intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
    }

    private static boolean installer(Intent intent) {
        return "application/vnd.android.package-archive".equals(intent.getType());
    }

    /** the main screen's interstitial, admobile's (first in the config's turn) */
    private static Dialog interstitial() throws InterruptedException {
        // Building MainActivity leads to the interstitial; the following assert ties the dialog to
        // the adapter's package.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = AdsTest.showingDialog(null);
        assertTrue(AdsTest.find(dialog.getWindow().getDecorView(), "cn.zalretro.adsuyi.adapter.admobile") != null);
        return dialog;
    }

    @Test
    public void anAdIsAskedWithTheAppsIdsAndTheDevice() throws Exception {
        interstitial();
        // The ad request is recognised by either URL form. Its app id, position id, package,
        // device id, width and a signature over the timestamp are checked.
        Map<String, String> ask = taken(r -> r.url.contains("Information") || r.url.endsWith("/ad/flow")).params;
        assertEquals("3001", ask.get("appid"));
        assertEquals("3201", ask.get("posid"));
        assertEquals(SignUtil.sign(ask.get("ts") + "admobile-app-key"), ask.get("sign"));
        assertEquals("com.fendedex.comic", ask.get("package"));
        assertFalse(ask.get("androidid").isEmpty());
        assertTrue(Integer.parseInt(ask.get("width")) > 0);
        // The SDK init request must also carry the device id.
        assertTrue(taken(r -> r.url.endsWith("/ad/init") && r.params.containsKey("androidid")) != null);
    }

    @Test
    public void aFailedRequestGoesOnToTheNextSource() throws Exception {
        // With the ad server failing, the interstitial comes from another SDK's package instead.
        AdmobileAdServer.failRequests(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = AdsTest.showingDialog(null);
        assertTrue(AdsTest.find(dialog.getWindow().getDecorView(), "com.bytedance.sdk") != null);
    }

    @Test
    public void theShowClickAndLandingPageOfAnAdAreReported() throws Exception {
        Dialog dialog = interstitial();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        dialog.findViewById(R.id.adsuyi_admobile_interstitial_container).performClick();
        Intent landing = started(opens(AdDetailActivity.class));
        String page = landing.getStringExtra("url");
        // A url ending /landing/abc.html gives the key abc.
        String key = page.replaceAll(".*/landing/(.*)\\.html", "$1");
        await(() -> reported("show", key) && reported("click", key));

        ActivityController<AdDetailActivity> controller = Robolectric.buildActivity(AdDetailActivity.class, landing).create();
        // The web view reports a finished load before the page resumes. The finish report carries
        // the page URL as currenturl, and destroying the page later sends a close report with it
        // as url.
        shadowOf(controller.get().webView).performSuccessfulPageLoadClientCallbacks();
        controller.start().resume();
        await(() -> taken(r -> r.url.endsWith("method=finish") && page.equals(r.params.get("currenturl"))) != null);
        controller.pause().stop().destroy();
        await(() -> taken(r -> "close".equals(r.params.get("method")) && page.equals(r.params.get("url"))) != null);
    }

    @Test
    public void aRewardedVideoUnlocksAChapterWhenKuaishouHasNone() throws Exception {
        // The first seed user gets a token the app then uses. userInfo marks the reader as
        // non-VIP, and opening chapter 3-4 shows a dialog whose cancel button leads to the
        // rewarded video.
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "admobile-token");
        UserSession.token = "admobile-token";
        UserSession.uid = "1001";
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":0}", UserInfo.class);
        UserSession.chapterList = null;
        UserSession.chapterDetailsCache.clear();
        // The other rewarded-video SDK answers nothing, so this ad server's video is used.
        KsAdSDK.answerRequests(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class)
                .putExtra("comicId", "3").putExtra("chapterId", "3-4");
        ComicReadActivityV2 reader = Robolectric.buildActivity(ComicReadActivityV2.class, intent).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Intent play = started(opens(AdmobileRewardVodActivity.class));
        AdmobileRewardVodActivity vod = Robolectric.buildActivity(AdmobileRewardVodActivity.class, play).setup().get();
        ViewGroup content = vod.findViewById(android.R.id.content);
        ShadowVideoView video = shadowOf((VideoView) content.getChildAt(0));
        // Calling the prepared and completion listeners plays the video to its end without real
        // media.
        video.getOnPreparedListener().onPrepared(null);
        video.getOnCompletionListener().onCompletion(null);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.admad_library_iv_close).performClick();
        assertTrue(vod.isFinishing());
        // Three items in the reader's adapter mean the chapter opened after the reward.
        await(() -> reader.imageAdapter.getItemCount() == 3);
        // A video path ending xyz.mp4 gives the key xyz.
        String key = Uri.parse(video.getVideoPath()).getLastPathSegment().replace(".mp4", "");
        await(() -> reported("start", key) && reported("reward", key) && reported("close", key));
        // The rewarded video was asked for at position 3402.
        assertEquals("3402", taken(r -> r.url.endsWith("/ad/vod")).params.get("posid"));
    }

    /** clicks the main screen's interstitial, an app-download ad, and confirms the download */
    private static void downloadTheApp() throws Exception {
        StartTest.forgetFileProviderRoots();
        Dialog dialog = interstitial();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        dialog.findViewById(R.id.adsuyi_admobile_interstitial_container).performClick();
        // The interstitial is an app-download ad, so the click shows a confirm dialog first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.admobile_download_confirm_confirm).performClick();
    }

    @Test
    public void anAppDownloadedIsInstalledAndReported() throws Exception {
        // Ads served from now on are download ads for this package name.
        AdmobileAdServer.answerApps("com.example.placeholder");
        downloadTheApp();
        Intent install = started(AdmobileTest::installer);
        String key = install.getData().getLastPathSegment().replace(".apk", "");
        // The APK is saved in the app's external Download folder, named after the key.
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), key + ".apk").exists());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.placeholder";
        // Registering the package and broadcasting PACKAGE_ADDED is what the system does after an
        // install, and it leads to the install report.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        Uri added = Uri.parse("package:com.example.placeholder");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, added));
        await(() -> reported("download", key) && reported("downloaded", key) && reported("install", key));
    }

    @Test
    public void aPackageWhoseNameCannotBeReadIsNotInstalled() throws Exception {
        // An empty package name makes the downloaded package unreadable, so a toast is shown and
        // no install starts.
        AdmobileAdServer.answerApps("");
        downloadTheApp();
        await(() -> "安装包无效,无法安装".equals(ShadowToast.getTextOfLatestToast()));
        // Every queued start is drained, and none may be an installer.
        for (Intent intent = StartTest.nextStarted(); intent != null; intent = StartTest.nextStarted()) {
            assertFalse(installer(intent));
        }
        assertNull(taken(r -> r.url.startsWith(REPORTS + "install")));
    }
}
