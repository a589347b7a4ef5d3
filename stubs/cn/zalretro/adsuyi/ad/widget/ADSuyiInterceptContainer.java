// Stand-in for the ADSuyi ad SDK: wraps an ad source's express view; only the views added as response views receive clicks.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ADSuyiInterceptContainer extends FrameLayout {
    private String posId;

    public ADSuyiInterceptContainer(Context context) {
        super(context);
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /** 加入可响应点击的视图 */
    public void addResponseClickView(View view) {
        if (view.getParent() == null) {
            addView(view);
        }
    }
}
