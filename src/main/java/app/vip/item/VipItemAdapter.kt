/*
 * Lists VIP payment options and allows one selection at a time. setItems resets a parallel
 * selections list to all false. bindItem fills each row from its PayItem and styles the row by its
 * flag. selectItem moves the single true flag and refreshes only the old and new rows. selections
 * must match the item count, because bindItem indexes it by position.
 */
package app.vip.item

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.adapter.BaseRecyclerAdapter
import app.ui.binding.ItemVipBinding
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.PayItem

class VipItemAdapter(context: Context) :
    BaseRecyclerAdapter<ViewBinding, PayItem>(context, null, 2) {
    /**
     * Chooses between the stroke outline and the luxury background for the story_ext block. It is
     * read at bind time, so a change shows only after rows rebind.
     */
    var showStroke = true
    val selections = mutableListOf<Boolean>()
    /**
     * -1 means nothing is selected; otherwise this is the index of the only true entry in
     * selections.
     */
    var selectedPosition = -1
    var payItems: List<PayItem>? = null

    override fun setItems(items: List<PayItem>) {
        super.setItems(items)
        payItems = items
        selectedPosition = -1
        selections.clear()
        for (i in items.indices) {
            selections.add(false)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is inflated unattached and added by hand when asked, so the binding always
        // wraps the row root.
        val root = inflater.inflate(R.layout.item_vip, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }
        return ItemVipBinding.bind(root)
    }

    override fun bindView(root: View): ViewBinding {
        return ItemVipBinding.bind(root)
    }

    override fun bindItem(binding: ViewBinding, item: PayItem, position: Int) {
        val b = binding as ItemVipBinding
        b.selectIcon.setImageResource(R.drawable.circle)
        // The block shows only when the item has story_ext and some row is selected, so after the
        // first selection it appears on every row that has story_ext.
        b.freeGroup.visibility =
            if (item.story_ext != null && selectedPosition != -1) View.VISIBLE else View.GONE
        item.story_ext?.apply {
            b.tvFreeTitle.text = name
            // Removes the yuan sign from the price, ignoring case.
            b.tvFreePrice.text = price?.replace("￥", "", true)
            val msString1 = SpannableString(old_price)
            // The strikethrough covers the whole old price.
            msString1.setSpan(StrikethroughSpan(), 0, msString1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            b.tvFreeOriginal.text = msString1
            b.tvFreeSubTitle.text = des
            if (showStroke) {
                b.bgFreeDeliveryStroke.visibility = View.VISIBLE
                b.ivFreeBackground.setImageResource(R.drawable.stroke)
            } else {
                b.bgFreeDeliveryStroke.visibility = View.GONE
                b.ivFreeBackground.setImageResource(R.drawable.bg_vip_luxury_item)
            }
        }

        b.tvSvipSuggestions.text = item.center_info
        b.svipItemTitle.text = item.title
        b.tvPrice.text = item.price
        b.svipItemSubtitle.text = item.sub_title_c
        val msString = SpannableString(item.sub_title_b)
        msString.setSpan(StrikethroughSpan(), 0, msString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        b.originalPrice.text = msString
        // This throws if selections has no entry at position, for example when items are bound
        // without going through setItems.
        val isSelected = selections[position]
        if (isSelected) {
            b.selectIcon.setImageResource(R.drawable.circle_selected)
            (b.svipItemSubtitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().displayMetrics).toInt(), 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, Resources.getSystem().displayMetrics).toInt()
            )
            // Setting the same params again requests a layout pass, so the changed margins take
            // effect.
            b.svipItemSubtitle.setLayoutParams(b.svipItemSubtitle.layoutParams)
            b.svipItemSubtitle.setTextColor(context.resources.getColor(R.color.black))
        } else {
            b.selectIcon.setImageResource(R.drawable.circle)
            (b.svipItemSubtitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
            b.svipItemSubtitle.setLayoutParams(b.svipItemSubtitle.layoutParams)
            b.svipItemSubtitle.setTextColor(context.resources.getColor(R.color.text_black_60))
        }
        // position is captured at bind time. The itemCount check ignores taps on rows whose
        // position is past the end of a shorter list.
        b.selectIcon.setOnClickListener {
            if (position < itemCount) {
                selectItem(position)
            }
        }
        b.bgFreeDelivery.setOnClickListener {
            if (position < itemCount) {
                selectItem(position)
            }
        }
        b.tvItem.setOnClickListener {
            if (position < itemCount) {
                selectItem(position)
            }
        }
    }

    fun selectItem(position: Int) {
        // If row 1 is selected and row 3 is tapped, row 1 is cleared and redrawn, row 3 is set and
        // redrawn, and selectedPosition becomes 3. Tapping row 3 again does nothing.
        if (position < itemCount && position != selectedPosition) {
            if (selectedPosition >= 0) {
                selections[selectedPosition] = false
                notifyItemChanged(selectedPosition)
            }
            selections[position] = true
            notifyItemChanged(position)
            selectedPosition = position
        }
    }

    fun clearSelection() {
        // Rebuilds every flag as false from payItems and then redraws all rows, because several
        // rows may change at once.
        selectedPosition = -1
        selections.clear()
        payItems?.let {
            for (i in it.indices) {
                selections.add(false)
            }
        }

        notifyDataSetChanged()
    }

}
