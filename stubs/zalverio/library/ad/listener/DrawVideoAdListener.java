// Stand-in for the admobile SDK: playback callbacks of a vertical (draw) video ad.
package zalverio.library.ad.listener;

import zalverio.library.ad.model.IAdmNativeDrawAd;

public interface DrawVideoAdListener {
    void onVideStart(IAdmNativeDrawAd ad);

    void onVideoFinish(IAdmNativeDrawAd ad);

    void onVideoError(IAdmNativeDrawAd ad);
}
