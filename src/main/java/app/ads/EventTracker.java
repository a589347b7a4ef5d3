/*
 * Builds analytics events for blind-box clicks and exposures, ad exposures, page shows, privacy
 * mode and payments, and sends each through AppLog.onEventV3 after
 * StatisticsHelper.addCommonParams has added its shared fields to the JSON. Every tracker first
 * turns its arguments into an ordered map, which becomes the JSON body. trackClick, trackShow and
 * trackPrivacyMode go through reportEvent, while trackAdShow, trackPageShow and trackPay repeat
 * the same three steps inline. All methods are static and keep no state, so they can be called in
 * any order.
 */
package app.ads;

import com.bytedance.applog.AppLog;

import com.fendedex.comic.mvvm.model.bean.PayItem;

import app.util.StatisticsHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


import org.json.JSONObject;

/** 埋点工具,统一各业务事件/广告/弹窗的 JSON 上报 */
public final class EventTracker {

    /** 通用事件上报(StatisticsHelper 补充 JSON 参数 + onEventV3) */
    public static final void reportEvent(String eventName, LinkedHashMap<String, String> data) {
        // Wrapping the map in a JSONObject keeps its entries, and the common parameters are added
        // to that same object before sending, so the event carries both the caller's fields and
        // the shared ones.
        JSONObject jsonObject = new JSONObject(data);
        StatisticsHelper.addCommonParams(jsonObject);
        AppLog.onEventV3(eventName, jsonObject);
    }

    /** 盲盒/开盒组件点击 */
    public static final void trackClick(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Each recognised key is stored under its own name with the caller's value, e.g.
        // trackClick("openAnotherOne", "1") sends blindBoxClick with {"openAnotherOne":"1"}; an
        // unknown key adds nothing.
        switch (key) {
            case "comitNoteClick":
                linkedHashMap.put("comitNoteClick", value);
                break;
            case "openAnotherOne":
                linkedHashMap.put("openAnotherOne", value);
                break;
            case "payErrorWatchAdClick":
                linkedHashMap.put("payErrorWatchAdClick", value);
                break;
            case "receiverNowClick":
                linkedHashMap.put("receiverNowClick", value);
                break;
            case "watchAdOpenBoxClick":
                linkedHashMap.put("watchAdOpenBoxClick", value);
                break;
            case "createNoteClick":
                linkedHashMap.put("createNoteClick", value);
                break;
            case "payOneMoneyClick":
                linkedHashMap.put("payOneMoneyClick", value);
                break;
            case "findNoteClick":
                linkedHashMap.put("findNoteClick", value);
                break;
        }
        // Every call, matched or not, is reported under the single event name blindBoxClick, so an
        // unknown key still sends an event with only the common parameters.
        reportEvent("blindBoxClick", linkedHashMap);
    }

    /** 盲盒页面/弹窗曝光 */
    public static final void trackShow(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Same scheme as trackClick but reported as blindBoxShow: a known key maps to the caller's
        // value, and an unknown key yields an event with no specific field.
        switch (key) {
            case "createNoteShow":
                linkedHashMap.put("createNoteShow", value);
                break;
            case "createNoteSexDialogShow":
                linkedHashMap.put("createNoteSexDialogShow", value);
                break;
            case "blindBoxShow":
                linkedHashMap.put("blindBoxShow", value);
                break;
            case "noteDetailShow":
                linkedHashMap.put("noteDetailShow", value);
                break;
            case "openBoxDialogShow":
                linkedHashMap.put("openBoxDialogShow", value);
                break;
            case "payErrorDialogShow":
                linkedHashMap.put("payErrorDialogShow", value);
                break;
            case "createNoteSuccessDialogShow":
                linkedHashMap.put("createNoteSuccessDialogShow", value);
                break;
            case "findNoteSuccessDialogShow":
                linkedHashMap.put("findNoteSuccessDialogShow", value);
                break;
        }
        reportEvent("blindBoxShow", linkedHashMap);
    }

