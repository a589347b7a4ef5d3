/*
 * RecyclerView adapter base that keeps its items in a list and hands inflating, rebinding and
 * filling a row to subclasses through a view binding. onCreateViewHolder inflates a binding only
 * to take its root, and onBindViewHolder builds a fresh binding from that view through bindView
 * before calling bindItem.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter<ItemViewHolder> {
    public Context context;
    public List<T> items;
    public OnItemClickListener<B, T> listener;

    public BaseRecyclerAdapter(@NonNull Context context, List lists, int i) {
        super();
        this.context = context;
        // When the bit with value 2 is set in i, the passed list is ignored and a new empty
        // ArrayList is used; otherwise lists is used as given, so i = 0 keeps the caller's list.
        this.items = (i & 2) != 0 ? new ArrayList<T>() : lists;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = this.inflateBinding(layoutInflater, parent, false).getRoot();
        return new ItemViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        B binding = this.bindView(holder.itemView);
        this.bindItem(binding, this.items.get(position), position);
    }

    public void setItems(@NonNull List<? extends T> list) {
        // Clears and refills the same list object, so that list must be modifiable.
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    public void addItems(@NonNull List<? extends T> list) {
        // For example, with 3 items and 2 added, rows 3 and 4 are reported as inserted.
        int lastSize = this.getItemCount();
        this.items.addAll(list);
        this.notifyItemRangeInserted(lastSize, list.size());
    }

    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }


    public abstract B inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                     boolean attachToParent);

    public abstract B bindView(@NonNull View view);

    public abstract void bindItem(B binding, T entity, int position);


    public interface OnItemClickListener<B, T> {
        void onItemClick(@NonNull View view, B binding, T item, int position);
    }
}
