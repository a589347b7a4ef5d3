// Stand-in for the admobile SDK: a vertical (draw) video ad that the SDK renders (NativeDrawAd, in the tree); interface only.
package zalverio.library.ad.model;

import android.content.Context;
import android.view.View;

import zalverio.library.ad.listener.DrawVideoAdListener;

public interface IAdmNativeDrawAd extends IAdmNativeAd {
    View getAdView(Context context);

    View getAdView(Context context, boolean autoplay);

    /** 广告视图可见时播放,不可见时暂停 */
    void checkPlayVideo(boolean visible);

    void registerVideoListener(DrawVideoAdListener listener);

    String getVideoCacheUrl();
}
