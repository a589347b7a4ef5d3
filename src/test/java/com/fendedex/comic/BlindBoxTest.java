/*
 * Tests the blind box flow and the joint member page against a local ComicServer. Before each
 * test, the first server user is logged in on both sides with a shared token, and the click guards
 * are reset. openNote taps a button in the latest dialog, checks the sex and put extras of the
 * intent it started, and builds the NoteActivity from that intent. Assertions read the server's
 * live state JSON to see what the app sent.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.ads.ClickGuard;
import app.comic.ui.JoIntFragment;
import app.state2.UserSession;
import app.tools.core.util.LoginGuard;
import app.ui.binding.ActivityOpenNoteBinding;
import app.ui.binding.ProfileSheetBinding;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.BlindBoxActivity;
import com.fendedex.comic.mvvm.view.activity.JointMemberActivity;
import com.fendedex.comic.mvvm.view.activity.NoteActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowDialog;

/** The blind box (put a note in, draw one) and the joint member's story conversion code. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxTest {
    private static ComicServer server;
    /**
     * This is the live entry in the server's state, so any field the server writes while handling
     * a request can be read from it afterwards.
     */
    private JsonObject user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("comic.partnerBaseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The server user and UserSession get the same token, so the app's requests are accepted
        // as coming from user 1001.
        user.addProperty("token", "t-box");
        UserSession.token = "t-box";
        UserSession.uid = "1001";
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":0}", UserInfo.class);
        // Zeroing the last click times keeps a click in this test from counting as too soon after
        // a click in an earlier test.
        ClickGuard.lastClickTime = 0;
        LoginGuard.lastClickTime = 0;
    }

    /** taps the button of the blind box's dialog that opens the note page */
    private static NoteActivity openNote(int button, int sex, int put) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent intent = nextStarted();
        // A missing extra reads as 0, so these asserts also catch a button that started the page
        // without sex or put.
        assertEquals(sex, intent.getIntExtra("sex", 0));
        assertEquals(put, intent.getIntExtra("put", 0));
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    @Test
    public void aNoteIsPutInTheBoxAfterAnAdAndAWomansNoteDrawn() throws Exception {
        BlindBoxActivity box = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        ProfileSheetBinding page = (ProfileSheetBinding) box.getBinding();
        page.tvCreateNote.performClick();
        // Creating a note: tv_boy starts the note page with sex 1 and put 1.
        NoteActivity create = openNote(R.id.tv_boy, 1, 1);
        ActivityOpenNoteBinding note = (ActivityOpenNoteBinding) create.getBinding();
        note.tvAge.setText("25");
        note.tvCity.setText("北京");
        note.tvContent.setText("想找人一起追更");
        note.tvWechat.setText("bj_reader");
        note.tvOpen.performClick();
        JsonArray notes = server.state().getAsJsonArray("blindBoxes");
        // The box held three notes, so a size of 4 means this one was stored. The empty age field
        // shows the form was cleared afterwards.
        await(() -> notes.size() == 4 && note.tvAge.getText().length() == 0);
        JsonObject put = notes.get(3).getAsJsonObject();
        // sex is a JSON number printed with toString, while the other fields are strings read with
        // getAsString; together they give "1001 1 25 北京 bj_reader".
        assertEquals("1001 1 25 北京 bj_reader", put.get("userId").getAsString() + " " + put.get("sex") + " "
                + put.get("age").getAsString() + " " + put.get("city").getAsString() + " " + put.get("wx_id").getAsString());

        LoginGuard.lastClickTime = 0; // a while later
        page.findNoteTwo.performClick();
        // Drawing a note: b_confirm starts the note page with sex 2 and put 2. The page then shows
        // a note from the server and records it in the user's drawnNotes.
        NoteActivity drawn = openNote(R.id.b_confirm, 2, 2);
        ActivityOpenNoteBinding shown = (ActivityOpenNoteBinding) drawn.getBinding();
        await(() -> "上海".contentEquals(shown.tvCity.getText()));
        assertEquals("sh_manga", shown.tvWechat.getText().toString());
        assertEquals("[3]", user.get("drawnNotes").toString());
    }

    @Test
    public void aVipGetsTheStoryCodeOthersGoToVipWithTheirCouponCountingDown() throws Exception {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("type", 1);
        coupon.addProperty("amount", 10);
        // Expiry is in epoch seconds, two seconds from now, so the countdown starts under ten
        // seconds and the coupon expires while the test runs.
        coupon.addProperty("expires", System.currentTimeMillis() / 1000 + 2);
        JsonArray coupons = new JsonArray();
        coupons.add(coupon);
        user.add("coupons", coupons);
        JointMemberActivity activity = Robolectric.buildActivity(JointMemberActivity.class).setup().get();
        JoIntFragment page = (JoIntFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        await(() -> page.binding.llCoupon.getVisibility() == View.VISIBLE);
        // Only the first seven characters are compared, so any remaining time from 0 to 9 seconds
        // passes.
        assertEquals("00:00:0", page.binding.tvCountdown.getText().toString().substring(0, 7));
        page.binding.tvGet.performClick();
        // A user who isn't a VIP is sent to Vip2Activity, and the "form" extra tells it where the
        // user came from.
        Intent vip = nextStarted();
        assertEquals(Vip2Activity.class.getName(), vip.getComponent().getClassName());
        assertEquals("mineVipUnion", vip.getStringExtra("form"));
        // Once the two seconds pass, the coupon row hides.
        await(() -> page.binding.llCoupon.getVisibility() == View.GONE);

        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":3}", UserInfo.class);
        page.binding.tvGet.performClick();
        await(() -> user.has("storyCode") && user.get("storyCode").getAsString().contentEquals(page.binding.tvCode.getText()));
        // Clearing the field and tapping again shows the same stored code, so a second request
        // doesn't replace it with a different one.
        page.binding.tvCode.setText("");
        page.binding.tvGet.performClick();
        await(() -> user.get("storyCode").getAsString().contentEquals(page.binding.tvCode.getText()));
    }
}
