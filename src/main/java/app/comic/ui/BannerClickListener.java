/*
 * Routes each banner tap to ad navigation, using a list that is shared with the banner.
 */
package app.comic.ui;

import android.view.View;

import app.ads.AdNavigator;

import com.fendedex.comic.mvvm.model.bean.AD;
import com.shulin.tools.widget.banner.Banner;

import java.util.List;

/**
 * Banner click listener.
 */
public final class BannerClickListener implements Banner.OnItemClickListener {
    public final List list;

    public BannerClickListener(List list) {
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Position i indexes the list directly, so the list must hold AD objects in the same order
        // as the banner pages.
        AdNavigator.openAd((AD) list.get(i));
    }
}
