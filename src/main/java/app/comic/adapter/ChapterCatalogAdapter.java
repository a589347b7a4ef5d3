/*
 * Shows a chapter list as recycler rows followed by one trailing "more" card. Every chapter
 * position gets view type 0, and the position just past the last chapter gets type 1.
 * onCreateViewHolder builds the card for type 1 itself and leaves chapter rows to the base
 * adapter, which creates them through inflateBinding and fills them through bindItem. setItems
 * keeps a selections list with one entry per chapter, and bindItem reads it to color each title.
 * Row taps go to the base adapter's listener through ChapterClickListener, and card taps go to
 * clickListener.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemViewHolder;
import app.state2.UserSession;
import app.ui.binding.CardBinding;
import app.ui.binding.CardItemBinding;

import app.util.BannerIndexUtil;
import app.image.GlideImageLoader;
import app.track.ClickTracker;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterCatalogAdapter extends BaseRecyclerAdapter<CardItemBinding, ChapterList> {
    /**
     * Callback for taps on the trailing card. It is read when the tap happens, so it can be set or
     * replaced after the card exists; while it is null a tap is only tracked.
     */
    public OnMoreClickListener clickListener;
    /**
     * One flag per chapter, indexed like items. setItems refills it with false, and bindItem
     * paints a title orange while its flag is true, so a row must be rebound before a changed flag
     * shows.
     */
    public final List<Boolean> selections = new ArrayList<>();
    public int selectedPosition = -1;

    public interface OnMoreClickListener {
        void onMoreClick(View view, CardBinding cardBinding);
    }

    public ChapterCatalogAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.adapter.BaseRecyclerAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // With 5 chapters the count is 6 and position 5 is the card, which has no chapter, so only
        // positions below the chapter count reach the base binding.
        if (i < this.items.size()) {
            super.onBindViewHolder(itemViewHolder, i);
        }
    }

    @Override // app.adapter.BaseRecyclerAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than 1 is a chapter row and is created by the base adapter.
        if (i != 1) {
            return super.onCreateViewHolder(viewGroup, i);
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_comic_details_catalog_more, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        // The more layout's root must be a CardView, or the cast throws.
        CardView cardView = (CardView) inflate;
        final CardBinding cardBinding = new CardBinding(cardView);
        Intrinsics.checkNotNullExpressionValue(cardBinding, "ItemComicDetailsCatalogT…, false\n                )");
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                OnMoreClickListener onMoreClickListener = ChapterCatalogAdapter.this.clickListener;
                if (onMoreClickListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    onMoreClickListener.onMoreClick(view, cardBinding);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(cardView, "moreBinding.root");
        return new ItemViewHolder(cardView);
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public void setItems(List<? extends ChapterList> list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        // Clearing before refilling keeps exactly one flag per new chapter, so selections.get(i)
        // in bindItem stays in range after the list changes; any earlier selection is dropped.
        this.selections.clear();
        for (ChapterList chapter : list) {
            this.selections.add(Boolean.FALSE);
        }
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public CardItemBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = BannerIndexUtil.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_comic_details_catalog, viewGroup, false);
        // Attaching to the parent happens only here, when the caller asks for it; the inflate call
        // is given false.
        if (z) {
            viewGroup.addView(inflate);
        }
        CardItemBinding bind = CardItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCatalogB…er, parent, attachToRoot)");
        return bind;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public CardItemBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardItemBinding bind = CardItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCatalogBinding.bind(view)");
        return bind;
    }

    // one extra row at the end for the "more" card
    @Override // app.adapter.BaseRecyclerAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Example: 3 chapters give positions 0 to 2 type 0 and position 3 type 1; with no chapters
        // the card is the only row.
        return i >= this.items.size() ? 1 : 0;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public void bindItem(CardItemBinding cardItemBinding, ChapterList chapterList, int i) {
        Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(chapterList, "data");
        GlideImageLoader.with(this.context).load(chapterList.getThumb()).into(cardItemBinding.thumbImage);
        // the lock is only visible for chapters with status 1 while a user is logged in
        if (chapterList.getStatus() == 1) {
            if (UserSession.userInfo != null) {
                cardItemBinding.lockImage.setVisibility(View.VISIBLE);
            } else {
                cardItemBinding.lockImage.setVisibility(View.GONE);
            }
        } else {
            cardItemBinding.lockImage.setVisibility(View.GONE);
        }
        // This purchase check runs after the status check and can hide the icon again. If is_buy
        // is 1, or the user's isvip is above 1, the icon ends up gone whatever the status.
        // Otherwise only the image is set to ic_lock, and visibility stays as the status check
        // left it. Example: status 1, logged-in user with isvip 1, not bought gives a visible
        // lock.
        if (chapterList.is_buy() != 1) {
            UserInfo userInfo = UserSession.userInfo;
            if (userInfo != null) {
                Intrinsics.checkNotNull(userInfo);
                if (userInfo.getIsvip() > 1) {
                    cardItemBinding.lockImage.setVisibility(View.GONE);
                } else {
                    cardItemBinding.lockImage.setImageResource(R.mipmap.ic_lock);
                }
            } else {
                cardItemBinding.lockImage.setImageResource(R.mipmap.ic_lock);
            }
        } else {
            cardItemBinding.lockImage.setVisibility(View.GONE);
        }
        cardItemBinding.titleText.setText(chapterList.getTitle());
        // Title color precedence: a selected row is orange. An unselected read chapter is light
        // for a user with isvip above 1; otherwise it is dark if unbought with status not 0, and
        // light in all other cases. An unread chapter is dark. Example: read, status 1, not
        // bought, no user gives dark.
        if (this.selections.get(i).booleanValue()) {
            cardItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.orange));
        } else if (chapterList.is_read() == 1) {
            UserInfo userInfo2 = UserSession.userInfo;
            if (userInfo2 != null && userInfo2.getIsvip() > 1) {
                cardItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_light));
            } else if (chapterList.is_buy() != 1 && chapterList.getStatus() != 0) {
                cardItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
            } else {
                cardItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_light));
            }
        } else {
            cardItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
        }
        // A new listener captures this row's binding, chapter and position on every bind, so a
        // recycled view reports the chapter it now shows.
        cardItemBinding.itemLayout.setOnClickListener(new ChapterClickListener(this, cardItemBinding, chapterList, i));
    }
}
