/*
 * Renders a list of tag strings as a single-selection row. Each item has a Boolean at the same
 * index in selectedStates, and bindItem styles the text from that flag. setSelectedPosition moves
 * the selection: it clears the old flag, sets the new one and rebinds both rows. setItems resets
 * every flag to false and the selection to -1, so after each new list the selection has to be set
 * again. Taps go to CategoryTagClickListener, which only notifies the adapter's listener and never
 * changes the selection itself.
 */
package app.comic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemHomeCategoryTagBinding;

import com.fendedex.comic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public final class CategoryTagAdapter extends BaseRecyclerAdapter {
    /**
     * A value of -1 means no tag is selected; CategoryTagClickListener compares against this to
     * ignore taps on the tag already selected.
     */
    public int selectedPosition;
    /**
     * Holds one flag per item at the same index, and bindItem reads it by position, so its size
     * must match the item list.
     */
    public final List<Boolean> selectedStates;
    public final Context mContext;

    public CategoryTagAdapter(@NonNull Context mContext) {
        super(mContext, null, 2);
        this.mContext = mContext;
        this.selectedStates = new ArrayList<>();
        this.selectedPosition = -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setItems(@NonNull List list) {
        super.setItems(list);
        this.selectedStates.clear();
        // Rebuilds the flags to the new list's length, e.g. three tags give [false, false, false].
        for (int i = 0; i < list.size(); i++) {
            this.selectedStates.add(false);
        }
        this.selectedPosition = -1;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_home_category_tag, parent, false);
        if (attachToRoot)
            parent.addView(view);
        return ItemHomeCategoryTagBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NonNull View view) {
        return ItemHomeCategoryTagBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding viewh, Object obj, int position) {
        ItemHomeCategoryTagBinding bindingH = ((ItemHomeCategoryTagBinding) viewh);
        final String tag = (String) obj;
        bindingH.tv.setText(tag);

        if (selectedStates.get(position)) {
            bindingH.tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bindingH.tv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_title));
            // The icon is hidden in both branches, so a selected tag is shown only by bold type
            // and the title color.
            ImageView iv = bindingH.iv;
            iv.setVisibility(View.GONE);

        } else {
            bindingH.tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            bindingH.tv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text));
            ImageView iv = bindingH.iv;
            iv.setVisibility(View.GONE);
        }
        bindingH.layout.setOnClickListener(new CategoryTagClickListener(this, position, bindingH, tag));
    }

    //切换选中的标签
    public final void setSelectedPosition(int selectedPosition) {
        // This ignores positions at or past the item count and a repeat of the current selection;
        // a negative value passes this check and would reach selectedStates.set, so callers pass 0
        // or more. For example, moving from 1 to 3 clears flag 1, rebinds row 1, sets flag 3,
        // rebinds row 3 and stores 3.
        if (selectedPosition < getItemCount() && selectedPosition != this.selectedPosition) {
            int previousSelectedPosition = this.selectedPosition;
            if (previousSelectedPosition >= 0) {
                selectedStates.set(previousSelectedPosition, false);
                // The field still holds the old index here, so this rebinds the row being
                // deselected.
                notifyItemChanged(this.selectedPosition);
            }
            selectedStates.set(selectedPosition, true);
            notifyItemChanged(selectedPosition);
            // The field is updated last so that the notify above targets the previous row.
            this.selectedPosition = selectedPosition;
        }
    }
}
