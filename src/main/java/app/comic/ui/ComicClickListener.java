/*
 * Opens the comic details screen for a tapped list item, passing the comic's id in a Bundle under
 * the key "id".
 */
package app.comic.ui;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.navigation.ActivityNavigator;
import app.ui.binding.InfoItemBinding;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击漫画后打开漫画详情
 */
public final class ComicClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object binding, Object data, int position) {
        // These casts fix the item types this listener accepts; any other binding or data type
        // throws ClassCastException before the null checks run.
        InfoItemBinding itemBinding = (InfoItemBinding) binding;
        Comic comic = (Comic) data;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        Bundle bundle = new Bundle();
        String id = comic.getId();
        bundle.putString("id", id);
        ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
    }
}
