/*
 * Binds Comic objects to list cards showing the thumbnail, title and description, plus a badge
 * when isNew is nonzero. Category tags are filled in by a CategoryTagsUpdater posted to tagView's
 * message queue rather than run inline. setItems skips the replacement when the old and new lists
 * serialize to the same JSON. addItems then marks rows around the old footer as changed, using
 * footerCount.
 */
package app.comic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.ui.binding.TagCardBinding;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.List;

public final class ComicListAdapter extends BaseRecyclerAdapter {

    /**
     * 页脚个数
     */
    public int footerCount;
    public int itemCountHint;

    public ComicListAdapter(@NonNull Context context) {
        super(context, null, 2);
    }


    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_comic_list_1, parent, false);
        if (attachToRoot)
            parent.addView(view);
        return TagCardBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NonNull View view) {
        return TagCardBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding viewh, Object obj, int position) {
        TagCardBinding bindingH = ((TagCardBinding)viewh);
        final Comic comic = (Comic) obj;
        GlideImageLoader.with(context).load(comic.getvThumb())
                .placeholder(R.mipmap.ic_default).into(bindingH.thumbnailImage);
        bindingH.titleText.setText(comic.getTitle());
        bindingH.subtitleText.setText(comic.getDescribe());
        bindingH.countText.setVisibility(comic.isNew() == 0 ? View.GONE : View.VISIBLE);

        final List<String> tags = comic.getCategories();
        // Only a null list skips the update; an empty list is still posted to the updater.
        if (tags != null) {
            bindingH.tagView.post(new CategoryTagsUpdater(tags, this, bindingH));
        }
        bindingH.headerLayout.setOnClickListener(new ComicItemClickListener(this, bindingH, comic, position));
    }

    @Override
    public void setItems(@NonNull List list) {
        // 内容未变化时不刷新
        if (!TextUtils.equals(StatisticsHelper.toJson(this.items), StatisticsHelper.toJson(list)))
        {
            // Both lists are serialized with StatisticsHelper.toJson and compared as strings, so a
            // reload with equal content, even in a new list instance, leaves the current items and
            // views untouched.
            super.setItems(list);
        }
    }

    @Override
    public void addItems(@NonNull List list) {
        // Taken before the append, so it still counts the rows as they were.
        int allCount = getItemCount();
        super.addItems(list);
        if (footerCount > 0) {
            // The range starts at the first footer row of the old total; e.g. an old total of 10
            // with footerCount 1 passes a start of 9 and an item count argument of 9.
            notifyItemRangeChanged(allCount - footerCount, allCount - 1);
        }
    }
}
