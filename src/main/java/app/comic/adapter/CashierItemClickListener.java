/*
 * Click handler for one cashier row. It keeps the binding, counter and position captured at bind
 * time, records the click with ClickTracker, then passes all of them to the adapter's item
 * listener.
 */
package app.comic.adapter;

import app.track.ClickTracker;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemCashierDeskBinding;

import com.fendedex.comic.mvvm.model.bean.CheckoutCounter;

public final class CashierItemClickListener implements View.OnClickListener {
   public final CashierDeskAdapter adapter;
   public final ItemCashierDeskBinding binding;
   public final CheckoutCounter counter;
   public final int position;

   public CashierItemClickListener(CashierDeskAdapter adapter, ItemCashierDeskBinding binding, CheckoutCounter counter, int position) {
      this.adapter = adapter;
      this.binding = binding;
      this.counter = counter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ClickTracker.trackViewOnClick(view);
      BaseRecyclerAdapter.OnItemClickListener<ItemCashierDeskBinding, CheckoutCounter> listener = this.adapter.listener;
      // When the adapter has no listener set, the click is only tracked.
      if (listener != null) {
         listener.onItemClick(view, this.binding, this.counter, this.position);
      }

   }
}
