/*
 * Click handler for the home comic list. It opens ComicDetailsActivity with the clicked comic's id
 * and records that id in a shared Ref cell.
 */
package app.comic.ui;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.TagCardBinding;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.view.activity.ComicDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeItemClick implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Cell shared with the fragment that created this listener. After a click it holds the last
     * clicked comic's id as a String.
     */
    public final Ref.ObjectRef clickedId;

    public HomeItemClick(Ref.ObjectRef clickedId) {
        this.clickedId = clickedId;
    }

    @Override
    public void onItemClick(View view, Object binding, Object data, int i) {
        // The adapter must supply a TagCardBinding and a Comic, or these casts throw
        // ClassCastException.
        TagCardBinding tagCardBinding = (TagCardBinding) binding;
        Comic comic = (Comic) data;
        Intrinsics.checkNotNullParameter(tagCardBinding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        String previousId = (String) this.clickedId.element;
        Bundle bundle = new Bundle();
        // String.valueOf stores a null id as the text "null", while the Bundle below receives the
        // raw value.
        this.clickedId.element = String.valueOf(comic.getId());
        bundle.putString("id", comic.getId());
        ActivityNavigator activityNavigator = ActivityNavigator.INSTANCE;
        ActivityNavigator.startActivity(ComicDetailsActivity.class, bundle);
        String currentId = (String) this.clickedId.element;
    }
}
