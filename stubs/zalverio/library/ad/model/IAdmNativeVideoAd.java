// Stand-in for the admobile SDK: a native video ad from the admobile ad server; interface only.
package zalverio.library.ad.model;

import android.content.Context;
import android.view.View;

import zalverio.library.ad.listener.VideoAdListener;

public interface IAdmNativeVideoAd extends IAdmNativeAd {
    View getAdView(Context context);

    View getAdView(Context context, boolean autoPlay);

    void registerVideoListener(VideoAdListener listener);
}
