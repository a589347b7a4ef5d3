/*
 * Robolectric tests that drive the welfare screen, the comic reader and the main screen against a
 * ComicServer started once for the class. They check both the UI and the server's JSON record for
 * user 1001 (score, tasks, coupons). The server and that user record are static and shared by
 * every test. startServer must run before any activity is built, and logIn resets the session and
 * the user's per-test fields before each test.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.keepIdling;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.comic.ui.RewardAdCallback;
import app.comic.ui.WelfareFragment;
import app.state2.UserSession;

import com.fendedex.comic.mvvm.model.bean.Task;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.fendedex.comic.mvvm.view.activity.WelfareActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import comicserver.ComicServer;

import java.io.File;
import java.time.LocalDate;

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

/** Welfare: sign-in, tasks and their gold (reward ad, reading, download), the reader's coupon, the main screen's popup. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    private static ComicServer server;
    /**
     * The first user in the server state; assertions read score, tasks and coupons from this
     * object after the app has talked to the server.
     */
    private static JsonObject user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        // Both the comic API and the ad endpoint point at the same local server.
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
        user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // Matches the token logIn puts into UserSession, so the app's requests are accepted as
        // this user.
        user.addProperty("token", "welfare-token");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        UserSession.token = "welfare-token";
        UserSession.uid = "1001";
        // A non-VIP user with id 1001, matching the uid above.
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":0}", UserInfo.class);
        UserSession.chapterList = null;
        // Every test starts from 100 gold, so a +10 reward reads as 110 and a +20 one as 120.
        user.addProperty("score", 100);
        // Removing these fields leaves the user unsigned, with no task progress, no coupons and no
        // popup seen, whatever earlier tests did.
        for (String kept : new String[] {"lastSign", "signDays", "tasks", "coupons", "popupSeen"}) {
            user.remove(kept);
        }
    }

    private static WelfareFragment open() throws InterruptedException {
        WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        WelfareFragment welfare = (WelfareFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Both the three-item task list and the sign-in button's text must be loaded before a test
        // acts on the screen.
        await(() -> welfare.taskAdapter.getItemCount() == 3 && welfare.binding.text4.length() > 0);
        return welfare;
    }

    /** the button of a task in the list, once the list shows it with this text */
    private static View taskButton(WelfareFragment welfare, String taskId, String text) throws InterruptedException {
        RecyclerView list = welfare.binding.list2;
        int position = 0;
        // Linear search by task id; an id not in the list runs past the end and fails with an
        // index error instead of looping forever.
        while (!((Task.Item) welfare.taskAdapter.items.get(position)).getTask_id().equals(taskId)) {
            position++;
        }
        // The lambda below needs an effectively final copy of position.
        int at = position;
        // Waits until the row is bound and the task's message has changed to the expected text,
        // which is how tests wait for a task's state to move on.
        await(() -> list.findViewHolderForAdapterPosition(at) != null
                && text.equals(((Task.Item) welfare.taskAdapter.items.get(at)).getMsg()));
        return list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_go);
    }

    @Test
    public void signsInOnceADay() throws Exception {
        WelfareFragment welfare = open();
        assertEquals("签到", welfare.binding.text4.getText().toString());
        // The first sign-in of the day gives 10 gold and counts a streak of 1.
        welfare.binding.text4.performClick();
        await(() -> "签到成功 +10金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(110, user.get("score").getAsInt());
        assertEquals("已签到", welfare.binding.text4.getText().toString());
        assertEquals("已连续签到 1 天", welfare.binding.text3.getText().toString());
        assertEquals(1, welfare.signDayAdapter.signedDays);

        // A second click the same day is refused with a toast, and the score stays at 110.
        welfare.binding.text4.performClick();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(110, user.get("score").getAsInt());
    }

    @Test
    public void signInGoesOnFromYesterday() throws Exception {
        // Signed yesterday with a 2-day streak, so today's sign-in continues it to 3. The score
        // rising from 100 to 120 shows a 20-gold reward at this streak.
        user.addProperty("lastSign", LocalDate.now().minusDays(1).toString());
        user.addProperty("signDays", 2);
        WelfareFragment welfare = open();
        welfare.binding.text4.performClick();
        await(() -> "已签到".contentEquals(welfare.binding.text4.getText()));
        assertEquals(120, user.get("score").getAsInt());
        assertEquals(3, welfare.signDayAdapter.signedDays);
    }

    @Test
    public void rewardAdTaskIsDoneThenItsGoldCollected() throws Exception {
        WelfareFragment welfare = open();
        // The reward-ad task first shows "去完成"; clicking it plays the ad, and the task then offers
        // "领取" to collect.
        taskButton(welfare, "21", "去完成").performClick();
        taskButton(welfare, "21", "领取").performClick();
        await(() -> "奖励领取成功 +10金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(110, user.get("score").getAsInt());
        // After collecting, the row shows "已领取" and the header reflects the new 110.
        taskButton(welfare, "21", "已领取");
        await(() -> "我的金币 110".contentEquals(welfare.binding.text2.getText()));
    }

    @Test
    public void aRewardAdClosedBeforeItsEndFinishesNoTask() throws Exception {
        WelfareFragment welfare = open();
        // Closes the ad without the reward step, as if it were dismissed early.
        new RewardAdCallback(welfare.requireActivity(), welfare, 0, "21").onAdClose();
        // Gives any stray request time to reach the server before asserting that the count stayed
        // at 0.
        keepIdling(500);
        assertEquals(0, user.getAsJsonObject("tasks").getAsJsonObject("21").get("num").getAsInt());
    }

    @Test
    public void goldOfATaskNotDoneIsRefused() throws Exception {
        WelfareFragment welfare = open();
        // Task 22 is only finished by reading, so collecting it from here is refused and the gold
        // is unchanged.
        taskButton(welfare, "22", "去完成").performClick();
        await(() -> "任务未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.get("score").getAsInt());
    }

    @Test
    public void downloadTaskFetchesTheAppAndOpensTheInstaller() throws Exception {
        StartTest.forgetFileProviderRoots();
        WelfareFragment welfare = open();
        // The download task fetches an APK and then starts an ACTION_VIEW intent with the
        // package-archive type.
        taskButton(welfare, "30", "去完成").performClick();
        await(() -> StartTest.peekStarted() != null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        taskButton(welfare, "30", "领取");
        // The APK is kept under the cache dir's apk folder, and a non-empty file shows the
        // download finished.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk/partner.apk").length() > 0);
    }

    @Test
    public void readerOffersTheReadingTaskAtTheLastPageAndShowsTheCoupon() throws Exception {
        // Set before the reader is built.
        UserSession.screenWidth = 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class)
                .putExtra("comicId", "1").putExtra("chapterId", "1-1");
        ComicReadActivityV2 reader = Robolectric.buildActivity(ComicReadActivityV2.class, intent).setup().get();
        // The chapter has three pages, and the coupon float appears once its coupon exists; the
        // server records that coupon at 10.
        await(() -> reader.imageAdapter.getItemCount() == 3 && reader.binding.couponFloatView.getVisibility() == View.VISIBLE);
        assertEquals(10, user.getAsJsonArray("coupons").get(0).getAsJsonObject().get("amount").getAsInt());
        await(() -> reader.binding.couponFloatView.mBinding.minute.length() > 0);

        // Position 2 is the last of the three pages, and reaching it opens the reading-task
        // dialog.
        reader.binding.recyclerView.scrollToPosition(2);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        // Confirming records one completion of task 22 on the server.
        await(() -> user.has("tasks") && user.getAsJsonObject("tasks").has("22"));
        assertEquals(1, user.getAsJsonObject("tasks").getAsJsonObject("22").get("num").getAsInt());

        // Tapping the coupon float opens the VIP screen, tagged with its source in the "form"
        // extra.
        reader.binding.couponFloatView.getClickIcon().invoke();
        Intent vip = nextStarted();
        assertEquals(Vip2Activity.class.getName(), vip.getComponent().getClassName());
        assertEquals("readPageFloatCoupon", vip.getStringExtra("form"));
    }

    @Test
    public void mainScreenShowsThePopupOncePerInterval() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.binding.floatActionView.getVisibility() == View.VISIBLE);
        // The popup opens the details of comic "2".
        main.binding.floatActionView.getClickIcon().invoke();
        Intent details = nextStarted();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));

        // A second main screen within the interval keeps the popup hidden; idling gives its check
        // time to finish first.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        keepIdling(300);
        assertEquals(View.GONE, again.binding.floatActionView.getVisibility());
    }
}
