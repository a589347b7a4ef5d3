// Stand-in for the admobile SDK (its ad model is not in the tree): a native ad from the admobile ad server (here the placeholder AdInfo).
package zalverio.library.ad.model;

import android.view.View;

import java.util.List;

public interface IAdmNativeAd {
    String getTitle();

    String getContent();

    String getImageUrl();

    String getIconUrl();

    List<String> getImageList();

    String getButtonText();

    /** 素材类型,2 为图文 */
    int getMaterialType();

    boolean isVideo();

    /** 让视图记录按下/抬起坐标,点击上报时带上 */
    void readyTouch(View view);

    void adExposure(View view);

    void adClick(View view);

    /** @param useDeeplink 经 deeplink 打开 */
    void adClick(View view, boolean useDeeplink);

    /** 应用内通知的样式 */
    int getNoticeStyle();

    /** 应用内通知上的广告标识图(浅色、深色模式) */
    String getNoticeMarkImage();

    String getNoticeMarkDarkImage();

    void destroy();
}
