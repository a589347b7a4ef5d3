/*
 * Shows purchase options in a RecyclerView with single-choice selection. setItems keeps a second
 * reference to the list in items2 and rebuilds selectedStates with one false per item, so the two
 * stay the same length. selectItem turns one entry on and the previous one off, then requests a
 * rebind of both rows. bindItem fills the texts, applies the selected or normal style from
 * selectedStates, posts a PayItemWidthUpdater to size the card after layout, and sends taps to
 * ReadVipPayClickListener.
 */
package app.comic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.OrderItemBinding;
import app.util.BannerIndexUtil;

import com.fendedex.comic.mvvm.model.bean.PayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class PayItemAdapter extends BaseRecyclerAdapter {
    public List<PayItem> items2;
    /**
     * -1 means nothing is selected; selectItem replaces it with the chosen index.
     */
    public int selectedPosition = -1;
    /**
     * Runs parallel to the item list: index i holds whether item i is selected, and bindItem reads
     * it by position.
     */
    public final List<Boolean> selectedStates = new ArrayList();

    public PayItemAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "lists");
        List<PayItem> lists = items;
        super.setItems(lists);
        this.items2 = lists;
        // Clearing first discards the states built for any earlier list; selectedPosition is not
        // changed here.
        this.selectedStates.clear();
        // One unselected state per item
        Iterator it = lists.iterator();
        while (it.hasNext()) {
            it.next();
            this.selectedStates.add(false);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_read_vip_v3, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        OrderItemBinding bind = OrderItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipV3Binding.inf…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        OrderItemBinding bind = OrderItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipV3Binding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        OrderItemBinding binding = (OrderItemBinding) viewBinding;
        PayItem item = (PayItem) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "data");
        // Posting to the divider defers the width calculation until the view has been laid out,
        // and the Runnable runs on the UI thread.
        binding.divider.post(new PayItemWidthUpdater(this, binding, position));
        TextView statusText = binding.statusText;
        Intrinsics.checkNotNullExpressionValue(statusText, "binding.tvSvipSuggestions");
        statusText.setText(item.getCenter_info());
        TextView tvSvipSuggestions = binding.statusText;
        Intrinsics.checkNotNullExpressionValue(tvSvipSuggestions, "binding.tvSvipSuggestions");
        String center_info = item.getCenter_info();
        // Hides the suggestion text (GONE) when center_info is null or empty and shows it
        // otherwise.
        tvSvipSuggestions.setVisibility((center_info == null || center_info.length() == 0 ? 1 : 0) != 0 ? 8 : 0);
        TextView countText = binding.countText;
        Intrinsics.checkNotNullExpressionValue(countText, "binding.svipItemTitle");
        countText.setText(item.getTitle());
        TextView timeText = binding.timeText;
        Intrinsics.checkNotNullExpressionValue(timeText, "binding.tvPrice");
        timeText.setText(item.getPrice());
        TextView priceText = binding.priceText;
        Intrinsics.checkNotNullExpressionValue(priceText, "binding.svipItemSubtitle");
        priceText.setText(item.getSub_title_c());
        String sub_title_b = item.getSub_title_b();
        // The whole sub_title_b string is shown struck through in titleText.
        SpannableString spannableString = new SpannableString(sub_title_b);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 18);
        TextView titleText = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, "binding.originalPrice");
        titleText.setText(spannableString);
        // Selection changes only the card background and the price text color; the price
        // background is the same in both branches.
        if (this.selectedStates.get(position).booleanValue()) {
            binding.divider.setBackgroundResource(R.drawable.bg_pay_item_selected);
            binding.priceText.setBackgroundResource(R.drawable.bg_pay_price);
            binding.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.color_price_selected));
        } else {
            binding.divider.setBackgroundResource(R.drawable.bg_pay_item_normal);
            binding.priceText.setBackgroundResource(R.drawable.bg_pay_price);
            binding.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.color_333));
        }
        binding.divider.setOnClickListener(new ReadVipPayClickListener(this, binding, item, position));
    }

    /**
     * Acts only when position is below the item count and differs from the current selection.
     * Example: with item 1 selected, selectItem(2) sets state 1 to false and rebinds row 1, sets
     * state 2 to true and rebinds row 2, then records 2. A second selectItem(2) does nothing.
     */
    public final void selectItem(int position) {
        if (position < getItemCount() && position != this.selectedPosition) {
            int previous = this.selectedPosition;
            if (previous >= 0) {
                this.selectedStates.set(previous, false);
                notifyItemChanged(this.selectedPosition);
            }
            this.selectedStates.set(position, true);
            notifyItemChanged(position);
            this.selectedPosition = position;
        }
    }
}
