/*
 * Wraps a DialogHelper around the default dialog layout. The constructor sets the text, wires both
 * buttons and shows the dialog, so callers set onConfirm or the button labels after construction.
 */
package app.comic.core.mvvm.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import app.track.ClickTracker
import app.ui.binding.DialogDefaultBinding
import app.ui.dialog.DialogHelper
import com.fendedex.comic.R

/**
 * 确认弹窗:创建即显示 message,点"确定"关闭并执行 onConfirm,点"取消"只关闭
 */
class ConfirmDialog(context: Context, message: String) {
    private val binding = DialogDefaultBinding.bind(LayoutInflater.from(context).inflate(R.layout.include_dialog_default, null, false))
    private val dialog = DialogHelper(context, binding.root, Gravity.CENTER).apply()

    /** 点"确定"时执行 */
    @JvmField
    var onConfirm: (() -> Unit)? = null

    init {
        binding.tvContent.text = message
        binding.bConfirm.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            // Dismisses before running onConfirm, so the callback runs with this dialog already
            // closed.
            dialog.dismiss()
            onConfirm?.invoke()
        }
        binding.bCancel.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            dialog.dismiss()
        }
        // Shown from init, so every construction displays the dialog; show exists to display it
        // again with new labels.
        dialog.show()
    }

    /**
     * Same effect as assigning onConfirm directly.
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    /** 按钮文字,null 时保留"取消""确定" */
    fun show(cancel: String?, confirm: String?) {
        // A null label keeps whatever text the button already has.
        cancel?.let { binding.bCancel.text = it }
        confirm?.let { binding.bConfirm.text = it }
        dialog.show()
    }
}
