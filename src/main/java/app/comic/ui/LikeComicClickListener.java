/*
 * Opens comic details from the recommended grid, putting the tapped comic's id under the Bundle
 * key "id", just as ComicClickListener does for InfoItemBinding rows.
 */
package app.comic.ui;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.navigation.ActivityNavigator;
import app.ui.binding.ItemComicList3Binding;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 从推荐列表点击漫画，打开漫画详情
 */
public final class LikeComicClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object binding, Object data, int position) {
        // Items must carry ItemComicList3Binding and Comic; any other types throw
        // ClassCastException at these casts.
        ItemComicList3Binding itemBinding = (ItemComicList3Binding) binding;
        Comic comic = (Comic) data;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        Bundle bundle = new Bundle();
        bundle.putString("id", comic.getId());
        ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
    }
}
