/*
 * Single method, loadAds, that takes one string, the same shape as the argument of
 * PopupService.fetchAds.
 */
package app.contract;

public interface NicknameCallback {
    void loadAds(String str);
}
