/*
 * Holds app-wide session state in static fields that other classes read and write directly. For
 * example, AuthInterceptor builds request headers from them, and ActivityLifecycleTracker uses
 * them to decide on a splash relaunch. The setters on INSTANCE only assign to these statics, so a
 * value set through a setter or by direct assignment is seen by every reader at once.
 */
package app.state2;

import app.adapter.ActiveLiveData;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.fendedex.comic.mvvm.model.bean.AdConfig;
import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.Config;
import com.fendedex.comic.mvvm.model.bean.PayItem;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用相关的一些公用的、通用的变量
 */
public final class UserSession {
    public static ActiveLiveData<Bean<UserInfo>> userInfoResult = new ActiveLiveData<>();
    public static String account = "";
    /**
     * AuthInterceptor calls toString on this field, so it must stay non-null, and it starts as an
     * empty string.
     */
    public static String token = "";
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static String inviteCode = "";
    public static String sessionKey = "";
    /**
     * This is null until it is assigned, and AuthInterceptor then sends the text "null",
     * URL-encoded.
     */
    public static String city;
    public static String province;
    public static String ossEndpoint = "http://oss-cn-shanghai.aliyuncs.com";
    public static String ossBucket = "qhmh";
    public static int retryCount;
    public static int loadingCount;
    public static List<String> searchHistory = new ArrayList<>();
    public static List<PayItem> payItems;
    public static String userAgreementUrl = "https://api.comics.example/user_agreement.html";
    public static String privacyAgreementUrl = "https://api.comics.example/privacy_agreement.html";
    public static String disclaimerUrl = "https://api.comics.example/disclaimer.html";
    public static String rechargeAgreementUrl = "https://api.comics.example/recharge_agreement.html";
    public static String umTrackUrl = "https://at.umtrack.com/TRACK_ID";
    public static String customerServiceUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams={%22peerId%22:%22YOUR_PEER_ID%22}";
    public static String guestToken;
    /**
     * AuthInterceptor sends this through String.valueOf, so a null value goes out as "null".
     */
    public static String casualToken;
    public static String firstLaunchKey = "firstData";
    public static Config config = new Config(1, "100000000", "service_account");
    /**
     * Holds chapter detail results by string key for the life of the process.
     */
    public static HashMap<String, Bean<ChapterDetails>> chapterDetailsCache = new HashMap<>();
    public static boolean isAdShowing = false;
    public static AD ad;
    /** 广告配置(阅读页的章节内广告位等),未取到时不展示 */
    public static AdConfig adConfig = new AdConfig();
    public static int payMode;
    public static List<ChapterList> chapterList;
    public static int currentPage;
    public static int pageIndex;
    /**
     * An empty value lets ActivityLifecycleTracker start the splash activity on a return from the
     * background, while a non-empty value stops it.
     */
    public static String adId = "";
    public static int currentPageInit = 1;
    public static boolean vipChecked = false;
    /**
     * When this is true, the next return from the background skips the splash check once and
     * resets it to false.
     */
    public static boolean skipNextSplash = false;
    public static String uid = "";
    /** 屏幕宽高(像素),应用启动时记录 */
    public static int screenWidth;
    public static int screenHeight;
    public static String vipTimeKey = "vipTime";
    public static int recommendAb;
    /** 章节详情请求的 hide 参数(0:不隐藏) */
    public static int tokenType = 0;
    /** 从桌面快捷方式启动时的快捷方式 id,普通启动为 "" */
    public static String launchType = "";

    /**
     * This single shared instance carries the setters, while the fields themselves stay static.
     */
    public static final UserSession INSTANCE = new UserSession();

    public static UserInfo userInfo;
    public static long timestamp;

    /**
     * Each setter assigns its argument directly with no checks, so passing null to setToken would
     * make AuthInterceptor's toString call throw.
     */
    public final void setAccount(String s) {
        account = s;
    }

    public final void setUid(String s) {
        uid = s;
    }

    public final void setLaunchType(String s) {
        launchType = s;
    }

    public final void setToken(String s) {
        token = s;
    }

    public final void setSessionKey(String s) {
        sessionKey = s;
    }

    public final void setAdId(String s) {
        adId = s;
    }
}
