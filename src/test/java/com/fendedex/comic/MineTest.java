/*
 * Runs the mine tab's screens in Robolectric against a local ComicServer whose JSON state the
 * tests read and change directly. startServer gives the first server user a token, and logIn puts
 * the matching token, uid and a non-VIP user into UserSession before each test. unreadMessages
 * builds a MineHost, asks MyInfoPresenter to refresh and waits for its callback to read the unread
 * count. Started activities are taken one at a time from StartTest.nextStarted, so tests that
 * build MainActivity drain its own starts first and every later intent belongs to a click in the
 * test.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewModelHelper;
import app.adapter.TabPagerAdapter;
import app.comic.ui.MineFragment;
import app.comic.ui.UpdateFragment;
import app.contract.MyInfoCallback;
import app.presenter.MyInfoPresenter;
import app.share.UpdateDialog;
import app.state2.UserSession;
import app.ui.binding.FragmentMyselfBinding;
import app.ui.binding.SpringRecyclerBinding;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.Version;
import com.fendedex.comic.mvvm.model.bean.message.MyInfo;
import com.fendedex.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.MessageActivity;
import com.fendedex.comic.mvvm.view.activity.PrivacyModeActivity;
import com.fendedex.comic.mvvm.view.activity.SetUpActivity;
import com.fendedex.comic.mvvm.view.activity.TeamworkActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shulin.tools.bean.Bean;

import comicserver.ComicServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's screens: messages (read one, clear all; my/home's unread count), team-up, the app update. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Started once for the whole class, so server state changed by one test, such as messages
     * marked read or a published update URL, is still there in the tests that run after it.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        // Must be set before any activity or presenter is built, because the app's requests take
        // their base URL from this property.
        System.setProperty("comic.baseUrl", server.baseUrl());
        // This value has to match the token logIn puts into UserSession.token, so the app's
        // requests and the server's first user carry the same token.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "mine-token");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // Session fields are static and outlive a test, and the mine-tab test sets userInfo to
        // null, so they are set again before every test.
        UserSession.token = "mine-token";
        UserSession.uid = "1001";
        UserSession.userInfo = new Gson().fromJson("{\"id\":\"1001\",\"isvip\":0}", UserInfo.class);
    }

    /** the mine tab's own summary (my/home), as its presenter MyInfoPresenter gives it to its view */
    public static class MineHost extends FragmentActivity implements MyInfoCallback {
        /**
         * Null until the presenter answers; unreadMessages polls this field, and a failed request
         * leaves it null.
         */
        Bean<MyInfo> info;

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onMyInfo(Bean<MyInfo> bean) {
            info = bean;
        }
    }

    /**
     * A new host is built on each call, so an info value left over from an earlier call cannot
     * satisfy the wait below.
     */
    private static int unreadMessages() throws InterruptedException {
        MineHost host = Robolectric.buildActivity(MineHost.class).setup().get();
        // The presenter is looked up through ViewModelHelper for this host, which also makes the
        // host its MyInfoCallback; onRefresh starts the request whose answer arrives in onMyInfo.
        ViewModelHelper.getViewModel(host, MyInfoPresenter.class).onRefresh();
        await(() -> host.info != null);
        return host.info.getData().getMessageCount();
    }

    @Test
    public void messagesAreReadOneAtATimeOrAllCleared() throws Exception {
        // The starting count of 3 is the two unread interaction messages plus the one unread
        // system message shown in the tab titles checked below.
        assertEquals(3, unreadMessages());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both lists hold two messages, yet the system title counts only one, because one of the
        // two system messages is already read in the server state.
        await(() -> activity.interactFragment.adapter.getItemCount() == 2 && activity.systemAdapter.getItemCount() == 2);
        assertEquals("互动消息(2)", activity.binding.tvInteract.getText().toString());
        assertEquals("系统消息(1)", activity.binding.tvSystem.getText().toString());

        RecyclerView interact = ((SpringRecyclerBinding) activity.interactFragment.binding).recycler;
        // View holders exist only after the list has been laid out, so the test waits for position
        // 0 before reading its row.
        await(() -> interact.findViewHolderForAdapterPosition(0) != null);
        View reply = interact.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("回复 @读者1001 ：同感，剑宗那一战太帅了", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());
        // One click both starts the comment details screen for reply c1-r1 and marks that message
        // read, which the next checks confirm in both places.
        reply.performClick();
        Intent comment = nextStarted();
        assertEquals(ComicCommentDetailsActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("c1-r1", comment.getStringExtra("replyId"));
        // The interaction count drops from 2 to 1, the row's unread dot is hidden, and the
        // summary's total drops from 3 to 2.
        await(() -> "互动消息(1)".contentEquals(activity.binding.tvInteract.getText()));
        assertEquals(View.GONE, reply.findViewById(R.id.v_unread).getVisibility());
        assertEquals(2, unreadMessages());

        // After clear-all, each tab title loses its count suffix and shows only its plain name.
        activity.binding.tvClear.performClick();
        await(() -> "互动消息".contentEquals(activity.binding.tvInteract.getText())
                && "系统消息".contentEquals(activity.binding.tvSystem.getText()));
        // Every stored message of both kinds must be read afterwards, including the system message
        // that was already read at the start.
        for (String kind : new String[] {"interact", "system"}) {
            for (JsonElement message : server.state().getAsJsonObject("messages").getAsJsonObject("1001").getAsJsonArray(kind)) {
                assertEquals(1, message.getAsJsonObject().get("isRead").getAsInt());
            }
        }
        assertEquals(0, unreadMessages());
    }

    @Test
    public void teamworkShowsTheConfigsContacts() {
        // TeamworkActivity takes its contacts from UserSession.config while it is set up, so the
        // config converted from the server state must be in place before the activity is built.
        UserSession.config = new Gson().fromJson(server.state().get("config"), Config.class);
        TeamworkActivity activity = Robolectric.buildActivity(TeamworkActivity.class).setup().get();
        assertEquals("合作QQ：100000000", activity.binding.tvQq.getText().toString());
        assertEquals("微信公众号：service_account", activity.binding.tvOfficialAccount.getText().toString());
    }

    @Test
    public void aFailedUpdateShowsTheErrorPageWhoseReloadDownloadsAndInstalls() throws Exception {
        StartTest.forgetFileProviderRoots();
        Version version = new Version();
        version.setVersionCode(173);
        version.setVersionName("8.7.0");
        version.setTitle("发现新版本");
        // The URL points into the server's update path; the server's config holds no URL for it
        // yet, so the first download fails.
        version.setUrl(server.baseUrl() + "update/comic-8.7.0.apk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every intent queued while MainActivity was set up, so the next nextStarted
        // belongs to the update.
        while (nextStarted() != null) {
            // the main screen's own start (its splash)
        }
        // The dialog creates the fragment, but its binding appears only once the view is created,
        // hence the wait.
        UpdateFragment update = new UpdateDialog(main, version).fragment;
        await(() -> update.binding != null);
        // The version name is shown with a V prefix, so 8.7.0 becomes V8.7.0.
        assertEquals("V8.7.0", update.binding.tvVersion.getText().toString());

        // the server's config does not name this package yet: not found
        update.binding.bConfirm.performClick();
        // The error page is detected by its reload button appearing inside flContent, which is
        // visible while that page is shown.
        await(() -> update.binding.flContent.findViewById(R.id.tv_reload) != null);
        assertEquals(View.VISIBLE, update.binding.flContent.getVisibility());

        // Publishing the same URL in the server's config lets the reload find the package.
        JsonObject published = server.state().getAsJsonObject("config").getAsJsonObject("version");
        published.addProperty("url", version.getUrl());
        update.binding.flContent.findViewById(R.id.tv_reload).performClick();
        // peekStarted is polled so the wait does not consume the intent; nextStarted then takes
        // it.
        await(() -> StartTest.peekStarted() != null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(View.GONE, update.binding.flContent.getVisibility());
        // The file name comes from the version name, so 8.7.0 is saved as comic_8.7.0.apk under
        // the cache's apk folder.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk/comic_8.7.0.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath())).startsWith("PK stand-in update package"));
        // The URL is emptied again because the server is shared with the class's other tests.
        published.addProperty("url", "");
    }

    @Test
    public void mineTabSendsALoggedOutTapToLoginAndOpensItsEntries() throws Exception {
        // Logged-out state is both a null userInfo and an empty Bean posted to userInfoResult,
        // which the mine tab observes.
        UserSession.userInfo = null;
        UserSession.userInfoResult.setValue(new Bean<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) {
            // the main screen's own start (its splash)
        }
        // Position 3 of the pager's fragments is the mine tab.
        MineFragment mine = (MineFragment) ((TabPagerAdapter) main.binding.viewPager.getAdapter()).fragments.get(3);
        FragmentMyselfBinding binding = (FragmentMyselfBinding) mine.binding;
        assertEquals("点击登录", binding.tvNackName.getText().toString());
        // While logged out, the message entry opens the SMS login screen instead of messages.
        binding.llMessage.performClick();
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserInfo user = new Gson().fromJson("{\"id\":\"1001\",\"username\":\"读者1001\",\"isvip\":0,\"score\":100,\"sign\":\"\"}", UserInfo.class);
        UserSession.userInfo = user;
        Bean<UserInfo> bean = new Bean<>();
        bean.setCode(200);
        bean.setData(user);
        // Posting a Bean with code 200 and the user makes the tab redraw at once, so the name and
        // the score of 100 can be read straight after.
        UserSession.userInfoResult.setValue(bean);
        assertEquals("读者1001", binding.tvNackName.getText().toString());
        assertEquals("100", binding.tvMyWalletCount.getText().toString());
        binding.llMessage.performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        binding.tvMyVip3.performClick();
        assertEquals(Vip2Activity.class.getName(), nextStarted().getComponent().getClassName());
        binding.llPrivacyMode.performClick();
        assertEquals(PrivacyModeActivity.class.getName(), nextStarted().getComponent().getClassName());
        binding.llSetUp.performClick();
        assertEquals(SetUpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
