/*
 * Robolectric tests that walk a comic's details screen into its comment list and comment details,
 * then check both the views and the JSON state of a ComicServer started once for the class. The
 * server's base URL reaches the app through the comic.baseUrl system property. Every test starts
 * logged out. Tests that need a user call logIn, which writes the same token into the server's
 * first user and into UserSession. Screens are chained by clicking and then building whatever
 * activity StartTest.nextStarted returns, so each built activity gets the extras the app really
 * put in its intent.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActiveLiveData;
import app.comic.adapter.CommentAdapter;
import app.state2.UserSession;
import app.ui.binding.ItemComicCommentDetailsReplyBinding;
import app.ui.binding.ProfileBinding;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.ComicCommentListActivity;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shulin.tools.bean.Bean;

import comicserver.ComicServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Comments and replies, from a comic's details, against the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * The id the tests expect in a "stars" array after the logged-in user stars something.
     * JsonArray.contains compares with JsonPrimitive equality, so the server must store it as the
     * string "1001", not as a number.
     */
    private static final JsonPrimitive USER = new JsonPrimitive("1001");
    private static ComicServer server;

    /**
     * Runs once before any test builds an activity, so every screen of every test talks to this
     * one server and sees the state earlier tests left in it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * UserSession keeps its fields in statics that outlive a single test. Clearing the token and
     * user and giving userInfoResult a fresh ActiveLiveData drops whatever a previous logIn
     * posted.
     */
    @Before
    public void logOut() {
        UserSession.token = "";
        UserSession.userInfo = null;
        UserSession.userInfoResult = new ActiveLiveData<>();
    }

    /**
     * Signs in without the login screens: the token is stored both on the server's first user and
     * in UserSession, so later requests carry a token the server matches to that user.
     */
    private static void logIn() {
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "t-comments");
        UserSession.token = "t-comments";
        UserSession.userInfo = new UserInfo();
        // A Bean with code 200 wrapping the same UserInfo is posted, so anything observing
        // userInfoResult sees a successful login.
        Bean<UserInfo> bean = new Bean<>();
        bean.setCode(200);
        bean.setData(UserSession.userInfo);
        UserSession.userInfoResult.setValue(bean);
    }

    /**
     * Linear search of the server's comments by id string. It returns the live JsonObject held in
     * the state, or null when no comment has that id, so assertions see whatever the app's
     * requests changed.
     */
    private static JsonObject comment(String id) {
        for (JsonElement comment : server.state().getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("id").getAsString().equals(id)) {
                return comment.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Scrolling makes the RecyclerView bind the row. The wait lasts until a view holder exists for
     * that adapter position, and only then is its itemView read.
     */
    private static View item(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** comic 1's details, its three hottest comments, and the list that its comment area opens */
    private static ComicCommentListActivity openList() throws InterruptedException {
        // Opens the details of comic "1" the same way the app would, through the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", "1");
        ComicDetailsActivity details = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        // The comic must be loaded and its comment adapter must hold exactly three items before
        // the comment area is clicked.
        await(() -> details.comic != null && details.commentAdapter.items.size() == 3);
        details.binding.commentLayout.performClick();
        // The click on the comment area started the list. Building the list from that intent keeps
        // whatever extras the details screen passed.
        ComicCommentListActivity list = Robolectric.buildActivity(ComicCommentListActivity.class, nextStarted()).setup().get();
        // At least three rows, so tests can look up the comments c1 to c3 by position.
        await(() -> list.binding.rv.getAdapter().getItemCount() >= 3);
        return list;
    }

    /** the comment's details, opened by a click on it in the list */
    private static ComicCommentDetailsActivity openComment(ComicCommentListActivity list, String id) throws InterruptedException {
        // indexOfComment maps the comment id to its adapter position, and item scrolls there
        // before the row is clicked.
        item(list.binding.rv, ((CommentAdapter) list.binding.rv.getAdapter()).indexOfComment(id)).performClick();
        ComicCommentDetailsActivity details = Robolectric.buildActivity(ComicCommentDetailsActivity.class, nextStarted()).setup().get();
        // Waits for at least two rows, so callers can bind position 1 at once.
        await(() -> details.binding.rv.getAdapter().getItemCount() >= 2);
        return details;
    }

    @Test
    public void aUserPostsACommentAndStarsOneInTheList() throws Exception {
        logIn();
        ComicCommentListActivity list = openList();
        CommentAdapter adapter = (CommentAdapter) list.binding.rv.getAdapter();
        // Fixes the starting order: c2 sits at position 2 before anything is posted.
        assertEquals(2, adapter.indexOfComment("c2"));
        // The text has spaces on both sides, and the stored content checked below has none.
        list.binding.etComment.setText(" 好看 ");
        list.binding.tvSend.performClick();
        // Posting grows the list from three items to four, and on the server the new comment gets
        // the id c4.
        await(() -> adapter.items.size() == 4);
        JsonObject posted = comment("c4");
        assertEquals("好看", posted.get("content").getAsString());
        // The stored author name carries the logged-in user's id 1001.
        assertEquals("读者1001", posted.get("userName").getAsString());

        int c1 = adapter.indexOfComment("c1");
        // Each comment row nests its own recyclerList of reply previews, bound here through
        // ProfileBinding.
        ProfileBinding c1Item = ProfileBinding.bind(item(list.binding.rv, c1));
        assertEquals("北川：同感，剑宗那一战太帅了", ((TextView) item(c1Item.recyclerList, 0)).getText().toString());
        // The second preview is a reply to a reply, shown with the replier, the target after "@"
        // and then the text.
        assertEquals("青灯回复 @北川 ：等下一话", ((TextView) item(c1Item.recyclerList, 1)).getText().toString());
        // Clicking the row's info area stars c1. The adapter's item reaches a like count of 3, and
        // the server adds USER to c1's stars.
        c1Item.infoLayout.performClick();
        await(() -> adapter.items.get(c1).getComment().getLikeCount() == 3);
        assertTrue(comment("c1").getAsJsonArray("stars").contains(USER));
    }

    @Test
    public void aCommentShowsItsRepliesAndTakesAReplyToAReplyAndStars() throws Exception {
        logIn();
        ComicCommentDetailsActivity details = openComment(openList(), "c3");
        // In the comment details, row 1 is c3's first reply, whose content is "+1".
        ItemComicCommentDetailsReplyBinding reply = ItemComicCommentDetailsReplyBinding.bind(item(details.binding.rv, 1));
        assertEquals("+1", reply.tvContent.getText().toString());
        // Clicking a reply aims the next post at its author: the input hint becomes "@" plus the
        // reply author's name.
        reply.llRoot.performClick();
        assertEquals("@青灯", details.binding.etComment.getHint().toString());
        details.binding.etComment.setText("同意");
        // Here box is the send control. The row count rises to 3, and the reply count text reads
        // 2.
        details.binding.box.performClick();
        await(() -> details.binding.rv.getAdapter().getItemCount() == 3);
        assertEquals("2", details.binding.tvReplyCount.getText().toString());
        // The new reply is the second entry of c3's replies, and it records the name it answers in
        // toName.
        JsonObject posted = comment("c3").getAsJsonArray("replies").get(1).getAsJsonObject();
        assertEquals("青灯", posted.get("toName").getAsString());
        assertEquals("同意", posted.get("content").getAsString());
        assertEquals("回复 @青灯 ：同意", ItemComicCommentDetailsReplyBinding.bind(item(details.binding.rv, 2)).tvContent.getText().toString());

        // boxFour stars the comment itself. The like count text becomes 2, and USER joins c3's
        // stars.
        details.binding.boxFour.performClick();
        await(() -> "2".contentEquals(details.binding.tvLikeCount.getText()));
        assertTrue(comment("c3").getAsJsonArray("stars").contains(USER));
        // Row 1 is bound again here rather than reusing the earlier binding, because the list
        // changed after the new reply.
        ItemComicCommentDetailsReplyBinding first = ItemComicCommentDetailsReplyBinding.bind(item(details.binding.rv, 1));
        // llLike stars only that reply, so USER lands in the first reply's stars, not in the
        // comment's.
        first.llLike.performClick();
        await(() -> "1".contentEquals(first.tvLikeCount.getText()));
        assertTrue(comment("c3").getAsJsonArray("replies").get(0).getAsJsonObject().getAsJsonArray("stars").contains(USER));
    }

    @Test
    public void loggedOutPostingOrStarringGoesToLogin() throws Exception {
        // No logIn here, so the session is the empty one the logOut method set up.
        ComicCommentListActivity list = openList();
        list.binding.etComment.setText("好看");
        list.binding.tvSend.performClick();
        // Each guarded action starts LoginSmsActivity. nextStarted consumes that intent, so each
        // assertion checks the intent from the click just before it.
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // openComment can still build the details screen from nextStarted, because the login
        // intent was already taken.
        ComicCommentDetailsActivity details = openComment(list, "c1");
        details.binding.boxThree.performClick();
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());
        details.binding.boxFour.performClick();
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());
        ItemComicCommentDetailsReplyBinding.bind(item(details.binding.rv, 1)).llLike.performClick();
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        logIn();
        ComicCommentListActivity list = openList();
        // A text of spaces only is refused on the list screen with a toast before anything is
        // sent.
        list.binding.etComment.setText("  ");
        list.binding.tvSend.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ComicCommentDetailsActivity details = openComment(list, "c2");
        // The details input was never filled, so sending shows the details screen's own empty-text
        // toast.
        details.binding.box.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // c2 still has no replies, so neither refusal reached the server.
        assertEquals(0, comment("c2").getAsJsonArray("replies").size());
    }
}
