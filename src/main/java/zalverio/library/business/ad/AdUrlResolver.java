/*
 * Maps an ad type and two flags to a request URL. Startup, banner and information each choose from
 * four URLs through pickUrl. Notice and the three video types each use one configured URL,
 * whatever the flags.
 */
package zalverio.library.business.ad;

import zalverio.library.config.AdmAdConfig;
import zalverio.library.server.ServerUrls;

/**
 * @description: 根据类型和参数决定使用哪个URL
 */

public class AdUrlResolver {

    public static String resolveUrl(boolean oneTimeShowAd, boolean useSsp, String type) {
        if ("STARTUP".equals(type)) return startupUrl(oneTimeShowAd, useSsp);
        if ("BANNER".equals(type)) return bannerUrl(oneTimeShowAd, useSsp);
        if ("INFORMATION".equals(type)) return informationUrl(oneTimeShowAd, useSsp);
        if ("INNER_NOTICE".equals(type)) return ServerUrls.adNoticeUrl;
        // Reward, full-screen and draw video share one URL. The flags set in AdClientImpl are what
        // tell them apart.
        if ("REWARD_VIDEO".equals(type) || "FULL_SCREEN_VIDEO".equals(type) || "DRAW_VIDEO".equals(type)) return ServerUrls.adVodUrl;
        // An unknown or null type gives an empty string, not null.
        return "";
    }

    private static String bannerUrl(boolean oneTimeShowAd, boolean useSsp) {
        return pickUrl(oneTimeShowAd, useSsp,
                "https://sspapi.adserver.example/ad/reward/banner", ServerUrls.sspBannerUrl,
                "http://ax.adserver.example/public/getCommonBannerAd.shtml", ServerUrls.adBannerUrl);
    }

    private static String informationUrl(boolean oneTimeShowAd, boolean useSsp) {
        return pickUrl(oneTimeShowAd, useSsp,
                "https://sspapi.adserver.example/ad/reward/flow", ServerUrls.sspFlowUrl,
                "http://ax.adserver.example/public/getCommonInformationAd.shtml", ServerUrls.adFlowUrl);
    }

    private static String startupUrl(boolean oneTimeShowAd, boolean useSsp) {
        return pickUrl(oneTimeShowAd, useSsp,
                "https://sspapi.adserver.example/ad/reward/startup", ServerUrls.sspStartupUrl,
                "http://ax.adserver.example/public/getCommonStartUpAd.shtml", ServerUrls.adStartupUrl);
    }

    private static String pickUrl(boolean oneTimeShowAd, boolean useSsp,
                                  String releaseSspUrl, String debugSspUrl,
                                  String releaseAdUrl, String debugAdUrl) {
        // oneTimeShowAd wins over useSsp, which wins over the config's turn value. For example,
        // with both flags false, a turn of 1 picks the fixed ad URL and any other turn picks the
        // ServerUrls one.
        if (oneTimeShowAd) return releaseSspUrl;
        if (useSsp) return debugSspUrl;
        return AdmAdConfig.getInstance().getTurn() == 1 ? releaseAdUrl : debugAdUrl;
    }
}
