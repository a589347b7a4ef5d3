/*
 * Binds recommendation entries, each a BannerInfo, into list cards with a thumbnail loaded by
 * Glide, a title, a description and category tags, and connects the card header to
 * RecommendListClickListener. addItems appends through the base adapter. When removedCount is
 * positive, it also sends a change notification starting before the old end of the list.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.model.TextItem;
import app.ui.binding.TagCardBinding;
import app.util.BannerIndexUtil;

import com.fendedex.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class RecommendListAdapter extends BaseRecyclerAdapter {
    public int removedCount;

    public RecommendListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void addItems(List items) {
        Intrinsics.checkNotNullParameter(items, "lists");
        // The count is taken before appending, so the notified range is measured from the old end.
        int itemCount = getItemCount();
        super.addItems(items);
        int removed = this.removedCount;
        if (removed > 0) {
            // Example: 10 rows before adding and removedCount 2 give start 8, and the call
            // receives (8, 9).
            int start = itemCount - removed;
            notifyItemRangeChanged(start, itemCount - 1);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflation never attaches; attachToRoot only decides the manual addView, so both paths
        // bind the same view.
        View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_comic_list_1, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        TagCardBinding bind = TagCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.in…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TagCardBinding bind = TagCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        TagCardBinding binding = (TagCardBinding) viewBinding;
        BannerInfo info = (BannerInfo) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(info, "data");
        GlideImageLoader.with(this.context).load(info.getThumb()).placeholder(R.mipmap.ic_placeholder_cover).into(binding.thumbnailImage);
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(info.getTitle());
        TextView tvDesc = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
        tvDesc.setText(info.getDesc());
        List<String> categories = info.getCategories();
        // With null categories the tag view is not updated, so a recycled card keeps the tags it
        // showed last.
        if (categories != null) {
            ArrayList arrayList = new ArrayList();
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                // Each category becomes one tag in list order, with the tag text color in position
                // and the bg_tag_3 background in count.
                TextItem textItem = new TextItem(categories.get(i));
                textItem.position = ContextCompat.getColor(this.context, R.color.color_tag_text);
                textItem.count = R.drawable.bg_tag_3;
                arrayList.add(textItem);
            }
            binding.tagView.setTags(arrayList);
        }
        // The listener captures this row's info and position at bind time.
        binding.headerLayout.setOnClickListener(new RecommendListClickListener(this, binding, info, position));
    }
}
