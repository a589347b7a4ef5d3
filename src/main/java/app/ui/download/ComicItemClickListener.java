/*
 * Opens the comic details screen for a tapped comic in a list by passing the comic's id in a
 * Bundle to ActivityNavigator.
 */
package app.ui.download;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.navigation.ActivityNavigator;
import app.ui.binding.InfoItemBinding;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

public final class ComicItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<InfoItemBinding, Comic> {
    @Override
    public void onItemClick(View view, InfoItemBinding binding, Comic data, int position) {
        Bundle bundle = new Bundle();
        // The details screen reads the comic from the "id" key, so the key name must match on both
        // sides.
        bundle.putString("id", data.getId());
        ActivityNavigator.INSTANCE.startActivity(ComicDetailsActivity.class, bundle);
    }
}
