/*
 * Shows payment-channel rows in a list and keeps track of which single row is checked. checkedList
 * holds one flag per item and is rebuilt whenever setItems replaces the data. selectPosition flips
 * flags and redraws the old and new rows. bindItem reads each row's flag and installs a
 * CashierItemClickListener that passes the click on to the adapter's listener. setItems must run
 * before any row is bound, because bindItem indexes checkedList by position.
 */
package app.comic.adapter;

import app.image.GlideImageLoader;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

import app.util.BannerIndexUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemCashierDeskBinding;

import com.fendedex.comic.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class CashierDeskAdapter extends BaseRecyclerAdapter {
   public Context mContext;
   /**
    * One flag per item, in item order; after selectPosition only the flag at selectedPosition is
    * true.
    */
   public final List<Boolean> checkedList;
   public int selectedPosition;

   public CashierDeskAdapter(Context mContext) {
      super(mContext, null, 2);
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.mContext = mContext;
      this.checkedList = new ArrayList<>();
   }

   @Override
   public ViewBinding bindView(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ItemCashierDeskBinding binding = ItemCashierDeskBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemCashierDeskBinding.bind(view)");
      return binding;
   }

   @Override
   public void bindItem(ViewBinding viewBinding, Object item, int position) {
      ItemCashierDeskBinding binding = (ItemCashierDeskBinding)viewBinding;
      CheckoutCounter counter = (CheckoutCounter)item;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(counter, "checkoutCounter");
      // Unchecked rows use INVISIBLE, so the tick keeps its space in the layout.
      if ((Boolean)this.checkedList.get(position)) {
         binding.ivPayCheckedWx.setVisibility(View.VISIBLE);
      } else {
         binding.ivPayCheckedWx.setVisibility(View.INVISIBLE);
      }

      ImageView reduce = binding.reduce;
      Intrinsics.checkNotNullExpressionValue(reduce, "binding.reduce");
      byte visibility;
      // The reduce mark shows only for counters whose type is the string "7"; any other type,
      // including null, removes it with GONE.
      if (Intrinsics.areEqual(counter.getType(), "7")) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      reduce.setVisibility(visibility);

      try {
         Intrinsics.checkNotNullExpressionValue(GlideImageLoader.with(this.mContext).load(counter.getIcon()).into(binding.ivPayWx), "GlideApp.with(mContext).\u2026on).into(binding.ivPayWx)");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Turns each two-character backslash-n sequence in the name into a real line break, so
      // "Pay\nNow" shows on two lines; a null name shows as "null".
      String name = StringsKt.replace(String.valueOf(counter.getName()), "\\n", "\n", false);
      binding.tvName.setText(name);
      // The listener captures this bind's position, so a click reports the row index as of its
      // last bind.
      binding.rootLayout.setOnClickListener(new CashierItemClickListener(this, binding, counter, position));
   }

   public final void selectPosition(int position) {
      int itemCount = this.getItemCount();
      boolean inRange = false;
      // Out-of-range positions are ignored; with 3 items, both selectPosition(3) and
      // selectPosition(-1) change nothing.
      if (position >= 0 && itemCount > position) {
         inRange = true;
      }

      if (inRange) {
         int previous = this.selectedPosition;
         // With -1 there is no old flag to clear. Example: with 0 selected, selectPosition(2)
         // gives flags [false, false, true] and redraws rows 0 and 2.
         if (previous >= 0) {
            this.checkedList.set(previous, false);
            this.notifyItemChanged(this.selectedPosition);
         }

         this.checkedList.set(position, true);
         this.notifyItemChanged(position);
         this.selectedPosition = position;
      }

   }

   @Override
   public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      // Passes false for attaching, then adds the view to the parent here only when attachToRoot
      // is true.
      View view = BannerIndexUtil.inflate(inflater, "inflater", parent, "parent", R.layout.item_cashier_desk, parent, false);
      if (attachToRoot) {
         parent.addView(view);
      }

      ItemCashierDeskBinding binding = ItemCashierDeskBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemCashierDeskBinding.i\u2026er, parent, attachToRoot)");
      return binding;
   }

   @Override
   public void setItems(List lists) {
      Intrinsics.checkNotNullParameter(lists, "lists");
      super.setItems(lists);
      // New items all start unchecked and the selection goes back to -1, so an old index can't
      // point into the new list.
      this.checkedList.clear();
      this.selectedPosition = -1;
      Iterator iterator = lists.iterator();

      while(iterator.hasNext()) {
         iterator.next();
         this.checkedList.add(false);
      }

   }
}
