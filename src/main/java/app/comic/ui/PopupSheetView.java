/*
 * BaseAdapter built from the given context and a new empty ArrayList; the popupOwner argument is
 * not kept.
 */
package app.comic.ui;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.BaseAdapter;

public final class PopupSheetView extends BaseAdapter {
    public PopupSheetView(PopupOwner popupOwner, Context context) {
        super(context, new ArrayList<>());
    }
}
