package app.comic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ItemCashierDeskBinding;

import com.fendedex.comic.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u.p.b.j;

public final class CashierDeskAdapter extends BaseRecyclerAdapter {
   public Context mContext;
   public final List<Boolean> checkedList;
   public int selectedPosition;

   public CashierDeskAdapter(Context mContext) {
      super(mContext, null, 2);
      j.e(mContext, "mContext");
      this.mContext = mContext;
      this.checkedList = new ArrayList<>();
   }

   @Override
   public r.x.a bindView(View view) {
      j.e(view, "view");
      ItemCashierDeskBinding binding = ItemCashierDeskBinding.bind(view);
      j.d(binding, "ItemCashierDeskBinding.bind(view)");
      return binding;
   }

   @Override
   public void bindItem(r.x.a viewBinding, Object item, int position) {
      ItemCashierDeskBinding binding = (ItemCashierDeskBinding)viewBinding;
      CheckoutCounter counter = (CheckoutCounter)item;
      j.e(binding, "binding");
      j.e(counter, "checkoutCounter");
      if ((Boolean)this.checkedList.get(position)) {
         ImageView checked = binding.ivPayCheckedWx;
         j.d(checked, "binding.ivPayCheckedWx");
         checked.setVisibility(0);
      } else {
         ImageView unchecked = binding.ivPayCheckedWx;
         j.d(unchecked, "binding.ivPayCheckedWx");
         unchecked.setVisibility(4);
      }

      ImageView reduce = binding.reduce;
      j.d(reduce, "binding.reduce");
      byte visibility;
      if (j.a(counter.getType(), "7")) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      reduce.setVisibility(visibility);

      try {
         j.d(b.f.b.r1.c2(this.mContext).d(counter.getIcon()).into(binding.ivPayWx), "GlideApp.with(mContext).\u2026on).into(binding.ivPayWx)");
      } catch (Exception e) {
         e.printStackTrace();
      }

      String name = u.u.j.m(String.valueOf(counter.getName()), "\\n", "\n", false, 4);
      TextView nameView = binding.tvName;
      j.d(nameView, "binding.tvName");
      nameView.setText(name);
      binding.rootLayout.setOnClickListener(new CashierItemClickListener(this, binding, counter, position));
   }

   public final void selectPosition(int position) {
      int itemCount = this.getItemCount();
      boolean inRange = false;
      if (position >= 0 && itemCount > position) {
         inRange = true;
      }

      if (inRange) {
         int previous = this.selectedPosition;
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
   public r.x.a inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      View view = b.e.a.a.a.Q(inflater, "inflater", parent, "parent", 2131427539, parent, false);
      if (attachToRoot) {
         parent.addView(view);
      }

      ItemCashierDeskBinding binding = ItemCashierDeskBinding.bind(view);
      j.d(binding, "ItemCashierDeskBinding.i\u2026er, parent, attachToRoot)");
      return binding;
   }

   @Override
   public void setItems(List lists) {
      j.e(lists, "lists");
      super.setItems(lists);
      this.checkedList.clear();
      this.selectedPosition = -1;
      Iterator iterator = lists.iterator();

      while(iterator.hasNext()) {
         iterator.next();
         this.checkedList.add(false);
      }

   }
}
