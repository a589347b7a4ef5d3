// Stand-in for the ADSuyi ad SDK: base of an ad source's own splash view; its exposure and clicks are reported with its click view.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class ADSuyiWebClickView extends RelativeLayout {

    /**
     * @param platformIcon   广告源角标(子类自己加上)
     * @param clickWholeView 整个视图可点(否则只有子类设的行动按钮)
     */
    public ADSuyiWebClickView(Context context, int platformIcon, boolean clickWholeView) {
        super(context);
        setClickable(clickWholeView);
    }

    /** 上报曝光、点击时带上的视图 */
    public View getClickView() {
        return this;
    }

    public void release() {
        removeAllViews();
    }
}
