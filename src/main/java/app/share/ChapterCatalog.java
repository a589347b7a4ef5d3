/*
 * Wraps a caller-supplied CatalogAdapter in a RecyclerView inside a bottom DialogHelper popup,
 * which is built here but not shown. indexOfChapter searches the adapter's items for a chapter id.
 */
package app.share;

import android.app.Activity;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.adapter.CatalogAdapter;
import app.ui.dialog.DialogHelper;

import com.fendedex.comic.mvvm.model.bean.ChapterList;

/**
 * 阅读页的目录:从底部弹出的章节列表(CatalogAdapter,正在读的一章标红)
 */
public final class ChapterCatalog {
    private final CatalogAdapter adapter;
    public final DialogHelper popup;

    public ChapterCatalog(Activity activity, CatalogAdapter adapter) {
        this.adapter = adapter;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        this.popup = new DialogHelper(activity, list, Gravity.BOTTOM).setSize(true, false).apply();
    }

    public final CatalogAdapter getAdapter() {
        return this.adapter;
    }

    /** 章节在目录中的位置 */
    public final int indexOfChapter(String chapterId) {
        for (int i = 0; i < this.adapter.items.size(); i++) {
            // Linear scan that compares chapter ids; every item is cast to ChapterList, and
            // chapterId must be non-null because equals is called on it.
            if (chapterId.equals(((ChapterList) this.adapter.items.get(i)).getChapter_id())) {
                return i;
            }
        }
        // -1 means not found, which is also the result when the adapter has no items.
        return -1;
    }
}
