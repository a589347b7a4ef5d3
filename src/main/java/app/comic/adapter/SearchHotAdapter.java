/*
 * Binds BannerInfo entries to hot-search rows. Each row shows a rank icon for the first six
 * positions, a Glide-loaded cover, the title and the categories joined by spaces. A tap on
 * headerLayout goes to a SearchHotClickListener built from the entry alone, so this class does not
 * route it through the adapter's item listener.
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
import app.ui.binding.ItemSearchHotBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

public final class SearchHotAdapter extends BaseRecyclerAdapter {
    public SearchHotAdapter(@NonNull Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_search_hot, parent, false);
        if (attachToRoot)
            parent.addView(view);
        return ItemSearchHotBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NonNull View view) {
        return ItemSearchHotBinding.bind(view);
    }

    /**
     * Indexed by row position: position 0 gets the first icon and position 5 the sixth; there are
     * six entries.
     */
    public final int[] iconResIds = new int[] {R.mipmap.ic_orange_001,
            R.mipmap.ic_orange_002, R.mipmap.ic_orange_003,
            R.mipmap.ic_orange_004, R.mipmap.ic_orange_005, R.mipmap.ic_orange_006};

    @Override
    public void bindItem(ViewBinding viewh, Object obj, int position) {
        ItemSearchHotBinding bindingH = ((ItemSearchHotBinding) viewh);
        final BannerInfo data = (BannerInfo) obj;
        // Rows at position 6 and beyond do not set avatarImage, so it is left as it was.
        if (position < iconResIds.length)
            bindingH.avatarImage.setImageResource(iconResIds[position]);
        GlideImageLoader.with(context).load(data.getThumb())
                .placeholder(R.mipmap.ic_default).into(bindingH.coverImage);
        bindingH.tvName.setText(data.getTitle());
        final List<String> tags = data.getCategories();
        // When the category list is null or empty, tvTag is left unchanged.
        if (tags != null && !tags.isEmpty()) {
            // Joins the categories with spaces, e.g. ["Romance", "Drama", "School"] gives "Romance
            // Drama School".
            StringBuilder categoryTextBuilder = new StringBuilder(tags.get(0));
            int size = tags.size();
            for (int tagIndex = 1; tagIndex < size; tagIndex++) {
                categoryTextBuilder.append(" ");
                categoryTextBuilder.append(tags.get(tagIndex));
            }
            bindingH.tvTag.setText(categoryTextBuilder.toString());
        }
        bindingH.headerLayout.setOnClickListener(new SearchHotClickListener(data));
    }
}
