/*
 * Robolectric tests that drive the account screens against a local comic server and then check the
 * server's JSON state. The server starts once per class, and its base URL goes into the
 * comic.baseUrl system property. Each test signs in its own new reader with a distinct id, so
 * tests share the server without touching each other's users. Screens are opened by clicking and
 * then building the activity from the intent the click started. Server results are waited for with
 * await.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static com.fendedex.comic.StartTest.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.TabPagerAdapter;
import app.binding.UserRepository;
import app.comic.ui.MineFragment;
import app.state2.UserSession;
import app.ui.binding.ActivitySafeBinding;
import app.ui.binding.ActivitySafeBindMobileBinding;
import app.ui.binding.ActivitySetUpBinding;
import app.ui.binding.ActivitySetUpEditBinding;
import app.ui.binding.EditInputBinding;
import app.ui.binding.FormInputBinding;
import app.ui.binding.FragmentMyselfBinding;
import app.ui.binding.InputDialogBinding;
import app.ui.util.PermissionHelper;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.SafeActivity;
import com.fendedex.comic.mvvm.view.activity.SetUpActivity;
import com.fendedex.comic.mvvm.view.activity.SafeBindMobileActivity;
import com.fendedex.comic.mvvm.view.activity.SafeCancelActivity;
import com.fendedex.comic.mvvm.view.activity.SafeChangeBindMobileActivity;
import com.fendedex.comic.mvvm.view.activity.SafeChangePasswordActivity;
import com.fendedex.comic.mvvm.view.activity.SafeSetPasswordActivity;
import com.fendedex.comic.mvvm.view.activity.SetUpEditActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shulin.tools.bean.Bean;

import comicserver.ComicServer;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account safety (the bound mobile, the password, QQ binding, cancelling) and the profile, on the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by every test in the class; this class wraps each read or change of its state in
     * synchronized.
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

    /** signs in a new reader who came by QQ: no mobile, no password */
    private static void qqReaderLoggedIn(String id) {
        // The token stored on the server is the one put in UserSession, so the app's calls are
        // made as this user; userInfo starts empty.
        synchronized (server.state()) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("username", "QQ读者" + id);
            user.addProperty("qqId", "qq-" + id);
            user.addProperty("token", "t-" + id);
            server.state().getAsJsonArray("users").add(user);
        }
        UserSession.token = "t-" + id;
        UserSession.userInfo = new UserInfo();
    }

    @Test
    public void bindsAMobileAfterAWrongCodeThenSetsAndChangesThePassword() throws Exception {
        qqReaderLoggedIn("2001");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        ActivitySafeBinding page = (ActivitySafeBinding) safe.getBinding();
        await(() -> page.ll.getVisibility() == View.VISIBLE);
        assertEquals("未绑定", page.tvStatusMobile.getText().toString());
        assertEquals("已绑定", page.tvStatusQq.getText().toString());
        // The password row stays hidden while no mobile is bound.
        assertEquals(View.GONE, page.clPassword.getVisibility());

        page.clMobile.performClick();
        SafeBindMobileActivity bind = open(SafeBindMobileActivity.class);
        ActivitySafeBindMobileBinding form = (ActivitySafeBindMobileBinding) bind.getBinding();
        form.etMobile.setText("13900002001");
        // requestCode returns the code the server issued. The wrong code is whichever of 1111 and
        // 2222 differs from it, so the first finish is always rejected.
        String code = requestCode(form.tvResend, "13900002001");
        form.etVerifyCode.setText(code.equals("1111") ? "2222" : "1111");
        form.tvFinish.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        form.etVerifyCode.setText(code);
        form.tvFinish.performClick();
        // After binding, the safety page still open behind shows the new mobile and an unset
        // password.
        await(bind::isFinishing);
        await(() -> "13900002001".equals(page.tvStatusMobile.getText().toString()));
        assertEquals("未设置", page.tvPassword.getText().toString());

        page.clPassword.performClick();
        SafeSetPasswordActivity set = open(SafeSetPasswordActivity.class);
        EditInputBinding password = (EditInputBinding) set.getBinding();
        password.etPassword.setText("pass2001");
        password.tvFinish.performClick();
        await(set::isFinishing);
        // Once a password exists, the row reads 修改密码 and a click opens the change screen instead
        // of the set screen.
        await(() -> "修改密码".equals(page.tvPassword.getText().toString()));

        page.clPassword.performClick();
        SafeChangePasswordActivity change = open(SafeChangePasswordActivity.class);
        assertEquals("13900002001", change.getBinding().tvMobile.getText().toString());
        // Changing the password needs a fresh code sent to the bound mobile.
        String next = requestCode(change.getBinding().tvResend, "13900002001");
        change.getBinding().etPassword.setText("next2001");
        change.getBinding().etVerifyCode.setText(next.equals("1111") ? "2222" : "1111");
        change.getBinding().tvFinish.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        change.getBinding().etVerifyCode.setText(next);
        change.getBinding().tvFinish.performClick();
        await(change::isFinishing);
        // the server signs in with the new password only
        assertEquals(400, login("13900002001", "pass2001").getCode());
        assertEquals(200, login("13900002001", "next2001").getCode());
    }

    @Test
    public void changesTheMobileUnbindsQqAndAsksToCancelTheAccount() throws Exception {
        qqReaderLoggedIn("2002");
        SafeChangeBindMobileActivity changeMobile = Robolectric.buildActivity(SafeChangeBindMobileActivity.class).setup().get();
        InputDialogBinding form = (InputDialogBinding) changeMobile.getBinding();
        form.etMobile.setText("13800000001"); // the seed reader's
        form.etVerifyCode.setText(requestCode(form.tvResend, "13800000001"));
        form.tvFinish.performClick();
        // A mobile already held by another user is refused with a toast and the screen stays open,
        // so the same form is reused with a new number.
        await(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        form.etMobile.setText("13900002002");
        form.etVerifyCode.setText(requestCode(form.tvResend, "13900002002"));
        form.tvFinish.performClick();
        await(changeMobile::isFinishing);
        assertEquals("13900002002", user("2002").get("mobile").getAsString());

        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        ActivitySafeBinding page = (ActivitySafeBinding) safe.getBinding();
        await(() -> page.ll.getVisibility() == View.VISIBLE);
        page.clQq.performClick();
        // Unbinding asks for confirmation; afterwards the server record has no qqId field at all.
        confirm();
        await(() -> "未绑定".equals(page.tvStatusQq.getText().toString()));
        assertFalse(user("2002").has("qqId"));

        page.clCancel.performClick();
        SafeCancelActivity cancel = open(SafeCancelActivity.class);
        FormInputBinding reason = (FormInputBinding) cancel.getBinding();
        reason.etContent.setText("不看了");
        reason.tvSubmit.performClick();
        // Three characters fail the eight-character minimum. No await is used, because the toast
        // is already shown when the click returns.
        assertEquals("注销原因不能少于8个字", ShadowToast.getTextOfLatestToast());
        // Ten characters, enough to pass; submitting then asks for confirmation.
        reason.etContent.setText("不再看漫画了,请注销");
        reason.tvSubmit.performClick();
        confirm();
        await(cancel::isFinishing);
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("不再看漫画了,请注销", user("2002").get("cancelReason").getAsString());
    }

    @Test
    public void editsTheProfileAndUploadsAnAvatarPickedFromTheGallery() throws Exception {
        StartTest.forgetFileProviderRoots();
        qqReaderLoggedIn("2003");
        // Fills userInfoResult with the server's record of the new user before MainActivity is
        // built.
        UserSession.userInfoResult.setValue(new UserRepository().fetchCurrentUser().blockingFirst());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every queued start, so the nextStarted call in open returns the one caused by the
        // avatar click.
        while (nextStarted() != null) {
            // the main screen's own start (its splash)
        }
        // The fourth page of the main pager is the mine tab.
        MineFragment mine = (MineFragment) ((TabPagerAdapter) main.binding.viewPager.getAdapter()).fragments.get(3);
        ((FragmentMyselfBinding) mine.binding).ivAvatar.performClick();
        SetUpEditActivity edit = open(SetUpEditActivity.class);
        ActivitySetUpEditBinding form = (ActivitySetUpEditBinding) edit.getBinding();
        assertEquals("QQ读者2003", form.etNickName.getText().toString());
        // Save stays hidden until a field changes.
        assertEquals(View.GONE, form.tvSave.getVisibility());

        // the avatar: picked from the gallery, stored by the object storage, its URL kept by the server
        File picked = new File(edit.getCacheDir(), "picked.png");
        // Three known bytes let the test compare the stored file with what was picked.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // With permissions already granted, the avatar click goes straight to the photo dialog.
        shadowOf(edit.getApplication()).grantPermissions(PermissionHelper.PERMISSIONS);
        form.ivAvatar.performClick();
        assertTrue(edit.photoPicker.dialog.isShowing());
        edit.photoPicker.dialog.view.findViewById(R.id.tv_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick request as the gallery would, returning the file's URI.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File stored = new File(URI.create(user("2003").get("thumb").getAsString()));
        // The stored path holds the user id, here 2003, under the users' headpic folder.
        assertTrue(stored.getPath().contains("/oss/qhmh/users/headpic/2/2003/"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(stored.toPath()));
        // the user is fetched again, so the new avatar is what the profile and the mine tab show
        await(() -> user("2003").get("thumb").getAsString().equals(UserSession.userInfo.getThumb()));

        form.etNickName.setText("新名字");
        assertEquals(View.VISIBLE, form.tvSave.getVisibility());
        form.tvSave.performClick();
        // Saving needs a sex, and this new reader has none yet.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        form.tvSex.performClick();
        // The girl option sets the label to 女 and, once saved, sex 2 on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl).performClick();
        assertEquals("女", form.tvSex.getText().toString());
        form.etSign.setText("爱看漫画");
        form.tvSave.performClick();
        await(edit::isFinishing);
        assertEquals("新名字", user("2003").get("username").getAsString());
        assertEquals(2, user("2003").get("sex").getAsInt());
        assertEquals("爱看漫画", user("2003").get("sign").getAsString());
        // The mine tab shows the new nickname without being reopened.
        await(() -> "新名字".contentEquals(((FragmentMyselfBinding) mine.binding).tvNackName.getText()));
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Takes the oldest queued start, asserts it targets type, and builds the activity from
        // that intent so its extras arrive.
        Intent started = nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** presses "确定" in the confirm dialog shown last */
    private static void confirm() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
    }

    private static Bean<UserInfo> login(String mobile, String password) {
        return new UserRepository().loginByPassword(mobile, password).blockingFirst();
    }

    /** asks for a code and waits for the app to have the answer: the code the server issued to mobile */
    private static String requestCode(View resend, String mobile) throws InterruptedException {
        // Counting toasts before the click lets the wait end on the toast shown with the resend
        // answer; by then the server has stored the code.
        int shown = ShadowToast.shownToastCount();
        resend.performClick();
        await(() -> ShadowToast.shownToastCount() > shown);
        return code(mobile);
    }

    /** the code the server issued to mobile, or null */
    private static String code(String mobile) {
        synchronized (server.state()) {
            JsonElement code = server.state().getAsJsonObject("smsCodes").get(mobile);
            // Codes sit in smsCodes keyed by mobile, each one an object with a code field.
            return code == null ? null : code.getAsJsonObject().get("code").getAsString();
        }
    }

    private static JsonObject user(String id) {
        synchronized (server.state()) {
            // Linear search by id; null when no user matches.
            for (JsonElement user : server.state().getAsJsonArray("users")) {
                if (id.equals(user.getAsJsonObject().get("id").getAsString())) {
                    return user.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void settingsTurnOnAutoBuyThenLogOut() throws Exception {
        qqReaderLoggedIn("2004");
        UserSession.userInfoResult.setValue(new UserRepository().fetchCurrentUser().blockingFirst());
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        ActivitySetUpBinding page = (ActivitySetUpBinding) settings.getBinding();
        assertEquals("UID:2004", page.tvUid.getText().toString());
        assertFalse(page.sAutoBuy.isChecked());
        page.sAutoBuy.setChecked(true);
        // Toggling the switch sends the change at once; the server keeps it as auto_buy 1.
        await(() -> user("2004").has("auto_buy") && user("2004").get("auto_buy").getAsInt() == 1);
        // the page then refreshes the user (my/ref_user): its answer lands before the logout's
        await(() -> UserSession.userInfo.getAuto_buy() == 1);
        page.clSafe.performClick();
        // Only the intent is checked; the safety screen is not built.
        assertEquals(SafeActivity.class.getName(), nextStarted().getComponent().getClassName());

        page.tvLogout.performClick();
        confirm();
        // Logout empties the token, finishes the settings page, drops the server-side token and
        // sets userInfo to null.
        await(() -> "".equals(UserSession.token));
        assertTrue(settings.isFinishing());
        assertFalse(user("2004").has("token"));
        assertEquals(null, UserSession.userInfo);
    }
}
