// Stand-in for the admobile SDK (its ad model is not in the tree): a native ad from the admobile ad server; interface only, no ad is requested.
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

    void destroy();
}