    /** 广告曝光 */
    public static final void trackAdShow(String adLocation) {
        Intrinsics.checkNotNullParameter(adLocation, "adLocation");
        Map linkedHashMap = new LinkedHashMap();
        // For a known location the entry's key and value are both the location string, e.g.
        // "readFeedAd" becomes {"readFeedAd":"readFeedAd"}; any other location is still sent as
        // KsAdShow with no specific field.
        switch (adLocation) {
            case "VipInstertitialAd":
                linkedHashMap.put("VipInstertitialAd", adLocation);
                break;
            case "readVideoAdByUnlock":
                linkedHashMap.put("readVideoAdByUnlock", adLocation);
                break;
            case "readFeedAd":
                linkedHashMap.put("readFeedAd", adLocation);
                break;
            case "shelfInstertitialAd":
                linkedHashMap.put("shelfInstertitialAd", adLocation);
                break;
            case "comicDetialInstertitialAd":
                linkedHashMap.put("comicDetialInstertitialAd", adLocation);
                break;
            case "hotInstertitialAd":
                linkedHashMap.put("hotInstertitialAd", adLocation);
                break;
            case "freeVideoAd":
                linkedHashMap.put("freeVideoAd", adLocation);
                break;
            case "launcherAd":
                linkedHashMap.put("launcherAd", adLocation);
                break;
            case "readBannerAd":
                linkedHashMap.put("readBannerAd", adLocation);
                break;
            case "recommendInstertitialAd":
                linkedHashMap.put("recommendInstertitialAd", adLocation);
                break;
            case "bookStoreInstertitialAd":
                linkedHashMap.put("bookStoreInstertitialAd", adLocation);
                break;
        }
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        StatisticsHelper.addCommonParams(jsonObject);
        AppLog.onEventV3("KsAdShow", jsonObject);
    }

    /** 页面/弹窗曝光 */
    public static final void trackPageShow(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        Map linkedHashMap = new LinkedHashMap();
        // Values are fixed per page and not taken from the caller. Most pages record
        // "showSuccess", while quitPopShow and delayCoupon record "quitPopShow", paySuccess
        // records "vipUnionSuccess" and couponShow records "newCoupon"; an unknown page sends
        // PageShow with no specific field.
        switch (page) {
            case "quitPopShow":
                linkedHashMap.put("quitPopShow", "quitPopShow");
                break;
            case "onLineServiceShow":
                linkedHashMap.put("onLineServiceShow", "showSuccess");
                break;
            case "recommendShow":
                linkedHashMap.put("recommendShow", "showSuccess");
                break;
            case "ageShow":
                linkedHashMap.put("ageShow", "showSuccess");
                break;
            case "vipUnionShow":
                linkedHashMap.put("vipUnionShow", "showSuccess");
                break;
            case "delayCoupon":
                linkedHashMap.put("delayCoupon", "quitPopShow");
                break;
            case "vipPayShow":
                linkedHashMap.put("vipPayShow", "showSuccess");
                break;
            case "specialEventShow":
                linkedHashMap.put("specialEventShow", "showSuccess");
                break;
            case "paySuccess":
                linkedHashMap.put("paySuccess", "vipUnionSuccess");
                break;
            case "couponShow":
                linkedHashMap.put("couponShow", "newCoupon");
                break;
            case "bookStoreShow":
                linkedHashMap.put("bookStoreShow", "showSuccess");
                break;
            case "hotShow":
                linkedHashMap.put("hotShow", "showSuccess");
                break;
            case "VIPShow":
                linkedHashMap.put("VIPShow", "");
                break;
            case "launcherShow":
                linkedHashMap.put("launcherShow", "showSuccess");
                break;
        }
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        StatisticsHelper.addCommonParams(jsonObject);
        AppLog.onEventV3("PageShow", jsonObject);
    }

    /** privacyMode 模式上报 */
    public static final void trackPrivacyMode(String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Shares the PageShow event name with trackPageShow but is told apart by the privacyMode
        // key, whose value is the page name passed in.
        linkedHashMap.put("privacyMode", pageName);
        reportEvent("PageShow", linkedHashMap);
    }

    /** 支付埋点 */
    public static final void trackPay(PayItem payItem, String payPosition, String bookId, String payPlatform) {
        // Only payItem is handled as nullable: when it is null no product fields or pack_price are
        // written, and the position, book id and platform are added regardless.
        Map linkedHashMap = new LinkedHashMap();
        if (payItem != null) {
            // Type 1 records the title as a gold purchase. Every other type counts as VIP, where a
            // story_ext with a non-null name replaces the title with the fixed label lifeBookVip.
            if (payItem.getType() == 1) {
                linkedHashMap.put("pay_gold", payItem.getTitle());
            } else {
                PayItem.storyExt story_ext = payItem.getStory_ext();
                if ((story_ext != null ? story_ext.getName() : null) == null) {
                    linkedHashMap.put("pay_vip", payItem.getTitle());
                } else {
                    linkedHashMap.put("pay_vip", "lifeBookVip");
                }
            }
            linkedHashMap.put("pack_price", payItem.getPrice());
        }
        // areEqual compares null-safely, so only the exact position comicDownGold is stored under
        // goldpayPositon; every other position, null included, goes under pay_positon.
        if (Intrinsics.areEqual(payPosition, "comicDownGold")) {
            linkedHashMap.put("goldpayPositon", payPosition);
        } else {
            linkedHashMap.put("pay_positon", payPosition);
        }
        linkedHashMap.put("book_id", bookId);
        linkedHashMap.put("pay_platform", payPlatform);
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        StatisticsHelper.addCommonParams(jsonObject);
        AppLog.onEventV3("pay", jsonObject);
    }
}
