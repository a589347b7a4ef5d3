/*
 * Listens to scrolling on a profile screen's NestedScrollView, with behaviour chosen by kind. Kind
 * 0 fades a top bar in and the fl layer out as the user scrolls toward the header, and changes the
 * status bar flags once the fade is complete. Kind 1 passes the header's bottom edge and the
 * scroll offset to the fragment's callback. Any other kind throws on the first scroll event.
 */
package app.comic.ui

import android.os.Build
import android.view.View
import androidx.core.widget.NestedScrollView
import app.adapter.BaseActivity

class ScrollAlphaListener(private val kind: Int, private val target: Any) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            0 -> {
                val fragment = target as ProfileFragment
                val top = fragment.binding.bgUserContent.top
                val context = fragment.activity!!
                // Distance until the header reaches the status bar; the status bar height is -1 when unknown
                val scrollHeight =
                    top - (context.resources.getIdentifier("status_bar_height", "dimen", "android")
                        .let { resourceId ->
                            if (resourceId > 0) context.resources.getDimensionPixelSize(
                                resourceId
                            ) else -1
                        })
                // For example, a header top of 600 and a status bar of 60 give 540, so scrollY 270
                // gives alpha 0.5. Values above 1 are clamped.
                var alpha = scrollY * 1.0f / scrollHeight
                if (alpha > 1) {
                    alpha = 1f
                }
                fragment.binding.flTopBlack.alpha = alpha
                fragment.binding.fl.alpha = 1 - alpha
                // The flags change only at full opacity. A non-fullscreen activity gets light
                // status bar icons with its layout drawn behind the bar, and a fullscreen one gets
                // a stable fullscreen layout.
                if (alpha == 1f) {
                    if (!(fragment.activity as BaseActivity<*>).fullScreen) {
                        fragment.activity!!.apply {
                            // These flags are applied only on API 23 and above, where
                            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is available.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            }
                        }
                    } else if ((fragment.activity as BaseActivity<*>).fullScreen) {
                        fragment.activity!!.apply {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as ProfileFragment
                // height + top gives the bottom edge of bgUserContent within its parent.
                fragment.callback?.g(fragment.binding.bgUserContent.height + fragment.binding.bgUserContent.top, scrollY)
            }
            else -> throw NullPointerException()
        }
    }
}
