// Stand-in for the ADSuyi ad SDK: what happens to an in-app notice ad (tapped, swiped away, timed out).
package cn.zalretro.adsuyi.ad.listener;

public interface ADSuyiNoticeListener {
    /** @param useDeeplink 是否经 deeplink 打开 */
    void onClick(boolean useDeeplink);

    void onManuallyDismiss();

    void onAutoDismiss();
}
