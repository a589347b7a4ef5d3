// Stand-in for the admobile SDK: the answer to an ad request.
package zalverio.library.ad.listener;

import zalverio.library.ad.nativead.AdInfo;

public interface AdLoadListener {
    void onSuccess(AdInfo adInfo);

    void onFailed(String msg);
}
