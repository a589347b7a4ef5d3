/*
 * Turns a list of tag strings into styled tag items and gives them to the card's tag view. It runs
 * as a Runnable so it can execute later, after layout. If the adapter's itemCountHint is still 0,
 * it first stores the tag view's measured width there, where the adapter can read it.
 */
package app.comic.adapter;

import android.view.ViewGroup;

import app.model.TextItem;
import app.ui.binding.TagCardBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class CategoryTagsUpdater implements Runnable {
    public final ComicListAdapter adapter;
    public final TagCardBinding binding;
    public final List tags;

    @Override
    public final void run() {
        ComicListAdapter adapter = this.adapter;
        // Zero means no width has been recorded yet; a width that is itself 0 leaves the field at
        // 0 for the next run.
        if (adapter.itemCountHint == 0) {
            ViewGroup tag = this.binding.tagView;
            Intrinsics.checkNotNullExpressionValue(tag, "binding.tag");
            adapter.itemCountHint = tag.getWidth();
        }
        List list = this.tags;
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each string becomes one item in list order, with the text color stored in position
            // and the background drawable in count.
            TextItem textItem = new TextItem((String) list.get(i));
            textItem.position = ContextCompat.getColor(this.adapter.context, R.color.text_light);
            textItem.count = R.drawable.bg_tag_3;
            arrayList.add(textItem);
        }
        this.binding.tagView.setTags(arrayList);
    }

    public CategoryTagsUpdater(List tags, ComicListAdapter adapter, TagCardBinding binding) {
        this.tags = tags;
        this.adapter = adapter;
        this.binding = binding;
    }
}
