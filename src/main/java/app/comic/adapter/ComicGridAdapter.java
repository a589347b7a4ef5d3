/*
 * Binds Comic objects to grid cells. Each cell loads its thumbnail through Glide with a
 * placeholder, shows the title and the categories joined by spaces, and shows an update badge when
 * isNew is nonzero. A tap on infoLayout goes to ComicListClickListener, which passes it on to this
 * adapter's item listener.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.ui.binding.ItemComicList3Binding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.List;

public final class ComicGridAdapter extends BaseRecyclerAdapter {
    public ComicGridAdapter(@NonNull Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_comic_list_3, parent, false);
        // The view is always inflated unattached and added by hand only when asked, so the binding
        // is built the same way in both cases.
        if (attachToRoot)
            parent.addView(view);
        return ItemComicList3Binding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NonNull View view) {
        return ItemComicList3Binding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding viewh, Object obj, int position) {
        ItemComicList3Binding bindingH = ((ItemComicList3Binding)viewh);
        final Comic comic = (Comic) obj;
        GlideImageLoader.with(context).load(comic.getvThumb())
                .placeholder(R.mipmap.ic_default).into(bindingH.coverImage);
        bindingH.tvTitle.setText(comic.getTitle());
        final List<String> tags = comic.getCategories();
        // A null or empty category list clears the tag text, so a recycled cell does not keep the
        // previous comic's categories.
        if (tags != null && !tags.isEmpty()) {
            // Joins all the categories with single spaces, e.g. ["Action", "Comedy"] gives "Action
            // Comedy"; because of String.valueOf, a null first element shows as "null".
            StringBuilder categoryTextBuilder = new StringBuilder(String.valueOf(comic.getCategories() != null ? comic.getCategories().get(0) : null));
            int size = comic.getCategories().size();
            for (int tagIndex = 1; tagIndex < size; tagIndex++) {
                categoryTextBuilder.append(" ");
                categoryTextBuilder.append((String)comic.getCategories().get(tagIndex));
            }
            bindingH.tvTag.setText(categoryTextBuilder.toString());
        } else {
            bindingH.tvTag.setText("");
        }
        // isNew is an int flag: 0 hides the badge and any other value shows it.
        bindingH.ivUpdate.setVisibility(comic.isNew() == 0 ? View.GONE : View.VISIBLE);
        // A new listener is made on each bind so that it carries this row's current comic and
        // position.
        bindingH.infoLayout.setOnClickListener(new ComicListClickListener(this, bindingH, comic, position));
    }
}
