// Stand-in for the admobile SDK's ad model (not in the tree), as AdParser fills it from the ad server's answer. Its show and
// click are reported through the SDK's reporters in the tree (AdBusinessTracker -> TrackingReporter); a click opens the ad:
// its deeplink (ClickTracker), else the download of its app after DownloadConfirmDialog asks, else its landing page
// (AdDetailActivity).
package zalverio.library.ad.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zalverio.library.activity.AdDetailActivity;
import zalverio.library.ad.model.IAdmNativeAd;
import zalverio.library.business.ad.tracker.AdBusinessTracker;
import zalverio.library.download.DownloadInfoCache;
import zalverio.library.download.task.DownloadInfo;
import zalverio.library.download.task.DownloadTask;
import zalverio.library.info.ClickTracker;
import zalverio.library.model.PageInfo;
import zalverio.library.widget.dialog.DownloadConfirmDialog;

public class AdInfo implements IAdmNativeAd {
    protected AdBusinessTracker tracker;
    private final String key;
    private final String title;
    private final String content;
    private final String imageUrl;
    private final List<String> clickUrls;
    private final List<String> impressionUrls;
    private String landingPageUrl;
    private String deeplink;
    private String videoUrl;
    /** 下载类广告的应用与其上报地址,不是下载类为 null */
    private DownloadInfo downloadInfo;
    private boolean exposed;
    private boolean openReported;
    private boolean delayedReportPosted;
    /** 点击的按下/抬起坐标,下载上报时替换地址里的宏 */
    private final PageInfo pageInfo = new PageInfo();

    public AdInfo(String key, String pre, List<String> ad_clk_urls, List<String> ad_show_urls, String title, String content,
                  List<String> show_urls, List<String> m_urls, List<String> sh_urls, List<String> c_m_urls, String img,
                  List<String> ept_s2s_urls, List<String> mediaMonitors, boolean isFromMemoryCache, String unitId,
                  String adinstance, int unitType, List<String> show0Urls) {
        this.key = key;
        this.title = title;
        this.content = content;
        this.imageUrl = img;
        this.clickUrls = ad_clk_urls == null ? new ArrayList<>() : ad_clk_urls;
        this.impressionUrls = ad_show_urls == null ? new ArrayList<>() : ad_show_urls;
        this.tracker = createTracker();
    }

    /** 上报用的追踪器,视频、激励视频广告各有自己的 */
    public AdBusinessTracker createTracker() {
        return new AdBusinessTracker();
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getIconUrl() {
        return imageUrl;
    }

    public List<String> getImageUrls() {
        return TextUtils.isEmpty(imageUrl) ? Collections.emptyList() : Collections.singletonList(imageUrl);
    }

    @Override
    public List<String> getImageList() {
        return getImageUrls();
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    /** deeplink 打开后上报的地址(广告服务器的回答里没有) */
    public List<String> getOpenTrackUrls() {
        return Collections.emptyList();
    }

    /** deeplink 打开 getDelaySeconds 秒后上报的地址(广告服务器的回答里没有) */
    public List<String> getDelayedTrackUrls() {
        return Collections.emptyList();
    }

    public int getDelaySeconds() {
        return 0;
    }

    public boolean isOpenReported() {
        return openReported;
    }

    public void setOpenReported(boolean openReported) {
        this.openReported = openReported;
    }

    public boolean isDelayedReportPosted() {
        return delayedReportPosted;
    }

    public void setDelayedReportPosted(boolean delayedReportPosted) {
        this.delayedReportPosted = delayedReportPosted;
    }

    public boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void readyTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pageInfo.downX = (int) event.getX();
                pageInfo.downY = (int) event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                pageInfo.upX = (int) event.getX();
                pageInfo.upY = (int) event.getY();
            }
            return false;
        });
    }

    /** 曝光只上报一次 */
    @Override
    public void adExposure(View view) {
        if (!exposed) {
            exposed = true;
            tracker.reportImpression(impressionUrls);
        }
    }

    @Override
    public void adClick(View view) {
        adClick(view, true);
    }

    @Override
    public void adClick(View view, boolean useDeeplink) {
        ClickTracker clicks = ClickTracker.getInstance();
        clicks.registerAd(this);
        tracker.reportClick(clickUrls);
        Context context = view.getContext();
        if (useDeeplink && !TextUtils.isEmpty(deeplink) && clicks.isClickAllowed()
                && clicks.openLandingPage(context, deeplink, key)) {
            clicks.scheduleReport(key);
        } else if (downloadInfo != null) {
            downloadInfo.setPageInfo(pageInfo);
            DownloadInfoCache.getInstance().put(downloadInfo.getDownloadUrl(), downloadInfo);
            DownloadConfirmDialog dialog = new DownloadConfirmDialog(context, new DownloadConfirmDialog.DownloadConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    new DownloadTask(context.getApplicationContext(), downloadInfo).start();
                }
            });
            dialog.bindData(downloadInfo.getIconUrl(), downloadInfo.getAppName(), downloadInfo.getVersionName(),
                    downloadInfo.getDeveloper(), downloadInfo.getPermissions(), downloadInfo.getPrivacyUrl());
            dialog.show();
        } else if (!TextUtils.isEmpty(landingPageUrl)) {
            AdDetailActivity.start(context, landingPageUrl, key);
        }
    }

    @Override
    public int getNoticeStyle() {
        return 0;
    }

    @Override
    public String getNoticeMarkImage() {
        return "";
    }

    @Override
    public String getNoticeMarkDarkImage() {
        return "";
    }

    @Override
    public void destroy() {
    }
}
