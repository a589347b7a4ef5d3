// Stand-in for the admobile SDK: the app of an app-download ad (what DownloadConfirmDialog shows, where to download it) with
// the ad's tracking addresses for the download (UrlReporter).
package zalverio.library.download.task;

import java.util.List;

import zalverio.library.model.PageInfo;

public class DownloadInfo {
    private final String appName;
    private final String versionName;
    private final String developer;
    private final String permissions;
    private final String privacyUrl;
    private final String iconUrl;
    private final String packageName;
    private final String downloadUrl;
    private final List<String> impressionUrls;
    private final List<String> clickUrls;
    private final List<String> startUrls;
    private final List<String> finishUrls;
    private final List<String> installUrls;
    private PageInfo pageInfo;

    public DownloadInfo(String appName, String versionName, String developer, String permissions, String privacyUrl,
                        String iconUrl, String packageName, String downloadUrl, List<String> impressionUrls,
                        List<String> clickUrls, List<String> startUrls, List<String> finishUrls, List<String> installUrls) {
        this.appName = appName;
        this.versionName = versionName;
        this.developer = developer;
        this.permissions = permissions;
        this.privacyUrl = privacyUrl;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
        this.impressionUrls = impressionUrls;
        this.clickUrls = clickUrls;
        this.startUrls = startUrls;
        this.finishUrls = finishUrls;
        this.installUrls = installUrls;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** 广告给出的包名,可能为空 */
    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /** 点击回传的 id(替换 __CLICK_ID__),这里没有 */
    public String getClickId() {
        return null;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getStartUrls() {
        return startUrls;
    }

    public List<String> getFinishUrls() {
        return finishUrls;
    }

    public List<String> getInstallUrls() {
        return installUrls;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
