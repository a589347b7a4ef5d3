package app.comic.ui;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.BaseAdapter;

public final class ShelfBaseAdapter extends BaseAdapter {
    public ShelfBaseAdapter(AdapterHost host, Context context) {
        super(context, new ArrayList<>());
    }
}
