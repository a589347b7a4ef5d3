/*
 * Tests the comic details screen against a local ComicServer. open builds the screen for a comic
 * id and waits until six chapters and a title have loaded. Tests start logged out. The follow test
 * logs in by giving the server's first user the same token as the session, and the login test goes
 * through the real SMS and password screens. nextStarted takes started intents from the
 * application shadow one at a time.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.comic.core.data.db.AppDatabase;
import app.state2.UserSession;
import app.tools.core.util.LoginGuard;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.LoginPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity;
import com.google.gson.JsonArray;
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

/** The comic details screen against the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ComicDetailsTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        // Only the content API is redirected; these tests show no ads.
        System.setProperty("comic.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logOut() {
        UserSession.token = "";
        UserSession.userInfo = null;
        UserSession.uid = "";
    }

    static ComicDetailsActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", id);
        ComicDetailsActivity activity = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        // Waits for both the catalogue (six chapters) and the title, since they arrive separately.
        // The ids passed in here all have six chapters.
        await(() -> activity.chapterAdapter.items.size() == 6 && activity.binding.titleView.length() > 0);
        return activity;
    }

    static Intent nextStarted() {
        // Each call removes the intent it returns, so a second call gives the next started
        // activity, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailsShowTheComicAndItsCatalogue() throws Exception {
        ComicDetailsActivity activity = open("2");
        assertEquals("月下约定", activity.binding.titleView.getText().toString());
        assertEquals("夏栀", activity.binding.authorText.getText().toString());
        assertEquals("第1话", activity.chapters.get(0).getTitle());
        assertEquals(1, activity.chapters.get(3).getStatus());
        // The recommendation list loads after the details, so it is awaited separately.
        await(() -> activity.likeAdapter.getItemCount() == 6);
    }

    @Test
    public void followThenUnfollowChangesTheServerState() throws Exception {
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "t1001");
        UserSession.token = "t1001";
        UserSession.userInfo = new UserInfo();
        UserSession.uid = "1001";
        JsonArray follows = user.getAsJsonArray("follows");
        ComicDetailsActivity activity = open("1");
        activity.binding.shelfLayout.performClick();
        await(() -> activity.isFollow == 1);
        assertEquals("已追更", activity.binding.followText.getText().toString());
        // follows is the live server array, so after the first tap it holds the followed comic's
        // id.
        assertEquals("[\"1\"]", follows.toString());
        activity.binding.shelfLayout.performClick();
        await(() -> activity.isFollow == 0);
        assertEquals(0, follows.size());
    }

    @Test
    public void loggedOutFollowOpensTheLoginThenFollows() throws Exception {
        ComicDetailsActivity activity = open("1");
        // When logged out, the follow tap starts the SMS login page in place of following.
        activity.binding.shelfLayout.performClick();
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, nextStarted()).setup().get();
        sms.binding.llPasswordLogin.performClick();
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class, nextStarted()).setup().get();
        login.binding.etMobile.setText("13800000001");
        login.binding.etPassword.setText("abc12345");
        // Reset so the login tap isn't counted as coming too soon after the earlier clicks.
        LoginGuard.lastClickTime = 0;
        login.binding.tvLogin.performClick();
        // After login, the follow requested earlier completes on the original details activity.
        await(() -> activity.isFollow == 1);
        JsonArray follows = server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("follows");
        assertEquals("[\"1\"]", follows.toString());
        // Takes the follow out again, since the server and its state are shared by the other tests
        // in this class.
        follows.remove(0);
    }

    @Test
    public void readButtonOpensTheReaderAtTheHistoryChapterElseTheFirst() throws Exception {
        open("3").binding.marqueeButton.performClick();
        Intent reader = nextStarted();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("3", reader.getStringExtra("comicId"));
        // With no reading history the reader opens at the first chapter, 3-1.
        assertEquals("3-1", reader.getStringExtra("chapterId"));

        // A history row for comic 3 at chapter 3-2 makes the button say "continue reading" with
        // that chapter and open the reader there.
        AppDatabase.daoSession.getDtoComicHistoryDao().insert(new DtoComicHistory(3L, "", "无声证词", "", "3-2", "第2话", 1L));
        ComicDetailsActivity activity = open("3");
        assertEquals("续看 第2话", activity.binding.marqueeButton.getText().toString());
        activity.binding.marqueeButton.performClick();
        assertEquals("3-2", nextStarted().getStringExtra("chapterId"));
        // Opening the reader also puts the comic's six chapters in UserSession.chapterList.
        assertEquals(6, UserSession.chapterList.size());
    }
}
