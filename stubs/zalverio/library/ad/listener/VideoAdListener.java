// Stand-in for the admobile SDK: playback callbacks of a native video ad.
package zalverio.library.ad.listener;

import zalverio.library.ad.model.IAdmNativeVideoAd;

public interface VideoAdListener {
    void onVideStart(IAdmNativeVideoAd ad);

    void onVideoFinish(IAdmNativeVideoAd ad);

    void onVideoError(IAdmNativeVideoAd ad);

    void onVideoCoverLoadSuccess();

    void onVideoCoverLoadError();
}
