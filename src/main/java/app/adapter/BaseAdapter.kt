/*
 * Holds a list of BaseItemHolder items for a RecyclerView and uses each item's layoutId both as
 * its view type and as the layout resource to inflate, so one adapter can show rows of different
 * layouts. On bind, the item at the holder's position receives the adapter's context, a binding
 * built from the row view and the holder itself, and then builds its own view through initView.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter(var context: Context, var lists: MutableList<BaseItemHolder<*,*>> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open fun addItem(data: BaseItemHolder<*,*>) {
        lists.add(data)
        // This runs after the add, so itemCount - 1 is the new item's index; with 3 items already
        // present, position 3 is reported.
        notifyItemInserted(itemCount - 1)
    }

    fun addItems(lists: List<BaseItemHolder<*,*>> ) {
        // An empty list takes the full-refresh path through setItems instead of a range insert.
        if (this.lists.size == 0) {
            setItems(lists)
        } else {
            val startIndex = this.lists.size
            this.lists.addAll(lists)
            notifyItemRangeInserted(startIndex, lists.size)
        }
    }

    fun setItems(lists: List<BaseItemHolder<*,*>>) {
        this.lists.clear()
        this.lists.addAll(lists)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items that share a layoutId share a view type, so RecyclerView reuses holders only
        // between rows with the same layout.
        return lists[position].layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(viewType, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run viewHolder@{
            (lists[adapterPosition] as BaseItemHolder<*, ViewBinding>).run {
                this.context = this@BaseAdapter.context
                this.binding = createBinding(itemView)
                this.holder = this@viewHolder
                initView()
            }
        }
    }
}
