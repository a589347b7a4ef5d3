/*
 * BaseAdapter built from the given context and a new empty ArrayList; the popupOwner argument is
 * not kept.
 */
package app.comic.ui;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.BaseAdapter;

public final class PopupHintView extends BaseAdapter {
    public PopupHintView(PopupOwner popupOwner, Context context) {
        super(context, new ArrayList<>());
    }
}
