package app.comic.adapter;

import android.content.Context;

import app.adapter.BaseAdapter;

public final class PlaceholderAdapter extends BaseAdapter {

    public PlaceholderAdapter(Context context) {
        super(context);
    }
}
