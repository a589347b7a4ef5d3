/*
 * Ad callback for the native ad placed between chapter images. onReceive hands the ad object to
 * ChapterImageAdapter.nativeAdInfo. Failure and close both hide this item's infoLayout, and every
 * other event is ignored.
 */
package app.comic.adapter;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import app.ads.AdState.AdCallback;
import app.ui.binding.CoverItemBinding;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import android.view.View;

/**
 * 章节图片之间的信息流广告: 收到广告时记在 adapter 上,失败或关闭时收起广告位
 */
public final class CoverAdListener implements AdCallback<ADSuyiNativeAdInfo> {
    public final ChapterImageAdapter adapter;
    public final CoverItemBinding binding;

    public CoverAdListener(ChapterImageAdapter adapter, CoverItemBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onReceive(AdGroup<ADSuyiNativeAdInfo> group) {
        // Only stores the ad; nothing in this method shows it or binds it to the item.
        this.adapter.nativeAdInfo = group.getAdObject();
    }

    @Override
    public void onAdFailed(String message) {
        // Failure and a user close are handled the same way: the slot is set to GONE, so it takes
        // no space in the list.
        this.binding.infoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClose() {
        this.binding.infoLayout.setVisibility(View.GONE);
    }

    /**
     * The remaining callbacks are empty, so these events leave the slot as it is.
     */
    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onNotice(String message) {
    }

    @Override
    public void onExpose() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) {
    }

    @Override
    public void onErrorWithGroup(String message, AdGroup<ADSuyiNativeAdInfo> group) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
