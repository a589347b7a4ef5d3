// Stand-in for the admobile SDK's ad client: no network (the admobile ad server is issue "Ads, part 2"); every request is
// answered on the main thread with a blank placeholder AdInfo made on the device.
package zalverio.library.ad;

import android.os.Handler;
import android.os.Looper;

import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.nativead.AdInfo;

public class PlaceholderAdClient implements IAdmobileAdClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loadAd(boolean oneTimeShowAd, String type, AdLoadListener adLoadListener) {
        handler.post(() -> adLoadListener.onSuccess(new AdInfo()));
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
