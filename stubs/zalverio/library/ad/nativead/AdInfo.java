// Stand-in for the admobile SDK's ad model: a blank placeholder ad (no text, a grey picture, no video); its exposure and
// click reports go nowhere.
package zalverio.library.ad.nativead;

import android.view.View;

import java.util.Collections;
import java.util.List;

import zalverio.library.ad.model.IAdmNativeAd;

public class AdInfo implements IAdmNativeAd {
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public List<String> getImageList() {
        return Collections.singletonList(getImageUrl());
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void readyTouch(View view) {
    }

    @Override
    public void adExposure(View view) {
    }

    @Override
    public void adClick(View view) {
    }

    @Override
    public void adClick(View view, boolean useDeeplink) {
    }

    @Override
    public int getNoticeStyle() {
        return 0;
    }

    @Override
    public String getNoticeMarkImage() {
        return "";
    }

    @Override
    public String getNoticeMarkDarkImage() {
        return "";
    }

    @Override
    public void destroy() {
    }
}
