// Stand-in for the Kuaishou ad SDK: a self-rendered ad (material plus click registration); KsAdSDK's stand-in fills requests with a blank one.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {
    /** 互动类型:下载 */
    int INTERACTION_TYPE_DOWNLOAD = 1;
    /** 素材类型:视频 */
    int MATERIAL_TYPE_VIDEO = 1;

    int getInteractionType();

    int getMaterialType();

    String getAppName();

    String getAdDescription();

    String getActionDescription();

    String getAppIconUrl();

    List<KsImage> getImageList();

    View getVideoView(Context context, boolean soundEnable);

    void setDownloadListener(KsAppDownloadListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
