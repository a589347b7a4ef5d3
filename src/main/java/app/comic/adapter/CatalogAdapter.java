/*
 * Lists a comic's chapters with a cover, a new marker, a lock or status icon and a title whose
 * colour reflects selection and read state. One chapter at a time is selected: selectPosition
 * moves a flag kept in selectedFlags, and setItems rebuilds those flags to match the list. The
 * previous and next chapter lookups are measured from that selection, and taps go through
 * ChapterItemClickListener.
 */
package app.comic.adapter;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.CardGroupBinding;

import app.state2.UserSession;
import app.image.GlideImageLoader;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.ChapterList;

import java.util.ArrayList;
import java.util.List;

public final class CatalogAdapter extends BaseRecyclerAdapter {

    /**
     * One flag per item, aligned by index with the base list; bindItem reads it by position, so it
     * must be rebuilt whenever the items change.
     */
    public final List<Boolean> selectedFlags = new ArrayList<>();

    /**
     * Index of the selected chapter, or -1 before any selection.
     */
    public int selectedPosition = -1;

    public CatalogAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void setItems(List lists) {
        super.setItems(lists);
        selectedFlags.clear();
        // Every chapter starts unselected, so a list of n items yields n false flags.
        for (Object ignored : lists) {
            selectedFlags.add(false);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(R.layout.item_view_catalog, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return CardGroupBinding.bind(itemView);
    }

    @Override
    public ViewBinding bindView(View view) {
        return CardGroupBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, final int position) {
        CardGroupBinding rvBinding = (CardGroupBinding) binding;
        ChapterList b = (ChapterList) data;
        GlideImageLoader.with( context).load(b.getThumb()).into(rvBinding.imageA);
        rvBinding.imageC.setVisibility(b.is_new() == 0 ? View.GONE:View.VISIBLE);
        // imageB is first shown only for status 1 chapters with a signed-in user; the purchase
        // check below can then hide it or swap its image.
        if(b.getStatus() == 1) {
            if (UserSession.userInfo != null) {
                rvBinding.imageB.setVisibility(View.VISIBLE);
            }else {
                rvBinding.imageB.setVisibility(View.GONE);
            }
        }else {
            rvBinding.imageB.setVisibility(View.GONE);
        }

        // For an unbought chapter, a VIP level above 1 hides the icon and any other user gets the
        // lock image, which is visible only if the status step made it so; a bought chapter always
        // hides it. For example, status 1, signed in, level 1 and not bought gives a visible lock.
        if (b.is_buy() != 1) { // 未购买
            if (UserSession.userInfo != null && UserSession.userInfo.getIsvip() > 1) {
                rvBinding.imageB.setVisibility(View.GONE);
            }else {
                rvBinding.imageB.setImageResource(R.drawable.lock);
            }
        }else {
            rvBinding.imageB.setVisibility(View.GONE);
        }
        rvBinding.text.setText( b.getTitle());
        if ( selectedFlags.get( position) ) {
            rvBinding.text.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        } else {
            // An unselected read chapter is dimmed to text_light for VIP level above 1, for bought
            // chapters, or for status 0 with a signed-in user; every other case, including unread
            // chapters, uses colorText_light.
            if (b.is_read() == 1) {
                if(UserSession.userInfo != null&& UserSession.userInfo.getIsvip() > 1) {
                    rvBinding.text.setTextColor(ContextCompat.getColor(context, R.color.text_light));
                } else {
                    if (b.is_buy() == 1 ||(UserSession.userInfo != null && b.getStatus() == 0)) {
                        rvBinding.text.setTextColor(ContextCompat.getColor(context, R.color.text_light));
                    } else {
                        rvBinding.text.setTextColor(ContextCompat.getColor(context, R.color.colorText_light));
                    }
                }
            }else {
                rvBinding.text.setTextColor(ContextCompat.getColor(context, R.color.colorText_light));
            }
        }
        rvBinding.layout.setOnClickListener(new ChapterItemClickListener( this, rvBinding, b, position));
    }

    public final void selectPosition(int position) {
        // Positions out of range are ignored, and the current selection stays as it is.
        if ( position >= 0 && position < getItemCount() ) {
            // The old row is cleared and redrawn so that only one flag is ever true.
            if ( selectedPosition >= 0 ) {
                selectedFlags.set( selectedPosition, false );
                notifyItemChanged( selectedPosition );
            }
            // Selecting also marks the chapter read in the model, so its colour reflects that once
            // it is deselected.
            selectedFlags.set( position, true );
            ((ChapterList) items.get( position)).set_read( 1 );
            notifyItemChanged( position );
            selectedPosition = position;
        }
    }

    /** 正在读的一章(选中项)的上一章,没有时为 null */
    public final ChapterList getPreviousChapter() {
        // Both index 0 and the unselected -1 fail the greater-than-zero test and give null.
        return selectedPosition > 0 ? (ChapterList) items.get(selectedPosition - 1) : null;
    }

    /** 正在读的一章(选中项)的下一章,没有时为 null */
    public final ChapterList getNextChapter() {
        // With 5 items and selection 4, index 5 fails the count check and null is returned; a
        // selection of -1 also gives null.
        return selectedPosition >= 0 && selectedPosition + 1 < getItemCount() ? (ChapterList) items.get(selectedPosition + 1) : null;
    }
}
