/*
 * Adapter over a list that starts empty; clear empties that list and tells attached views to
 * redraw.
 */
package app.comic.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.BaseAdapter;

public final class PlaceholderAdapter extends BaseAdapter {

    public PlaceholderAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    /** 清空所有项 */
    public void clear() {
        getLists().clear();
        notifyDataSetChanged();
    }
}
