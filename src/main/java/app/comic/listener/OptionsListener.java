/*
 * Handles the search page menu's clear-history option by emptying the recent-search tag view and
 * hiding its container, working directly on the activity's binding.
 */
package app.comic.listener;

import java.util.ArrayList;

import app.share.SearchMenu;

import com.fendedex.comic.mvvm.view.activity.SearchActivity;
import android.view.View;

/**
 * 搜索页菜单：清空最近搜索的标签并收起最近搜索
 */
public final class OptionsListener implements SearchMenu.OnOptionListener {
    public final SearchActivity activity;

    public OptionsListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearHistory() {
        activity.binding.tagView.setTags(new ArrayList<>());
        activity.binding.llHistory.setVisibility(View.GONE);
    }
}
