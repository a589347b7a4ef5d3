/*
 * Tests the reader, ComicReadActivityV2, against a local ComicServer, with the server's first user
 * logged in through a token set once for the class. open starts the reader at a given comic and
 * chapter. history reads the stored reading history from the app database. Each paid-chapter test
 * sets the user's gold score on the shared server user before opening, and the tests then check
 * the pages shown, the dialogs and the server's score.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.comic.core.data.db.AppDatabase;
import app.state2.UserSession;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowToast;

/** The reader: pages and history, the next chapter, a paid chapter bought with gold or unlocked by a reward ad. */
@RunWith(RobolectricTestRunner.class)
public class ComicReaderTest {
    private static ComicServer server;
    /**
     * Shared across tests; each paid test sets its own score, so one test's purchase doesn't
     * decide the next.
     */
    private static JsonObject user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
        user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "reader-token");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        UserSession.token = "reader-token";
        UserSession.uid = "1001";
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":0}", UserInfo.class);
        // Cleared so a chapter list left by another test is not reused.
        UserSession.chapterList = null;
    }

    private static ComicReadActivityV2 open(String comicId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class)
                .putExtra("comicId", comicId).putExtra("chapterId", chapterId);
        return Robolectric.buildActivity(ComicReadActivityV2.class, intent).setup().get();
    }

    private static DtoComicHistory history(long comicId) {
        // History rows are keyed by comic id, so a comic has at most one row, updated as the
        // reader moves between chapters.
        return AppDatabase.daoSession.getDtoComicHistoryDao().load(comicId);
    }

    @Test
    public void freeChapterShowsPagesAndIsStoredThenPullUpReadsTheNext() throws Exception {
        ComicReadActivityV2 reader = open("1", "1-1");
        await(() -> reader.imageAdapter.getItemCount() == 3);
        assertEquals("1-1", history(1).getChapterId());
        assertEquals("星火少年", history(1).getName());
        // The stored history row records the chapter, the comic name and the uid of the logged-in
        // reader.
        assertEquals("1001", history(1).getUid());

        // Calls the pull-up callback directly, in place of a real scroll gesture, to load the next
        // chapter.
        reader.switchListener.onPullUp();
        await(() -> "1-2".equals(history(1).getChapterId()));
        assertEquals("第2话", reader.currentChapter.getTitle());
    }

    @Test
    public void paidChapterIsBoughtWithGold() throws Exception {
        user.addProperty("score", 100);
        ComicReadActivityV2 reader = open("2", "2-4");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, reader.imageAdapter.getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        await(() -> reader.imageAdapter.getItemCount() == 3);
        // The score falls from 100 to 70, so buying chapter 2-4 cost 30 gold.
        assertEquals(70, user.get("score").getAsInt());
    }

    @Test
    public void paidChapterWithoutGoldEnoughIsNotBought() throws Exception {
        user.addProperty("score", 10);
        ComicReadActivityV2 reader = open("2", "2-5");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        // With 10 gold the purchase is refused: the toast appears, the score is unchanged and no
        // pages load.
        await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.get("score").getAsInt());
        assertEquals(0, reader.imageAdapter.getItemCount());
    }

    @Test
    public void paidChapterIsUnlockedByRewardAd() throws Exception {
        ComicReadActivityV2 reader = open("3", "3-4");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // b_cancel on the paid-chapter dialog unlocks through the reward ad. Afterwards the pages
        // load and the chapter is marked bought.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_cancel).performClick();
        await(() -> reader.imageAdapter.getItemCount() == 3);
        assertEquals(1, reader.currentChapter.is_buy());
    }

    @Test
    public void paidChapterLoggedOutOpensLogin() throws Exception {
        UserSession.token = "";
        UserSession.userInfo = null;
        open("2", "2-6");
        // peekStarted waits for the start without taking the intent, so nextStarted can still
        // return it.
        await(() -> StartTest.peekStarted() != null);
        assertEquals(LoginSmsActivity.class.getName(), StartTest.nextStarted().getComponent().getClassName());
    }
}
