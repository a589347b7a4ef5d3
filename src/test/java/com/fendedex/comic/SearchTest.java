/*
 * Exercises the search page against a ComicServer that also answers ad requests through the
 * adsuyi.baseUrl property. open waits until six hot searches have loaded, search types a keyword
 * and fires the keyboard's search action, and item idles the main looper so the list is laid out
 * before a row is read. logOut clears the session and SessionCache.flags before each test, so the
 * flag the search interstitial sets starts out unset.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state2.SessionCache;
import app.state2.UserSession;

import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.SearchActivity;

import comicserver.ComicServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The search page against the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        // Ad requests go to the same server, so the interstitial and the banner can load without
        // leaving the test.
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logOut() {
        UserSession.token = "";
        UserSession.userInfo = null;
        // SessionCache.flags is static and would keep the interstitial flag from an earlier test.
        SessionCache.flags.clear();
    }

    static SearchActivity open() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Six hot searches is the signal that the page's first request has answered.
        await(() -> activity.binding.rvHot.getAdapter().getItemCount() == 6);
        return activity;
    }

    static void search(SearchActivity activity, String keyword) {
        activity.binding.etSearch.setText(keyword);
        // Firing the search editor action runs the same path as the keyboard's search key.
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static View item(RecyclerView list, int position) {
        // Pending layout and adapter updates run first, so the view holder at the position exists.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchFindsByTitleAndAuthorAndOpensTheComic() throws Exception {
        // past the new user's ad-free time: the page's interstitial shows once
        RuntimeEnvironment.getApplication().getSharedPreferences(UserSession.firstLaunchKey, 0).edit().putLong(UserSession.firstLaunchKey, 1L).commit();
        SearchActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.llHot.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing the interstitial records this flag in the session cache.
        assertEquals(Boolean.TRUE, SessionCache.flags.get("interstitialAdBySearch"));
        assertEquals(1, activity.binding.llAd.getChildCount());
        // a hot search opens its comic, the hottest first
        item(activity.binding.rvHot, 0).performClick();
        // Row 0 is the hottest comic, and its id 1 is passed as the id extra.
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));

        search(activity, "星火");
        RecyclerView results = activity.binding.rv;
        // A title match gives exactly one result.
        await(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
        assertEquals("星火少年", ((TextView) item(results, 0).findViewById(R.id.tv_name)).getText().toString());

        search(activity, "夏栀");
        // The list still shows the previous result until the new answer arrives, so the test waits
        // for the first row's author text to change.
        await(() -> "夏栀".equals(((TextView) item(results, 0).findViewById(R.id.tv_author)).getText().toString()));
        assertEquals(1, results.getAdapter().getItemCount());
        // Recent searches keep the newest first.
        assertEquals("[夏栀, 星火]", activity.binding.tagView.getTags().stream().map(tag -> tag.getText()).toList().toString());
        item(results, 0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));

        // back to the recent searches; the menu clears them
        activity.binding.ivSearchClear.performClick();
        assertEquals(View.VISIBLE, activity.binding.llHistory.getVisibility());
        activity.binding.ivOptions.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Confirming the menu's dialog empties the tag list and hides the history section.
        menu.findViewById(R.id.b_confirm).performClick();
        assertEquals(0, activity.binding.tagView.getTags().size());
        assertEquals(View.GONE, activity.binding.llHistory.getVisibility());
    }

    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        SearchActivity activity = open();
        // An empty keyword adds no history tag, and the results layout stays hidden behind the
        // start layout.
        search(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.ll.getVisibility());
        assertEquals(View.GONE, activity.binding.sl.getVisibility());
        assertEquals(0, activity.binding.tagView.getTags().size());
    }

    @Test
    public void noResultShowsGuessYouLike() throws Exception {
        SearchActivity activity = open();
        // A keyword with no match shows the empty view and six guess-you-like comics.
        search(activity, "没有这部漫画");
        await(() -> activity.binding.llLike.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.nsvNull.getVisibility());
        assertEquals(View.GONE, activity.binding.sl.getVisibility());
        assertEquals(6, activity.binding.rvLike.getAdapter().getItemCount());
    }
}
