/*
 * Robolectric tests of the login screens against a ComicServer started once for the class. Before
 * each test UserSession is cleared and LoginGuard.lastClickTime reset, so neither an earlier
 * sign-in nor a recent click carries over. Tests read the codes the server issued from its state
 * through code, and check or edit user records through user. They check the token the app keeps by
 * calling the follow route through the app's own Retrofit instance.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.ads.LoginRouter;
import app.binding.ShelfApi;
import app.binding.UserRepository;
import app.startup.BaseApplication;
import app.state2.UserSession;
import app.tools.core.util.LoginGuard;

import com.fendedex.comic.mvvm.view.activity.LoginForgetPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.LoginPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity;
import com.fendedex.comic.mvvm.view.activity.LoginSmsVerifyActivity;
import com.fendedex.comic.mvvm.view.activity.QQEntryActivity;
import com.fendedex.comic.mvvm.view.activity.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import comicserver.ComicServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login: by sms code, by password, a forgotten password, QQ and tourist, an expired token; on the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void loggedOut() {
        UserSession.userInfo = null;
        UserSession.token = "";
        UserSession.timestamp = 0;
        // Zeroing the last click time lets the first guarded click of each test through.
        LoginGuard.lastClickTime = 0;
    }

    @Test
    public void guardedActionOpensSmsLoginWhichRefusesAWrongCodeThenSignsUpANewMobile() throws Exception {
        // Built while logged out, LoginRouter starts LoginSmsActivity, which the next line builds
        // from that intent.
        new LoginRouter(Robolectric.buildActivity(Activity.class).setup().get());
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, nextStarted()).setup().get();
        // The first link of the protocol text opens the user agreement URL in WebViewActivity.
        click(sms.binding.tvProtocol);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(UserSession.userAgreementUrl, web.getStringExtra("url"));
        // With ten digits the send control stays disabled. The eleven-digit number below enables
        // it.
        sms.binding.et.setText("1390000000");
        assertFalse(sms.binding.tvSend.isEnabled());
        sms.binding.et.setText("13900000002");
        sms.binding.tvSend.performClick();

        LoginSmsVerifyActivity verify = Robolectric.buildActivity(LoginSmsVerifyActivity.class, nextStarted()).setup().get();
        // The code appears in the server's smsCodes only once the send request has been handled.
        await(() -> code("13900000002") != null);
        String code = code("13900000002");
        // Picks a wrong code that surely differs from the one issued: "2222" when the server
        // issued "1111", otherwise "1111".
        verify.binding.et.setText(code.equals("1111") ? "2222" : "1111");
        verify.binding.tvLogin.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserSession.userInfo);
        verify.binding.et.setText(code);
        verify.binding.tvLogin.performClick();
        await(() -> UserSession.userInfo != null);
        // A successful login finishes both the verify screen and the sms screen beneath it.
        assertTrue(verify.isFinishing() && sms.isFinishing());
        // the comic routes know the new user by the token the app keeps
        assertEquals(200, follow().getCode());
        // The follow was stored on the newly created user's record.
        assertTrue(user("13900000002").getAsJsonArray("follows").contains(server.state().getAsJsonArray("comics").get(0).getAsJsonObject().get("id")));
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenSignsIn() throws Exception {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        sms.binding.llPasswordLogin.performClick();
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class, nextStarted()).setup().get();
        login.binding.etMobile.setText("13800000001");
        login.binding.etPassword.setText("abc00000");
        login.binding.tvLogin.performClick();
        // The wrong password leaves the user logged out with this toast. The stored password
        // abc12345 then signs in as uid 1001, with the token the server gave that user.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.binding.etPassword.setText("abc12345");
        login.binding.tvLogin.performClick();
        await(() -> UserSession.userInfo != null);
        assertEquals("1001", UserSession.uid);
        assertEquals(user("13800000001").get("token").getAsString(), UserSession.token);
        assertTrue(login.isFinishing() && sms.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheCodeSent() throws Exception {
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        login.binding.etMobile.setText("13800000001");
        // Opening the forget screen with a mobile already typed makes the server issue a code for
        // that mobile, with no send click in this test.
        click(login.binding.tvForget);
        LoginForgetPasswordActivity forget = Robolectric.buildActivity(LoginForgetPasswordActivity.class, nextStarted()).setup().get();
        await(() -> code("13800000001") != null);
        forget.binding.etVerifyCode.setText(code("13800000001"));
        forget.binding.etPassword.setText("new12345");
        forget.binding.tvFinish.performClick();
        await(forget::isFinishing);
        assertEquals("new12345", user("13800000001").get("password").getAsString());
        // The server is shared, so the old password is put back for tests that sign in with
        // abc12345.
        user("13800000001").addProperty("password", "abc12345");
    }

    @Test
    public void qqSignInIsCancelledThenATouristSignsIn() throws Exception {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        sms.binding.llQqLogin.performClick();
        // QQEntryActivity finishes as soon as it is built, and no user is signed in.
        assertTrue(Robolectric.buildActivity(QQEntryActivity.class, nextStarted()).setup().get().isFinishing());
        assertNull(UserSession.userInfo);
        // Shifting the stored time back stands for the wait, so the tourist click is not swallowed
        // by the guard.
        LoginGuard.lastClickTime -= 1000; // a second later
        sms.binding.llTouristLogin.performClick();
        await(() -> UserSession.userInfo != null);
        // isTourist reports 1 for the tourist account.
        assertEquals(1, UserSession.userInfo.isTourist());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void anExpiredTokenIsRefusedUntilRefreshed() {
        JsonObject user = user("13800000001");
        user.addProperty("token", "old");
        // An expiry one millisecond in the past, in epoch milliseconds, makes the server refuse
        // "old" with 401.
        user.addProperty("tokenExpires", System.currentTimeMillis() - 1);
        UserSession.token = "old";
        assertEquals(401, follow().getCode());
        // refreshToken runs blocking. The new token from its data becomes the session token, which
        // the same request then gets accepted with.
        UserSession.token = new UserRepository().refreshToken("old").blockingFirst().getData();
        assertEquals(200, follow().getCode());
    }

    /**
     * Follows the first comic in the server's list, blocking until the reply comes back, and
     * returns the Bean so callers can check its code. Tests change UserSession.token before
     * calling it and expect the code to follow.
     */
    private static com.shulin.tools.bean.Bean<String> follow() {
        String comicId = server.state().getAsJsonArray("comics").get(0).getAsJsonObject().get("id").getAsString();
        return BaseApplication.getRetrofit().create(ShelfApi.class).follow(comicId).blockingFirst();
    }

    /** the code the server issued to mobile, or null */
    private static String code(String mobile) {
        // Reads under the state object's monitor, because the server fills smsCodes while handling
        // the app's request.
        synchronized (server.state()) {
            JsonElement code = server.state().getAsJsonObject("smsCodes").get(mobile);
            return code == null ? null : code.getAsJsonObject().get("code").getAsString();
        }
    }

    private static JsonObject user(String mobile) {
        for (JsonElement user : server.state().getAsJsonArray("users")) {
            // Users without a mobile compare as null and never match. The live record is returned,
            // or null when no user has that mobile.
            if (mobile.equals(user.getAsJsonObject().has("mobile") ? user.getAsJsonObject().get("mobile").getAsString() : null)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** clicks the first link of the text */
    private static void click(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }
}
