/*
 * Item click handler that opens ComicDetailsActivity for the clicked comic. It passes the comic's
 * id under the "id" key of the extras Bundle.
 */
package app.comic.ui;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.InfoItemBinding;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ComicItemClick implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object binding, Object data, int i) {
        // The adapter must pass an InfoItemBinding and a Comic. Any other types make these casts
        // throw ClassCastException before the null checks run.
        InfoItemBinding infoItemBinding = (InfoItemBinding) binding;
        Comic comic = (Comic) data;
        Intrinsics.checkNotNullParameter(infoItemBinding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        Bundle bundle = new Bundle();
        bundle.putString("id", comic.getId());
        ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
        ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
    }
}
