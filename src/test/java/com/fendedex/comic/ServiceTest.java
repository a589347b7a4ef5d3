/*
 * Drives the customer-service, about, feedback, share and feedback-shortcut screens under
 * Robolectric against one ComicServer per class, whose base URL is published as a system property
 * before any activity is built. Before each test, logIn writes the same token into the first
 * seeded user on the server and into UserSession, so the app's requests are answered as that user.
 * Tests click through screens, take each started intent from the application's queue with
 * StartTest's helpers, and build the target with open. They check results both on screen and in
 * the server's JSON state, which lives as long as the server.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static com.fendedex.comic.StartTest.peekStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.state2.UserSession;
import app.ui.binding.ActivitySetUpBinding;
import app.ui.binding.BannerItemBinding;
import app.ui.binding.TwoInputBinding;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.AboutActivity;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.ExternalAdActivity;
import com.fendedex.comic.mvvm.view.activity.FeedbackActivity;
import com.fendedex.comic.mvvm.view.activity.LauncherActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.ReimburseActivity;
import com.fendedex.comic.mvvm.view.activity.ServiceActivity;
import com.fendedex.comic.mvvm.view.activity.ServiceChatActivity;
import com.fendedex.comic.mvvm.view.activity.SetUpActivity;
import com.fendedex.comic.mvvm.view.activity.ShortcutLauncher;
import com.fendedex.comic.mvvm.view.activity.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer service (chat, refund), about, feedback, share and the feedback shortcut. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Started once for the class; tests seed its state() JSON and read back what the app posted to
     * it.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        // Set in @BeforeClass rather than @Before, because the App reads this property when it is
        // created, which happens before @Before runs.
        System.setProperty("comic.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** the seed's reader 1001 logged in, as the login screens leave it */
    @Before
    public void logIn() {
        // The token must match on both sides: the server finds the user by the token the app
        // sends, and UserSession supplies that token.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "t1001");
        UserSession.token = "t1001";
        UserSession.userInfo = new UserInfo();
        Bean<UserInfo> bean = new Bean<>();
        bean.setData(UserSession.userInfo);
        // Besides the static field, the user is also pushed through userInfoResult, so screens
        // that observe it see a logged-in user.
        UserSession.userInfoResult.setValue(bean);
        // The client config is parsed from the server's own seeded "config" object, so both sides
        // agree on it.
        UserSession.config = new Gson().fromJson(server.state().get("config"), Config.class);
    }

    /**
     * Takes the next started intent, fails unless it targets type, and builds that activity
     * through setup() with the intent so its extras reach onCreate.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent started = nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void serviceOpensTheChatPageAndAMemberAsksForARefund() throws Exception {
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The seeded user becomes a member before the service screen is built; the refund page
        // later must show this expiry date.
        user.addProperty("isvip", 1);
        user.addProperty("vipetime", "2030-01-01");
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // The refund entry is expected to be shown for a member.
        assertEquals(View.VISIBLE, service.binding.tvReimburse.getVisibility());

        // The click on dividerBottom must start the chat page; open asserts the class.
        service.binding.dividerBottom.performClick();
        ServiceChatActivity chat = open(ServiceChatActivity.class);
        // The chat page loads UserSession.customerServiceUrl into its web view, read back from the
        // shadow.
        assertEquals(UserSession.customerServiceUrl, shadowOf(chat.binding.wv).getLastLoadedUrl());
        chat.binding.iconImage.performClick();
        assertTrue(chat.isFinishing());

        // The click on dividerTop must start the refund page.
        service.binding.dividerTop.performClick();
        ReimburseActivity refund = open(ReimburseActivity.class);
        // The member text is polled because it is filled in after a request; await idles the main
        // looper until it reads the expiry set above.
        await(() -> "会员有效期至 2030-01-01".equals(refund.binding.tvVip.getText().toString()));
        refund.binding.etContact.setText("13800000001");
        refund.binding.etContent.setText("误购了会员");
        refund.binding.tvSubmit.performClick();
        // Submitting is asynchronous, and the page finishes only once it is done; only then is the
        // refund looked up on the server.
        await(refund::isFinishing);
        // The refund is expected as element 0, so no other test in this class may have added one
        // first.
        assertEquals("误购了会员", server.state().getAsJsonArray("refunds").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aboutFromSettingsOpensTheAgreementPrivacyAndDisclaimerPages() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        ((ActivitySetUpBinding) setUp.getBinding()).clAbout.performClick();
        // The about page is reached only through the settings click, and open checks that it was
        // started.
        AboutActivity about = open(AboutActivity.class);
        BannerItemBinding page = (BannerItemBinding) about.getBinding();
        assertEquals("V8.6.0", page.tvVersion.getText().toString());
        View[] entries = {page.tvAgreement, page.tvPrivacy, page.tvDisclaimer};
        // Row i holds the expected title and url for entries[i], so both arrays must keep the same
        // order.
        String[][] opened = {{"用户协议", UserSession.userAgreementUrl}, {"隐私政策", UserSession.privacyAgreementUrl}, {"免责声明", UserSession.disclaimerUrl}};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // Each click's intent is removed at once, so the next pass sees only the intent its
            // own click started.
            Intent web = nextStarted();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(opened[i][0], web.getStringExtra("title"));
            assertEquals(opened[i][1], web.getStringExtra("url"));
        }
    }

    @Test
    public void feedbackFromSettingsRefusesAnEmptyOneThenSendsIt() throws Exception {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        ((ActivitySetUpBinding) setUp.getBinding()).clFeedback.performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        TwoInputBinding form = feedback.binding;
        // Whitespace only: the check must treat this as empty, so the text is judged after
        // trimming.
        form.editText.setText("  ");
        form.nameTextTwo.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Only the second submission in this test posts feedback, so the server has no "feedbacks"
        // key yet.
        assertFalse(server.state().has("feedbacks"));

        form.editText.setText("希望多更新一些漫画");
        form.editTextTwo.setText("reader@example.com");
        form.nameTextTwo.performClick();
        // The screen finishes only after the post completes, so the server state is read after
        // that.
        await(feedback::isFinishing);
        JsonObject sent = server.state().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望多更新一些漫画", sent.get("content").getAsString());
        assertEquals("reader@example.com", sent.get("email").getAsString());
    }

    @Test
    public void shareFromTheDetailsScreenCopiesTheLinkAndSharesToQq() throws Exception {
        // Comic "2" is the details screen opened through ComicDetailsTest's helper.
        ComicDetailsActivity details = ComicDetailsTest.open("2");
        // Two passes, clicking items 4 then 2; each pass reopens the dialog because choosing an
        // item dismisses it.
        for (int item : new int[]{4, 2}) {
            details.binding.shareImage.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            RecyclerView items = dialog.findViewById(R.id.rv);
            // A dialog's list is not laid out under Robolectric on its own; without measure and
            // layout, findViewHolderForAdapterPosition returns null.
            items.measure(0, 0);
            items.layout(0, 0, 1080, 300);
            assertEquals(6, items.getAdapter().getItemCount());
            items.findViewHolderForAdapterPosition(item).itemView.performClick();
            assertFalse(dialog.isShowing());
        }
        // After both picks, the clipboard's first item holds the share link.
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("https://api.sharehost.example/html/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFeedbackShortcutOpensTheMainScreenThenFeedback() throws Exception {
        // The extra "uninstall_4" selects the feedback shortcut in ShortcutLauncher.
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), ShortcutLauncher.class).putExtra("shortcut", "uninstall_4");
        Robolectric.buildActivity(ShortcutLauncher.class, shortcut).setup();
        // ShortcutLauncher starts LauncherActivity; that intent is built here.
        Robolectric.buildActivity(LauncherActivity.class, nextStarted()).setup();
        // The launcher starts its next screen only after work off the main thread, so the queue is
        // polled.
        await(() -> peekStarted() != null);
        // Building the screen the launcher started makes it start two more activities, checked
        // below.
        open(ExternalAdActivity.class);
        // the activities started last come first
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
