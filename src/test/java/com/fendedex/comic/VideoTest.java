/*
 * Tests the video tab: paging through the list from the video service, playing only the page in
 * view, the VIP gate, and recovery after an offline load. One ComicServer per class serves both
 * the main and the video base URL, and its first user gets the token that logIn later puts into
 * UserSession. Before each test, the player pool is emptied and shadow media is given a fixed
 * length; after each test the session is logged out. surfaceReady calls the TextureView's surface
 * callback by hand so that a holder's player starts, then returns that player's MediaPlayer.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.adapter.TabPagerAdapter;
import app.comic.ui.VideoFragment;
import app.state2.UserSession;
import app.ui.binding.TextureFrameBinding;
import app.video.holder.VideoHolder;
import app.video.player.PlayerPool;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.google.gson.Gson;
import com.shulin.tools.bean.Bean;

import comicserver.ComicServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video tab: the list paged from the video service, the video in view played, VIP only. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Shared by the class; its first user's token is set once at start.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("comic.videoBaseUrl", server.baseUrl());
        // logIn reuses this token, so it is written to the server only once.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "video-token");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // PlayerPool.players is static, so players left from an earlier test are dropped first.
        PlayerPool.players.clear();
        // the shadow player knows every video as one second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** logged out again, as the settings' log-out leaves it */
    @After
    public void logOut() {
        UserSession.token = "";
        UserSession.userInfo = null;
        // An empty Bean replaces the logged-in one, so observers see no user.
        UserSession.userInfoResult.setValue(new Bean<>());
    }

    private static void logIn(int isvip) {
        // The flag is set on both the server and the client user; the VIP test passes 2 and the
        // non-VIP test passes 0.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("isvip", isvip);
        UserSession.token = "video-token";
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":" + isvip + "}", UserInfo.class);
        Bean<UserInfo> bean = new Bean<>();
        bean.setCode(200);
        bean.setData(UserSession.userInfo);
        UserSession.userInfoResult.setValue(bean);
    }

    /** the main screen on its third tab */
    private static VideoFragment openVideoTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.viewPager.setCurrentItem(2);
        // The fragment is taken from the adapter's list at index 2, the same page the pager was
        // switched to.
        return (VideoFragment) ((TabPagerAdapter) main.binding.viewPager.getAdapter()).fragments.get(2);
    }

    /** what the TextureView reports once its surface is there (no rendering under Robolectric) */
    private static MediaPlayer surfaceReady(VideoFragment video, int position) {
        // The adapter keeps its holders in getLists by position; each must be a VideoHolder.
        VideoHolder holder = (VideoHolder) video.getMAdapter().getLists().get(position);
        ((TextureFrameBinding) holder.getBinding()).texture.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 480);
        // Idling runs the player work that the callback posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return holder.player.getMediaPlayer();
    }

    @Test
    public void vipUserPagesThroughTheVideosAndThePageInViewPlays() throws Exception {
        logIn(2);
        VideoFragment video = openVideoTab();
        // The first page holds 30 videos, and the fragment is on index 0 when ready.
        await(() -> video.getMAdapter().getItemCount() == 30 && video.getCurrentIndex() == 0);
        // For a VIP user, the open-VIP prompt stays hidden.
        assertEquals(View.GONE, video.getMBinding().clOpen.getVisibility());

        MediaPlayer first = surfaceReady(video, 0);
        MediaPlayer second = surfaceReady(video, 1);
        // Position 0 plays videos/1.mp4 from the server's base URL.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "videos/1.mp4"), shadowOf(first).getDataSource());
        assertTrue(first.isPlaying());
        // Both surfaces are ready, but only the page in view plays.
        assertFalse(second.isPlaying());

        // The jump is made without smooth scrolling, so it takes effect at once.
        video.getMBinding().vp2.setCurrentItem(1, false);
        await(() -> second.isPlaying() && !first.isPlaying());
        // near the end of the first page the next one is loaded: the 10 videos left, the VIP-only among them
        video.getMBinding().vp2.setCurrentItem(21, false);
        // 30 from the first page plus 10 more gives 40.
        await(() -> video.getMAdapter().getItemCount() == 40);
        // pulled again: the first page anew, not added to what was there
        video.getMBinding().springLayout.startRefresh();
        // The count drops back to 30, proving the refresh replaced the list.
        await(() -> video.getMAdapter().getItemCount() == 30);
    }

    @Test
    public void nonVipUserIsSentToOpenVip() {
        logIn(0);
        VideoFragment video = openVideoTab();
        // Idling lets the tab apply the logged-out VIP state before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, video.getMBinding().clOpen.getVisibility());
        // No videos load for a non-VIP user.
        assertEquals(0, video.getMAdapter().getItemCount());
        video.getMBinding().vipTip.performClick();
        Intent vip = nextStarted();
        assertEquals(Vip2Activity.class.getName(), vip.getComponent().getClassName());
        // The VIP screen receives "youLiao" in its "form" extra.
        assertEquals("youLiao", vip.getStringExtra("form"));
    }

    @Test
    public void loadFailedOfflineLeavesThePageEmptyUntilPulledAgain() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is saved so it can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the first load fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        logIn(2);
        VideoFragment video = openVideoTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, video.getMAdapter().getItemCount());
        // The prompt stays hidden because the user is VIP, so the empty list comes from the failed
        // load, not from the VIP gate.
        assertEquals(View.GONE, video.getMBinding().clOpen.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a pull to refresh loads the first 30 videos.
        video.getMBinding().springLayout.startRefresh();
        await(() -> video.getMAdapter().getItemCount() == 30);
    }
}
