/*
 * Shows Comic items as shelf cells with a thumbnail, title, update badge and categories joined by
 * spaces. In edit mode each cell also shows a check icon. checkedStates holds one flag per item:
 * addItems grows it and setItems rebuilds it. ShelfCollectionClickListener flips a flag and
 * rebinds the row in edit mode; otherwise it opens the comic. Setting editMode does not rebind any
 * rows here, so the caller has to refresh the list for the change to show.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.image.GlideImageLoader;
import app.ui.binding.ItemShelfCollectionBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

public final class ShelfCollectionAdapter extends BaseRecyclerAdapter {
    public ShelfCollectionAdapter(@NonNull Context context) {
        super(context, null, 2);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_shelf_collection, parent, false);
        if (attachToRoot)
            parent.addView(view);
        return ItemShelfCollectionBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NonNull View view) {
        return ItemShelfCollectionBinding.bind(view);
    }

    /**
     * Read on every bind and every tap; changing it does not refresh rows by itself.
     */
    public boolean editMode;
    /**
     * Holds one flag per item at the same index; bindItem reads it by position, and the click
     * listener toggles it.
     */
    public List<Boolean> checkedStates = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void addItems(@NonNull List items) {
        // The flags are appended before super.addItems, so the list is already long enough if the
        // base class binds new rows during the append.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        super.addItems(items);
    }

    @Override
    public void setItems(@NonNull List items) {
        super.setItems(items);
        // Replacing the items clears every check, since all flags start at false.
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    @Override
    public void bindItem(ViewBinding viewh, Object obj, int position) {
        ItemShelfCollectionBinding bindingH = ((ItemShelfCollectionBinding) viewh);
        final Comic comic = (Comic) obj;
        GlideImageLoader.with(context).load(comic.getvThumb())
                .placeholder(R.mipmap.ic_default).into(bindingH.iv);
        bindingH.tvTitle.setText(comic.getTitle());
        bindingH.ivUpdate.setVisibility(comic.isNew() == 0 ? View.GONE : View.VISIBLE);

        final List<String> tags = comic.getCategories();
        // When there are categories, they are joined with single spaces, e.g. ["Action", "Comedy"]
        // gives "Action Comedy"; otherwise tvTag is left as it was.
        if (tags != null && !tags.isEmpty()) {
            StringBuilder categoryTextBuilder = new StringBuilder(String.valueOf(comic.getCategories() != null ? comic.getCategories().get(0) : null));
            int size = comic.getCategories().size();
            for (int tagIndex = 1; tagIndex < size; tagIndex++) {
                categoryTextBuilder.append(" ");
                categoryTextBuilder.append((String)comic.getCategories().get(tagIndex));
            }
            bindingH.tvTag.setText(categoryTextBuilder.toString());
        }

        //编辑状态会改变对象的状态
        if (editMode) {
            // ivCheck is shown only in edit mode.
            ImageView iv = bindingH.ivCheck;
            iv.setVisibility(View.VISIBLE);
        } else {
            ImageView iv = bindingH.ivCheck;
            iv.setVisibility(View.GONE);
        }
        // The check icon and the overlay v follow the flag in both modes, so turning on edit mode
        // shows the right state at once. Checked shows ic_checked and the overlay; unchecked shows
        // ic_uncheck and hides the overlay.
        if (checkedStates.get(position)) {
            bindingH.ivCheck.setImageResource(R.mipmap.ic_checked);
            View v = bindingH.v;
            v.setVisibility(View.VISIBLE);
        } else {
            bindingH.ivCheck.setImageResource(R.mipmap.ic_uncheck);
            View v = bindingH.v;
            v.setVisibility(View.GONE);
        }
        // Each bind makes a listener that carries this row's comic, binding and position.
        bindingH.footerLayout.setOnClickListener(new ShelfCollectionClickListener(this, comic, bindingH, position));
    }
}
