/*
 * Robolectric tests for the home tab and the screens it opens, run against one ComicServer started
 * for the whole class. Tests edit the server's JSON state or swap a route before building an
 * activity. They then wait with StartTest.await, which pumps the main looper while the app's
 * requests run on other threads. The helpers stand in for user gestures: drag fakes an overscroll
 * and release, clickItem and clickable find the view that owns an item's click listener, and
 * homePages turns the home pager by event. Started activities are read from Robolectric's queue of
 * started intents.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.keepIdling;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TabPagerAdapter;
import app.comic.ui.CategoryFragment;
import app.comic.ui.HomeFragment;
import app.comic.ui.HomePageFragment;
import app.comic.ui.HomeVipFragment;
import app.comic.ui.RecommendFragment;
import app.ui.binding.ActivityLeaderboardBinding;
import app.ui.binding.FragmentHomeRecommendV1Binding;
import app.ui.binding.FragmentHomeVipBinding;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.view.activity.CategoryActivity;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.LeaderboardActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.RecommendListActivity;
import com.fendedex.comic.mvvm.view.activity.SearchActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.fendedex.comic.mvvm.view.activity.WalletActivity;
import com.fendedex.comic.mvvm.view.activity.WebViewActivity;
import com.fendedex.comic.mvvm.view.activity.WelfareActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.shulin.tools.widget.banner.BannerVip;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import comicserver.ComicServer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab and the screens it opens (rankings, categories, recommend lists) against the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once for the class, before any test builds the application, so the app's requests in
        // these tests go to this server.
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk through
        // the started activities in order; null means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** the user drags the list past its end and lets go: dy < 0 pulls down (refresh), dy > 0 pulls up (next page) */
    static void drag(SpringLayout layout, int dy) {
        // The list, the layout's first child, serves as the nested-scroll target. dy goes in as
        // dyUnconsumed, the overscroll the layout reacts to, and the stop call is the release.
        View list = layout.getChildAt(0);
        layout.onNestedScroll(list, 0, 0, 0, dy);
        layout.onStopNestedScroll(list);
    }

    /** clicks the item of a list at position, where the item takes its clicks */
    static void clickItem(RecyclerView list, int position) {
        // Scrolling and idling first make the RecyclerView bind and lay out the holder; otherwise
        // findViewHolderForAdapterPosition returns null for a position not yet shown.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /**
     * Searches depth-first: it returns the view itself if it has a click listener, otherwise the
     * first such descendant in child order, or null. Rows whose root has no listener are clicked
     * through a child this way.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the home pages, turned to the VIP page as the home buttons' "会员" does (event 137) */
    static TabPagerAdapter homePages(MainActivity activity) {
        // The idle that follows runs whatever the post queued on the main looper; the 2 matches
        // the page index where the tests find HomeVipFragment.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.EventMessage<>(137, 2));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Page 0 of the main pager is the home page, whose inner pager holds the home tabs.
        HomePageFragment home = (HomePageFragment) ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0);
        return (TabPagerAdapter) home.binding.pager.getAdapter();
    }

    static int vipSections() {
        int count = 0;
        // Counts the sections with plat 4, the ones the VIP page lists; getAsInt fails on a
        // section without plat.
        for (JsonElement section : server.state().getAsJsonArray("recommends")) {
            count += section.getAsJsonObject().get("plat").getAsInt() == 4 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void firstTabShowsTheVipHomeAndTheFreeListAndRefreshes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the free tab tapped straight from "推荐"
        HomePageFragment home = (HomePageFragment) ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0);
        // Tab 3 is selected directly, so the free list loads without going through the event.
        home.binding.rightPanel.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        TabPagerAdapter pages = (TabPagerAdapter) home.binding.pager.getAdapter();
        assertEquals("限免", pages.getPageTitle(3));
        HomeFragment free = (HomeFragment) pages.fragments.get(3);
        await(() -> free.adapter.items.size() == 6);
        assertEquals("星火少年", ((Comic) free.adapter.items.get(0)).getTitle());
        homePages(activity);
        FragmentHomeVipBinding vip = (FragmentHomeVipBinding) ((HomeVipFragment) pages.fragments.get(2)).binding;
        // the sections of the VIP page and its bottom line
        int sections = vipSections();
        // With, say, 3 VIP sections, the adapter must reach 4 items.
        await(() -> vip.rv.getAdapter() != null && vip.rv.getAdapter().getItemCount() == sections + 1);

        // pulled down, the page shows what the server has now
        JsonArray recommends = server.state().getAsJsonArray("recommends");
        // sections keeps the count from before the removal, so after the refresh, sections items
        // means one section fewer plus the bottom line. This holds only while the last section in
        // the server state has plat 4.
        recommends.remove(recommends.size() - 1);
        drag(vip.springLayout, -1000);
        await(() -> vip.rv.getAdapter().getItemCount() == sections);

        // a section's "more" opens its whole list
        vip.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.separator).performClick();
        // The first section's separator carries its "more" click; the intent must carry that
        // section's id and title.
        Intent list = nextStarted();
        assertEquals(RecommendListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("401", list.getStringExtra("id"));
        assertEquals("会员专享", list.getStringExtra("title"));
    }

    @Test
    public void bannerAndSectionClicksOpenWhatTheyName() throws Exception {
        // Five plat 4 banners, one for each dumpType case checked below: none opens details, 2
        // opens the reader at chapterId, 3 opens the web page at h5Url, and 4 and 5 open other
        // screens.
        server.state().add("banners", JsonParser.parseString("["
                + "{\"plat\": 4, \"bookId\": \"2\"},"
                + "{\"plat\": 4, \"bookId\": \"8\", \"chapterId\": \"8-3\", \"dumpType\": 2},"
                + "{\"plat\": 4, \"title\": \"会员活动\", \"thumb\": \"\", \"h5Url\": \"https://www.example.com/vip\", \"dumpType\": 3},"
                + "{\"plat\": 4, \"thumb\": \"\", \"dumpType\": 4},"
                + "{\"plat\": 4, \"thumb\": \"\", \"dumpType\": 5}]"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeVipBinding vip = (FragmentHomeVipBinding) ((HomeVipFragment) homePages(activity).fragments.get(2)).binding;
        BannerVip banner = vip.b;
        // Waiting on imageUrls makes sure the banner has built all five items before they are
        // clicked.
        await(() -> banner.imageUrls.size() == 5);
        Intent[] opened = new Intent[5];
        for (BannerVip.Item item : banner.items) {
            item.view.performClick();
            // Intents are stored by the item's position, so the assertions do not depend on the
            // order of banner.items.
            opened[item.position] = nextStarted();
        }
        assertEquals(ComicDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("2", opened[0].getStringExtra("id"));
        assertEquals(ComicReadActivityV2.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("8-3", opened[1].getStringExtra("chapterId"));
        assertEquals(WebViewActivity.class.getName(), opened[2].getComponent().getClassName());
        assertEquals("https://www.example.com/vip", opened[2].getStringExtra("url"));
        assertEquals(WalletActivity.class.getName(), opened[3].getComponent().getClassName());
        assertEquals(Vip2Activity.class.getName(), opened[4].getComponent().getClassName());

        // a comic of the first section opens its details
        await(() -> vip.rv.getAdapter() != null && vip.rv.getAdapter().getItemCount() > 1);
        // The extra idle lets the first section's inner list, R.id.list, lay out before clickItem
        // searches it.
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(vip.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list), 0);
        assertEquals("2", nextStarted().getStringExtra("id"));
    }

    @Test
    public void recommendListPagesToItsEnd() throws Exception {
        // the section holds 35 comics: a page of 30, then 5, then none
        JsonArray comics = server.state().getAsJsonArray("recommends").get(0).getAsJsonObject().getAsJsonArray("comics");
        // The copies cycle through indices size % 9, so the section must start with at least 9
        // comics; with 9, items 0 to 8 repeat until there are 35.
        while (comics.size() < 35) {
            comics.add(comics.get(comics.size() % 9));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class)
                .putExtra("title", "人气推荐").putExtra("id", "101");
        RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        assertEquals("人气推荐", activity.binding.titleText.getText().toString());
        await(() -> activity.adapter.getItemCount() == 30);
        drag(activity.binding.springLayout, 1000);
        await(() -> activity.adapter.getItemCount() == 35);
        drag(activity.binding.springLayout, 1000);
        // page reaching 2 marks the empty third answer. The second of idling gives any late answer
        // time to show, and the count must stay 35.
        await(() -> activity.page == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(35, activity.adapter.getItemCount());

        clickItem(activity.binding.recyclerList, 0);
        Intent details = nextStarted();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 opens details with the bookId of the BannerInfo that row shows.
        assertEquals(((BannerInfo) activity.adapter.items.get(0)).getBookId(), details.getStringExtra("id"));
    }

    @Test
    public void leaderboardShowsEachRankingsList() throws Exception {
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        // Four rankings load, and the first is selected with 10 comics.
        await(() -> activity.adapter.getItemCount() == 4 && activity.detailAdapter.getItemCount() == 10);
        assertEquals("星火少年", activity.detailAdapter.banners.get(0).getTitle());
        // the finished comics, hottest first
        ActivityLeaderboardBinding binding = (ActivityLeaderboardBinding) activity.getBinding();
        // Selecting position 2 replaces the 10 rows with that ranking's 3.
        clickItem(binding.rv, 2);
        await(() -> activity.detailAdapter.getItemCount() == 3);
        assertEquals("无声证词", activity.detailAdapter.banners.get(0).getTitle());
        // rvDe is the detail list; its row 1 opens details for the book with id 8.
        clickItem(binding.rvDe, 1);
        assertEquals("8", nextStarted().getStringExtra("id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRankingChosenBeforeTheLastOneAnsweredGetsOnlyItsOwnList() throws Exception {
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        await(() -> activity.adapter.getItemCount() == 4 && activity.detailAdapter.getItemCount() == 10);
        ActivityLeaderboardBinding binding = (ActivityLeaderboardBinding) activity.getBinding();
        // the server answers the new comics (type 2) and holds the finished ones (type 3) until told
        java.lang.reflect.Field routes = ComicServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Function<ComicServer.Request, Object> rankingList = ((Map<String, Function<ComicServer.Request, Object>>) routes.get(server)).get("home/ranking_list");
        Set<String> answered = ConcurrentHashMap.newKeySet();
        CountDownLatch finished = new CountDownLatch(1);
        // The wrapper runs on the server's thread. A typeId 3 request blocks on the latch, and
        // each typeId is recorded in a concurrent set, which the test thread polls, just before
        // the real handler builds the answer.
        server.route("home/ranking_list", request -> {
            try {
                if ("3".equals(request.fields.get("typeId"))) {
                    finished.await();
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            answered.add(request.fields.get("typeId"));
            return rankingList.apply(request);
        });
        try {
            clickItem(binding.rv, 1);
            // Polls for up to 500 × 10 ms until the type 2 request reaches the server, without
            // idling the main looper, so the app cannot yet take in its answer. The following
            // click goes straight to the row's listener rather than through clickItem, because
            // clickItem idles the looper and would deliver the type 2 answer first; child 2 is
            // position 2 while the list sits at its top.
            for (int i = 0; i < 500 && !answered.contains("2"); i++) {
                Thread.sleep(10);
            }
            // the finished comics chosen before the new comics' answer is taken in
            clickable(binding.rv.getChildAt(2)).performClick();
            // 300 ms of idling lets the late type 2 answer arrive; the type 3 entry must stay
            // empty, because its own request is still held on the latch.
            keepIdling(300);
            assertNull(activity.detailList.get(3));
            finished.countDown();
            await(() -> activity.detailAdapter.getItemCount() == 3);
            assertEquals("无声证词", activity.detailAdapter.banners.get(0).getTitle());
        } finally {
            // A second countDown does nothing at zero and frees the server thread if an assertion
            // failed before the first one; restoring the route keeps the original handler for the
            // other tests.
            finished.countDown();
            server.route("home/ranking_list", rankingList);
        }
    }

    @Test
    public void categoryFiltersByTagAndShowsAnEmptyResult() throws Exception {
        // The added category makes seven tags; the test expects no comic to carry it.
        server.state().getAsJsonArray("categories").add(JsonParser.parseString("{\"id\": 7, \"title\": \"科幻\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("type", "hot");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        CategoryFragment category = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // opened for "hot": the first category, 热血
        await(() -> category.tagAdapter.getItemCount() == 7 && category.adapter.items.size() == 4);
        // Opened with type hot, the first tag is selected, and each of its four comics lists 热血.
        assertEquals(0, category.tagAdapter.selectedPosition);
        for (Object comic : category.adapter.items) {
            assertEquals(true, ((Comic) comic).getCategories().contains("热血"));
        }
        // Position 6 is the last of the seven tags; the list must empty and the selection move
        // there.
        clickItem(category.binding.rvTag, 6);
        await(() -> category.adapter.items.isEmpty());
        assertEquals(6, category.tagAdapter.selectedPosition);
    }

    @Test
    public void recommendPageShowsItsSectionsAndItsButtonsAndSearchOpenTheirPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = (HomePageFragment) ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0);
        RecyclerView rv = ((FragmentHomeRecommendV1Binding) ((RecommendFragment) ((TabPagerAdapter) home.binding.pager.getAdapter()).fragments.get(0)).binding).rv;
        // the banner, the buttons, the sections of plat 1 and the bottom line
        await(() -> rv.getAdapter().getItemCount() > 3);
        // Measuring and laying out at 1080 by 20000 pixels makes the RecyclerView bind its rows,
        // so holder 1, the buttons row, exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        View buttons = rv.findViewHolderForAdapterPosition(1).itemView;
        buttons.findViewById(R.id.image2).performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        buttons.findViewById(R.id.image1).performClick();
        assertEquals(LeaderboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        buttons.findViewById(R.id.image3).performClick();
        assertEquals(WelfareActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The gif button turns the home pager to page 2 instead of starting an activity, which
        // shows only after the idle.
        buttons.findViewById(R.id.gif).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.binding.pager.getCurrentItem());
        home.binding.title.performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRecommendPageWithoutSectionsShowsItsBannerButtonsAndBottomLine() throws Exception {
        JsonArray recommends = server.state().getAsJsonArray("recommends");
        // The whole recommends array is swapped for an empty one and put back in finally, because
        // the server state is shared with later tests.
        server.state().add("recommends", new JsonArray());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomePageFragment home = (HomePageFragment) ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0);
            RecyclerView rv = ((FragmentHomeRecommendV1Binding) ((RecommendFragment) ((TabPagerAdapter) home.binding.pager.getAdapter()).fragments.get(0)).binding).rv;
            // With no sections, the page still shows three rows: the banner, the buttons and the
            // bottom line.
            await(() -> rv.getAdapter().getItemCount() == 3);
        } finally {
            server.state().add("recommends", recommends);
        }
    }
}
