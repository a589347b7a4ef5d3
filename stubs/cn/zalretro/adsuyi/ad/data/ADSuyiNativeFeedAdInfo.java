// Stand-in for the ADSuyi ad SDK: a self-rendered native feed ad (the app lays out its title, images and media view).
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ADSuyiNativeFeedAdInfo extends ADSuyiNativeAdInfo {
    int getActionType();

    String getCtaText();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageUrlList();

    boolean hasMediaView();

    View getMediaView(ViewGroup container);

    void registerViewForInteraction(ViewGroup container, View... clickViews);
}
