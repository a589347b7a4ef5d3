/*
 * Creates a BaseAdapter for the shelf that starts with a new, empty item list.
 */
package app.comic.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.adapter.BaseAdapter;

import java.util.ArrayList;

public final class ShelfBaseAdapter extends BaseAdapter {
    public ShelfBaseAdapter(Fragment host, Context context) {
        super(context, new ArrayList<>());
    }
}
