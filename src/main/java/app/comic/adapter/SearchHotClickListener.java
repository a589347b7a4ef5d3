/*
 * Click handler for a hot search entry: it logs the click, then opens ComicDetailsActivity for
 * that entry's comic.
 */
package app.comic.adapter;

import android.os.Bundle;
import android.view.View;

import app.navigation.ActivityNavigator;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

/**
 * 热门搜索的漫画：打开它的详情
 */
public final class SearchHotClickListener implements View.OnClickListener {
    public final BannerInfo data;

    public SearchHotClickListener(BannerInfo data) {
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Bundle bundle = new Bundle();
        // The book id from BannerInfo is passed under the key "id".
        bundle.putString("id", data.getBookId());
        ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
    }
}
