/*
 * RecyclerView that sets a default 10dp space and attaches one SpaceItemDecoration built from
 * itself. space and spanCount are public fields, so they can be changed after construction.
 */
package com.fendedex.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.view.helper.SpaceItemDecoration;

/**
 * 在首行上方和末行下方留出间隔的 RecyclerView（间隔由 {@link SpaceItemDecoration} 添加）。
 */
public final class SpaceRecyclerView extends RecyclerView {
    /** 首行上方、末行下方的间隔（px）。 */
    public int space;
    /** 每行的列数；为 0 时由 SpaceItemDecoration 按 LayoutManager 计算。 */
    public int spanCount;

    public SpaceRecyclerView(Context context) {
        this(context, null);
    }

    public SpaceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp in pixels, truncated. At density 2.75 this gives 27.
        this.space = (int) (10 * context.getResources().getDisplayMetrics().density);
        addItemDecoration(new SpaceItemDecoration(this));
    }
}
