/*
 * Walks the privacy-mode and teenager-mode flows screen by screen: each click's started intent is
 * handed to open, which checks the target class and builds that activity from the intent. type
 * feeds keys into a VerifyCodeView through its InputConnection, so an entry can be corrected with
 * '<' deletes. Privacy mode's state is read from the first server user's privacyMode field, and
 * teenager mode's from the app's teenagerStatus shared preferences. Both flows set a four-digit
 * password, enter a wrong confirmation, correct it, then close the mode first with a wrong and
 * then with the right password.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.adapter.TabPagerAdapter;
import app.binding.UserRepository;
import app.comic.ui.MineFragment;
import app.state2.UserSession;
import app.ui.binding.ActivityPrivacyCloseBinding;
import app.ui.binding.ActivityPrivacyModeBinding;
import app.ui.binding.ActivityPrivacyPasswordBinding;
import app.ui.binding.ActivityPrivacyPasswordReconfirmBinding;
import app.ui.binding.ActivityTeenagerBinding;
import app.ui.binding.ActivityTeenagerCloseBinding;
import app.ui.binding.FragmentMyselfBinding;
import app.ui.binding.VerifyCodeDialogBinding;
import app.ui.binding.VerifyCodeInputBinding;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.PrivacyCloseActivity;
import com.fendedex.comic.mvvm.view.activity.PrivacyModeActivity;
import com.fendedex.comic.mvvm.view.activity.PrivacyPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.PrivacyPasswordReconfirmActivity;
import com.fendedex.comic.mvvm.view.activity.TeenagerActivity;
import com.fendedex.comic.mvvm.view.activity.TeenagerCloseActivity;
import com.fendedex.comic.mvvm.view.activity.TeenagerPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.TeenagerPasswordReconfirmActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.google.gson.JsonObject;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.VerifyCodeView;

import comicserver.ComicServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Privacy mode (password kept and checked by the server) and teenager mode (kept by the app). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndTeenagerTest {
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

    /** types on the code view's number keyboard; a '<' is the delete key */
    static void type(VerifyCodeView view, String keys) {
        // A fresh connection is made for each call; keys then go through it the way a soft
        // keyboard would send them.
        InputConnection input = view.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            if (key == '<') {
                // Deletes one character before the cursor, so "<0" on 2581 gives 2580.
                input.deleteSurroundingText(1, 0);
            } else {
                input.commitText(String.valueOf(key), 1);
            }
        }
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent started) {
        // Checking the class before building gives a clear failure when a click opens a different
        // screen.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void privacyModeIsSetFromTheMineTabWithAPasswordEnteredTwiceAndClosedOnlyWithIt() throws Exception {
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "t1001");
        user.addProperty("isvip", 5);
        UserSession.token = "t1001";
        // The user is fetched from the server after its token and VIP level 5 are set, so the
        // session holds the server's own view of a VIP user.
        Bean<UserInfo> vip = new UserRepository().fetchCurrentUser().blockingFirst();
        UserSession.userInfo = vip.getData();
        // Posting the result lets the mine tab show this user when MainActivity is built below.
        UserSession.userInfoResult.setValue(vip);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) {
            // the main screen's own start (its splash)
        }
        FragmentMyselfBinding mine = (FragmentMyselfBinding) ((MineFragment) ((TabPagerAdapter) main.binding.viewPager.getAdapter()).fragments.get(3)).binding;
        assertEquals("未开启", mine.tvPrivacyStatus.getText().toString());
        mine.llPrivacyMode.performClick();
        PrivacyModeActivity mode = open(PrivacyModeActivity.class, nextStarted());
        ActivityPrivacyModeBinding modeViews = (ActivityPrivacyModeBinding) mode.binding;
        modeViews.tvOpen.performClick();

        PrivacyPasswordActivity first = open(PrivacyPasswordActivity.class, nextStarted());
        ActivityPrivacyPasswordBinding firstViews = (ActivityPrivacyPasswordBinding) first.binding;
        // Four digits enable the confirm button, which the next line checks.
        type(firstViews.et, "2580");
        assertTrue(firstViews.tv.isEnabled());
        firstViews.tv.performClick();
        PrivacyPasswordReconfirmActivity second = open(PrivacyPasswordReconfirmActivity.class, nextStarted());
        ActivityPrivacyPasswordReconfirmBinding secondViews = (ActivityPrivacyPasswordReconfirmBinding) second.binding;
        // 2581 does not match 2580, so a toast is shown and nothing reaches the server, which has
        // no privacyMode field yet.
        type(secondViews.et, "2581");
        secondViews.tv.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("privacyMode"));
        type(secondViews.et, "<0");
        secondViews.tv.performClick();
        // Both password screens finish only after the server has stored the mode, so the test
        // waits instead of asserting at once.
        await(() -> second.isFinishing() && first.isFinishing());
        assertEquals(1, user.get("privacyMode").getAsInt());
        await(() -> "已开启".contentEquals(mine.tvPrivacyStatus.getText()) && "已开启".contentEquals(modeViews.tvTitle.getText()));

        // With the mode on, the same button now opens the close screen.
        modeViews.tvOpen.performClick();
        PrivacyCloseActivity close = open(PrivacyCloseActivity.class, nextStarted());
        ActivityPrivacyCloseBinding closeViews = (ActivityPrivacyCloseBinding) close.binding;
        type(closeViews.et, "1111");
        closeViews.tvNext.performClick();
        // A wrong password makes the server refuse the request; the app shows a toast and the mode
        // stays at 1.
        await(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.get("privacyMode").getAsInt());
        // Four deletes clear 1111 before the right password 2580 is typed.
        type(closeViews.et, "<<<<2580");
        closeViews.tvNext.performClick();
        await(close::isFinishing);
        assertEquals(0, user.get("privacyMode").getAsInt());
        await(() -> "未开启".contentEquals(mine.tvPrivacyStatus.getText()) && "隐私模式".contentEquals(modeViews.tvTitle.getText()));
    }

    @Test
    public void teenagerModeIsSetWithAPasswordEnteredTwiceAndClosedOnlyWithIt() {
        // The mode lives only in these preferences, so the checks below can read it synchronously
        // with no wait.
        SharedPreferences status = RuntimeEnvironment.getApplication().getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE);
        TeenagerActivity teenager = Robolectric.buildActivity(TeenagerActivity.class).setup().get();
        ActivityTeenagerBinding views = (ActivityTeenagerBinding) teenager.binding;
        assertEquals("青少年模式未开启", views.tvTitle.getText().toString());
        views.tvOpen.performClick();
        TeenagerPasswordActivity first = open(TeenagerPasswordActivity.class, nextStarted());
        VerifyCodeDialogBinding firstViews = (VerifyCodeDialogBinding) first.binding;
        type(firstViews.et, "1234");
        firstViews.tv.performClick();
        TeenagerPasswordReconfirmActivity second = open(TeenagerPasswordReconfirmActivity.class, nextStarted());
        VerifyCodeInputBinding secondViews = (VerifyCodeInputBinding) second.binding;
        // 1243 does not match 1234, so nothing is stored.
        type(secondViews.et, "1243");
        secondViews.tv.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(status.getBoolean("teenagerStatus", false));
        // Deleting two characters turns 1243 into 12, and typing 34 gives 1234.
        type(secondViews.et, "<<34");
        secondViews.tv.performClick();
        // The mode is stored and both screens finish within the click itself, with no wait.
        assertTrue(status.getBoolean("teenagerStatus", false));
        assertTrue(first.isFinishing() && second.isFinishing());
        assertEquals("青少年模式已开启", views.tvTitle.getText().toString());
        assertEquals("关闭青少年模式", views.tvOpen.getText().toString());

        views.tvOpen.performClick();
        TeenagerCloseActivity close = open(TeenagerCloseActivity.class, nextStarted());
        ActivityTeenagerCloseBinding closeViews = (ActivityTeenagerCloseBinding) close.binding;
        type(closeViews.et, "4321");
        closeViews.tv.performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(status.getBoolean("teenagerStatus", false));
        // Four deletes clear 4321, then the right password is typed.
        type(closeViews.et, "<<<<1234");
        closeViews.tv.performClick();
        assertFalse(status.getBoolean("teenagerStatus", false));
        assertTrue(close.isFinishing());
        assertEquals("青少年模式未开启", views.tvTitle.getText().toString());
    }

    @Test
    public void privacyModeSendsLoggedOutToLoginAndNonVipToVip() {
        // With no user, the open button sends the user to SMS login.
        UserSession.userInfo = null;
        PrivacyModeActivity mode = Robolectric.buildActivity(PrivacyModeActivity.class).setup().get();
        mode.findViewById(R.id.tv_open).performClick();
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A UserInfo with no fields set counts as logged in but not VIP, so the same button now
        // opens the VIP screen.
        UserSession.userInfo = new UserInfo();
        mode.findViewById(R.id.tv_open).performClick();
        assertEquals(Vip2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
