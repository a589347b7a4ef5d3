/*
 * Turns a tapped ad or banner into navigation, choosing the target screen from its dump type and
 * putting the IDs that screen reads into a Bundle before launching it through ActivityNavigator.
 * Ads go through a login-type gate first; a user who fails it is sent to LoginRouter instead.
 * Banners skip that gate and pass no location or comic ID to the wallet and VIP screens. openAd
 * and openAdFrom are shorthands that fill the missing location and comic ID with empty strings.
 * Dump types not listed in a switch do nothing.
 */
package app.ads;

import android.os.Bundle;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.activity.PrivacyModeActivity;
import com.fendedex.comic.mvvm.view.activity.Vip2Activity;
import com.fendedex.comic.mvvm.view.activity.VipUpdateActivity;
import com.fendedex.comic.mvvm.view.activity.WalletActivity;
import com.fendedex.comic.mvvm.view.activity.WebViewActivity;

import app.navigation.ActivityNavigator;
import app.state2.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class AdNavigator {

    public static final void openAd(AD ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        openAdFrom(ad, "");
    }

    public static final void openAdFrom(AD ad, String location) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(location, "location");
        dispatchAd(ad, location, "");
    }

    /**
     * location becomes the "form" extra for the wallet and VIP screens, and comicId travels with
     * it. Any dump type other than 1–5, 7 or 8 (for example 6) returns without navigating.
     */
    public static final void dispatchAd(AD ad, String location, String comicId) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(location, "location");
        // loginType 1: logged in only, 2: logged out only, 3: anyone
        if ((ad.getLoginType() == 1 && UserSession.userInfo != null) ||
                (ad.getLoginType() == 2 && UserSession.userInfo == null) ||
                ad.getLoginType() == 3) {
            switch (ad.getDumpType()) {
                case 1:
                    android.os.Bundle bundle = new android.os.Bundle();
                    // The details screen reads the comic under the key "id", while the reader in
                    // case 2 uses "comicId" plus "chapterId".
                    bundle.putString("id", ad.getBookId());
                    ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
                    return;
                case 2:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("comicId", ad.getBookId());
                    bundle1.putString("chapterId", ad.getChapterId());
                    ActivityNavigator.startActivity(ComicReadActivityV2.class, bundle1);
                    return;
                case 3:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", ad.getName());
                    bundle2.putString("url", ad.getH5());
                    ActivityNavigator.startActivity(WebViewActivity.class, bundle2);
                    return;
                case 4:
                    // The wallet and VIP cases go through the shared helpers so the screen
                    // receives the source location and comic ID.
                    openWallet(location, comicId);
                    return;
                case 5:
                    openVip2(location, comicId);
                    return;
                case 7:
                    Bundle bundle3 = new Bundle();
                    // The privacy screen always gets form "1", whatever location the caller
                    // passed.
                    bundle3.putString("form", "1");
                    ActivityNavigator.startActivity(PrivacyModeActivity.class, bundle3);
                    return;
                case 8:
                    final Bundle bundle4 = new Bundle();
                    bundle4.putString("form", location);
                    ActivityNavigator.startActivity(VipUpdateActivity.class);
                    return;
            }
        } else {
            // Reached when the login type does not match the session, for example type 1 with no
            // user, or any type other than 1–3. No ad screen is opened.
            new LoginRouter(ActivityNavigator.currentActivity());
        }
    }

    /**
     * Uses the same dump-type numbering as dispatchAd for 1–5. The banner's own title and H5 URL
     * fields feed the web view.
     */
    public static final void openBanner(BannerInfo bannerInfo) {
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        switch (bannerInfo.getDumpType()) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("id", bannerInfo.getBookId());
                ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
                return;
            case 2:
                Bundle bundle1 = new Bundle();
                bundle1.putString("comicId", bannerInfo.getBookId());
                bundle1.putString("chapterId", bannerInfo.getChapterId());
                ActivityNavigator.startActivity(ComicReadActivityV2.class, bundle1);
                return;
            case 3:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", bannerInfo.getTitle());
                bundle2.putString("url", bannerInfo.getH5Url());
                ActivityNavigator.startActivity(WebViewActivity.class, bundle2);
                return;
            case 4:
                ActivityNavigator.startActivity(WalletActivity.class);
                return;
            case 5:
                ActivityNavigator.startActivity(Vip2Activity.class);
                return;
            default:
        }
    }

    /**
     * The "form" extra tells the VIP screen where the user came from; dispatchAd passes the ad's
     * location here.
     */
    public static final void openVip2(String form, String comicId) {
        Bundle bundle = new Bundle();
        bundle.putString("form", form);
        bundle.putString("comicId", comicId);
        ActivityNavigator.startActivity(Vip2Activity.class, bundle);
    }

    /**
     * Same extras as openVip2, sent to the wallet screen.
     */
    public static final void openWallet(String form, String comicId) {
        final Bundle bundle = new Bundle();
        bundle.putString("form", form);
        bundle.putString("comicId", comicId);
        ActivityNavigator.startActivity(WalletActivity.class, bundle);
    }
}
