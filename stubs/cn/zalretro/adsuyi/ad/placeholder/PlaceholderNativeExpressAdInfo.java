// Stand-in for the ADSuyi ad SDK: a native express ad whose view is a blank grey placeholder (no video).
package cn.zalretro.adsuyi.ad.placeholder;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class PlaceholderNativeExpressAdInfo extends PlaceholderAdInfo implements ADSuyiNativeExpressAdInfo {
    private final ADSuyiNativeAdListener listener;
    private final ADSuyiAdSize adSize;
    private View adView;
    private boolean exposed;

    public PlaceholderNativeExpressAdInfo(ADSuyiNativeAdListener listener, ADSuyiAdSize adSize) {
        this.listener = listener;
        this.adSize = adSize;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    /** 占位广告不是视频,没有视频回调 */
    @Override
    public void setVideoListener(ADSuyiNativeVideoListener videoListener) {
    }

    /** 占位视图:宽取请求尺寸(0 则铺满容器),高取请求尺寸(0 则按 16:9,宽也未知时 180dp) */
    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        if (adView == null) {
            int width = adSize != null && adSize.getWidth() > 0 ? adSize.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = adSize != null && adSize.getHeight() > 0 ? adSize.getHeight()
                    : width > 0 ? width * 9 / 16 : (int) (180 * container.getResources().getDisplayMetrics().density);
            adView = ADSuyiViewUtil.newPlaceholderView(container.getContext());
            adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        return adView;
    }

    /** 渲染即展示:第一次渲染时回调曝光 */
    @Override
    public void render(ViewGroup container) {
        if (!exposed && !isReleased()) {
            exposed = true;
            listener.onAdExpose(this);
        }
    }
}
