/*
 * Exercises the shelf tab's collection, history and download pages, and the chapter download flow,
 * against one ComicServer per class. Each test starts logged out; logIn sets the session and the
 * server token and returns the user's follows array, which the collection test fills and reads
 * back. Shared helpers open the main screen on the shelf tab, find child fragments by type, scroll
 * a list row into view, and confirm the latest dialog. History rows and download queues live in
 * the database behind AppDatabase.daoSession, which tests seed and read directly. download runs
 * the real DownloadService, and awaitDownload polls until it reaches a given state.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.core.data.db.AppDatabase;
import app.comic.ui.HistoryShelfFragment;
import app.comic.ui.ShelfCollectionFragment;
import app.comic.ui.ShelfFragment;
import app.event.EventMessage;
import app.state2.UserSession;
import app.ui.binding.CardConstraintBinding;
import app.ui.binding.ConstraintTextBinding;
import app.ui.binding.FragmentShelfBinding;
import app.ui.binding.FragmentShelfHistoryBinding;
import app.ui.binding.ItemShelfHistoryBinding;
import app.ui.binding.ToolbarItemBinding;
import app.ui.binding.ItemShelfCollectionBinding;
import app.ui.download.DownloadFragment;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.fendedex.comic.mvvm.view.activity.ComicDownloadActivity;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.DownloadComicReadActivity;
import com.fendedex.comic.mvvm.view.activity.DownloadListActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.utils.download.DownloadService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import comicserver.ComicServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shelf tab (collection, history, downloads) and the downloads, against the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /**
     * Shared by the class; logIn returns part of its state() for tests to change.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logOut() {
        // All three fields are cleared before each test, so a test that never calls logIn, such as
        // the empty-shelf one, sees a logged-out shelf.
        UserSession.token = "";
        UserSession.userInfo = null;
        UserSession.uid = "";
    }

    /** logs the seed's user in; its follows */
    static JsonArray logIn() {
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "t1001");
        UserSession.token = "t1001";
        UserSession.userInfo = new UserInfo();
        UserSession.uid = "1001";
        // Gson returns the member array itself, so items added to it are the follows the server
        // serves, and removals made through the app show up in it.
        return user.getAsJsonArray("follows");
    }

    /** the main screen on its second tab */
    static ShelfFragment openShelf() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the shelf tab; idling lets the pager create and attach its fragment before
        // the search.
        main.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the activity's own fragment manager is searched; if the shelf is not attached
        // there, an AssertionError is thrown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShelfFragment) {
                return (ShelfFragment) fragment;
            }
        }
        throw new AssertionError("no shelf");
    }

    static <T> T tab(ShelfFragment shelf, Class<T> type) {
        // Returns the first child fragment of the shelf that is an instance of type.
        for (Fragment fragment : shelf.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View row(RecyclerView list, int position) {
        // The list may not have bound a holder for an off-screen position; scrolling first and
        // idling the looper lets it lay out that row.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void confirmDialog() {
        // Clicks the confirm button of whichever dialog opened most recently, so call it right
        // after the action that shows the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
    }

    /** the download service waits 11 s before its first task */
    static void awaitDownload(BooleanSupplier condition) throws InterruptedException {
        // At most 800 rounds of 25 ms, about 20 s of sleep, enough for the 11 s start delay; the
        // final assert fails if the condition never held.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void collectionListsTheFollowsRemovesTheSelectedAndOpensOne() throws Exception {
        JsonArray follows = logIn();
        // Follows are added in the order 1, 2, 3.
        follows.add("1");
        follows.add("2");
        follows.add("3");
        ShelfFragment shelf = openShelf();
        ShelfCollectionFragment collection = tab(shelf, ShelfCollectionFragment.class);
        // The collection loads from the server, so the test waits for all three rows.
        await(() -> collection.adapter.getItemCount() == 3);
        RecyclerView list = ShelfCollectionFragment.binding(collection).spaceRecycler;
        // Row 0 is comic 3, the follow added last, so the list shows the newest follow first.
        assertEquals("无声证词", ItemShelfCollectionBinding.bind(row(list, 0)).tvTitle.getText().toString());

        ((FragmentShelfBinding) shelf.binding).tvEdit.performClick();
        ItemShelfCollectionBinding.bind(row(list, 0)).footerLayout.performClick();
        // linearB deletes the selected rows once the dialog is confirmed.
        ShelfCollectionFragment.binding(collection).linearB.performClick();
        confirmDialog();
        await(() -> collection.adapter.getItemCount() == 2);
        // Worked through: follows 1, 2, 3 were shown as 3, 2, 1; row 0 (comic 3) was removed,
        // leaving ["1","2"] in the server's array.
        assertEquals("[\"1\",\"2\"]", follows.toString());

        ((FragmentShelfBinding) shelf.binding).tvEdit.performClick();
        ItemShelfCollectionBinding.bind(row(list, 0)).footerLayout.performClick();
        Intent reader = nextStarted();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("comicId"));
    }

    @Test
    public void historyListsTheNewestFirstDeletesTheSelectedAndGoesOnReading() throws Exception {
        // Two history rows with update times 1000 and 2000.
        AppDatabase.daoSession.getDtoComicHistoryDao().insert(new DtoComicHistory(1L, "", "星火少年", "", "1-2", "第2话", 1000L));
        AppDatabase.daoSession.getDtoComicHistoryDao().insert(new DtoComicHistory(3L, "", "无声证词", "", "3-5", "第5话", 2000L));
        ShelfFragment shelf = openShelf();
        HistoryShelfFragment history = tab(shelf, HistoryShelfFragment.class);
        FragmentShelfHistoryBinding binding = (FragmentShelfHistoryBinding) history.binding;
        // Row 0 is comic 3, whose time 2000 is newer, so history is sorted newest first.
        assertEquals("无声证词", ItemShelfHistoryBinding.bind(row(binding.rv, 0)).levelText.getText().toString());

        ((FragmentShelfBinding) shelf.binding).tvEdit.performClick();
        // In edit mode, headerLayout selects the row; section2 deletes the selection after
        // confirmation.
        ItemShelfHistoryBinding.bind(row(binding.rv, 0)).headerLayout.performClick();
        binding.section2.performClick();
        confirmDialog();
        // Deleting row 0 removes comic 3 from both the database and the adapter, leaving the comic
        // 1 row.
        assertEquals(1, AppDatabase.daoSession.getDtoComicHistoryDao().count());
        assertEquals(1, history.adapter.getItemCount());

        ((FragmentShelfBinding) shelf.binding).tvEdit.performClick();
        ItemShelfHistoryBinding.bind(row(binding.rv, 0)).headerLayout.performClick();
        Intent reader = nextStarted();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        // The reader resumes at the chapter recorded in the remaining row, "1-2".
        assertEquals("1-2", reader.getStringExtra("chapterId"));
    }

    @Test
    public void anEmptyShelfShowsItsEmptyPagesAndTeenagerModeHidesIt() throws Exception {
        // Nobody is logged in here, so every shelf page should be empty.
        ShelfFragment shelf = openShelf();
        ShelfCollectionFragment collection = tab(shelf, ShelfCollectionFragment.class);
        // With nothing collected, the collection page shows the likeAdapter list; the test waits
        // until that list has items.
        await(() -> collection.likeAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, ShelfCollectionFragment.binding(collection).scrollView.getVisibility());
        assertEquals(View.VISIBLE, ((FragmentShelfHistoryBinding) tab(shelf, HistoryShelfFragment.class).binding).nsvNull.getVisibility());
        assertEquals(View.VISIBLE, tab(shelf, DownloadFragment.class).binding.nsvNull.getVisibility());
        FragmentShelfBinding binding = (FragmentShelfBinding) shelf.binding;
        // With nothing to edit, the edit button is hidden.
        assertEquals(View.GONE, binding.tvEdit.getVisibility());

        // Posting EventMessage 124 with true swaps the shelf content for the llTeenager view.
        EventBus.getDefault().post(new EventMessage<>(124, true));
        assertEquals(View.VISIBLE, binding.llTeenager.getVisibility());
        assertEquals(View.GONE, binding.llContent.getVisibility());
    }

    /** the download entry of comic id's details screen; selects the chapter at position and downloads it */
    static ComicDownloadActivity download(String id, int position) throws Exception {
        // The details screen's download entry starts ComicDownloadActivity after work off the main
        // thread, hence the polling.
        ComicDetailsTest.open(id).binding.downloadLayout.performClick();
        await(() -> StartTest.peekStarted() != null);
        ComicDownloadActivity activity = Robolectric.buildActivity(ComicDownloadActivity.class, nextStarted()).setup().get();
        // Waits for both the six chapter rows and the comic, since selecting and downloading need
        // both.
        await(() -> activity.adapter.getItemCount() == 6 && activity.comic != null);
        // leftImage toggles the selection of the chapter at position.
        ToolbarItemBinding.bind(row(activity.binding.rv, position)).leftImage.performClick();
        activity.binding.downloadText.performClick();
        // Robolectric records startService without running it, so the recorded intent is taken
        // here.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is created and handed the intent through onStartCommand (flags 0, start id
        // 1), as the system would do.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        return activity;
    }

    /**
     * The queue row is keyed by comic id; only one chapter is ever queued, so element 0 is the one
     * that was downloaded.
     */
    static DownloadComicBean chapter(String comicId) {
        ComicDownloadQueueBean queue = AppDatabase.daoSession.getComicDownloadQueueBeanDao().load(comicId);
        return queue.getDownloadComics().get(0);
    }

    @Test
    public void aDownloadedChapterIsListedReadOfflineAndDeleted() throws Exception {
        logIn();
        download("1", 0);
        // Status 5 is awaited; after that, every page must have a file on disk.
        awaitDownload(() -> chapter("1").getStatus() == 5);
        for (ChapterDetails.Content page : chapter("1").getContent()) {
            // Once downloaded, each page's url holds a local file path, checked here for non-empty
            // content.
            assertTrue(new File(page.getUrl()).length() > 0);
        }

        ShelfFragment shelf = openShelf();
        ((FragmentShelfBinding) shelf.binding).vp.setCurrentItem(2);
        DownloadFragment downloads = tab(shelf, DownloadFragment.class);
        // The card counts the finished chapters, here one.
        assertEquals("已完成：1话", CardConstraintBinding.bind(row(downloads.binding.rv, 0)).textA.getText().toString());
        CardConstraintBinding.bind(row(downloads.binding.rv, 0)).layout.performClick();
        // A card click opens the chapter list; clicking a chapter opens the offline reader.
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class, nextStarted()).setup().get();
        assertEquals("星火少年", list.binding.titleText.getText().toString());
        ConstraintTextBinding.bind(row(list.binding.rv, 0)).innerLayout.performClick();
        DownloadComicReadActivity reader = Robolectric.buildActivity(DownloadComicReadActivity.class, nextStarted()).setup().get();
        assertEquals("第1话", reader.binding.titleText.getText().toString());
        // The offline reader shows three pages for that chapter.
        assertEquals(3, reader.adapter.getItemCount());

        ((FragmentShelfBinding) shelf.binding).tvEdit.performClick();
        CardConstraintBinding.bind(row(downloads.binding.rv, 0)).layout.performClick();
        downloads.binding.llDelete.performClick();
        confirmDialog();
        // The whole queue table is empty afterwards, and the downloads page shows its empty view.
        assertEquals(0, AppDatabase.daoSession.getComicDownloadQueueBeanDao().count());
        assertEquals(View.VISIBLE, downloads.binding.nsvNull.getVisibility());
    }

    @Test
    public void aChapterThatIsNotBoughtFailsToDownload() throws Exception {
        logIn();
        // Chapter position 3 of comic 2 is one the logged-in user has not bought.
        ComicDownloadActivity activity = download("2", 3);
        // Status 4 is awaited, and no page content was stored for the chapter.
        awaitDownload(() -> chapter("2").getStatus() == 4);
        assertEquals(null, chapter("2").getContent());
        // The row's icon is checked by the resource id it was created from, which must be the
        // download-failed image.
        assertEquals(R.mipmap.ic_download_failed, shadowOf(ToolbarItemBinding.bind(row(activity.binding.rv, 3)).leftImage.getDrawable()).getCreatedFromResId());
    }
}
