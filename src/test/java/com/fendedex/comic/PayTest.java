/*
 * Drives the paid screens (VIP offers, wallet recharge and VIP upgrade) through their Cashier
 * against a ComicServer whose JSON state holds the users and orders. reset gives every test the
 * same config, an empty session and payment switched off. logIn writes a token, a VIP level and a
 * score of 100 into the first server user and mirrors that user in UserSession. payInCashier waits
 * for the cashier dialog and pays. Outcomes are read from the latest dialog's title, the latest
 * toast, the server user and the last entry of the server's orders array, which is the order the
 * test just placed.
 */
package com.fendedex.comic;

import static com.fendedex.comic.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickGuard;
import app.checkout.Cashier;
import app.state2.UserSession;

import com.alipay.sdk.app.PayTask;
import com.fendedex.comic.mvvm.model.bean.Config;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.fendedex.comic.mvvm.view.activity.VipUpdateActivity;
import com.fendedex.comic.mvvm.view.activity.WalletActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import comicserver.ComicServer;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashier, VIP and wallet screens against the comic-server replacement and the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Started once per class, so the orders array grows across tests, and checks read its last
     * entry or compare sizes instead of absolute counts.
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

    @Before
    public void reset() {
        UserSession.config = new Config(1, "100000000", "service_account");
        UserSession.token = "";
        UserSession.userInfo = null;
        // ClickGuard.lastClickTime is static and carries over between tests, so it is reset to
        // start every test from the same value.
        ClickGuard.lastClickTime = 0;
        // Payment is off by default; the two tests that expect a paid order switch it on, and the
        // upgrade test leaves it off to get an unpaid order.
        PayTask.userPays(false);
    }

    private static JsonObject logIn(int isvip) {
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("token", "t-pay");
        user.addProperty("isvip", isvip);
        user.addProperty("score", 100);
        // Any earlier expiry is removed, so the expiry checked after a purchase is the one that
        // purchase set.
        user.remove("vipetime");
        UserSession.token = "t-pay";
        UserSession.userInfo = new Gson().fromJson(user, UserInfo.class);
        return user;
    }

    /** picks the first pay method in the shown cashier and pays */
    private static void payInCashier(Cashier cashier) throws InterruptedException {
        // The cashier shows its dialog only after the screen's request answers, so both the dialog
        // object and its showing state are polled.
        await(() -> cashier.payDialog != null && cashier.payDialog.dialog.isShowing());
        cashier.payDialog.binding.tvPay.performClick();
    }

    private static String resultTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one is closed, so an await on a title
        // keeps polling until a result dialog appears.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(((TextView) dialog.findViewById(R.id.title)).getText());
    }

    @Test
    public void buyingAVipOfferThroughTheCashierMakesTheUserVip() throws Exception {
        JsonObject user = logIn(0);
        PayTask.userPays(true);
        // The comicId extra is carried into the order, which is why the last order's comic_id is
        // checked as 3.
        Intent intent = new Intent().putExtra("form", "minePage").putExtra("comicId", "3");
        Vip2Activity activity = Robolectric.buildActivity(Vip2Activity.class, intent).setup().get();
        await(() -> activity.adapter.getItemCount() == 3);
        activity.binding.subtitleText.performClick();
        payInCashier(activity.cashier);
        assertEquals("月卡会员", String.valueOf(activity.cashier.payDialog.binding.tvTitle.getText()));
        // Paying for the monthly offer raises isvip from 0 to 3, and the server sets the expiry to
        // today plus 30 days.
        await(() -> UserSession.userInfo.getIsvip() == 3);
        assertEquals("支付成功", resultTitle());
        assertEquals(LocalDate.now().plusDays(30).toString(), user.get("vipetime").getAsString());
        JsonArray orders = server.state().getAsJsonArray("orders");
        assertEquals("3", orders.get(orders.size() - 1).getAsJsonObject().get("comic_id").getAsString());
    }

    @Test
    public void rechargingInTheWalletAddsTheGoldAndItsBonus() throws Exception {
        JsonObject user = logIn(0);
        PayTask.userPays(true);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("100", String.valueOf(activity.binding.emptyText.getText()));
        RecyclerView list = activity.binding.itemList;
        await(() -> list.getChildCount() == 3);
        // Row 1 is the second recharge offer; starting from a score of 100, it brings the score to
        // 3400, and the user's VIP level stays 0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        payInCashier(activity.cashier);
        await(() -> "3400".contentEquals(activity.binding.emptyText.getText()));
        assertEquals(3400, user.get("score").getAsInt());
        assertEquals(0, user.get("isvip").getAsInt());
    }

    @Test
    public void anUnpaidUpgradeOrderChangesNothing() throws Exception {
        // The user is already at VIP level 3 and payment stays off, so the upgrade order is placed
        // but never paid.
        JsonObject user = logIn(3);
        VipUpdateActivity activity = Robolectric.buildActivity(VipUpdateActivity.class).setup().get();
        await(() -> activity.item != null);
        assertEquals("128", String.valueOf(activity.binding.countView.getText()));
        activity.binding.contentLayout.performClick();
        payInCashier(activity.cashier);
        await(() -> "支付未完成".equals(resultTitle()));
        JsonArray orders = server.state().getAsJsonArray("orders");
        // The unpaid order is stored with status 0, and neither the server user nor the session
        // changes its level.
        assertEquals(0, orders.get(orders.size() - 1).getAsJsonObject().get("status").getAsInt());
        assertEquals(3, user.get("isvip").getAsInt());
        assertEquals(3, UserSession.userInfo.getIsvip());
    }

    @Test
    public void aLoggedOutUserCannotOrder() throws Exception {
        // The order count is taken before the attempt, so the check below works no matter what
        // earlier tests added.
        int orders = server.state().getAsJsonArray("orders").size();
        Vip2Activity activity = Robolectric.buildActivity(Vip2Activity.class).setup().get();
        await(() -> activity.adapter.getItemCount() == 3);
        activity.binding.subtitleText.performClick();
        payInCashier(activity.cashier);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper lets any pending work run before the orders are counted, so a
        // late order would still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(orders, server.state().getAsJsonArray("orders").size());
    }
}
