/*
 * Sizes the banner area once the banner view has been laid out. HomeVipFragment posts it to the
 * banner view, and it reads the banner's width and sets its parent's height.
 */
package app.comic.ui

import android.content.Context

class BannerSizeAdjuster(private val context: Context, private val fragment: HomeVipFragment) : Runnable {
    override fun run() {
        // Example at width 1080 px and density 3: (1080 − 84) / 1.7777777777 ≈ 560, and adding 30
        // and 120 gives 710. The parent then gets 710 + 36 + the status bar height.
        val avWidth: Int = fragment.binding.b.width
        // 按banner宽度和比例，计算出banner区域的高度
        val bannerHeight = ((avWidth - (28 * context.resources.displayMetrics.density).toInt()) / 1.7777777777f + (10 * context.resources.displayMetrics.density).toInt() + (40 * context.resources.displayMetrics.density).toInt()).toInt()
        // 设置这个总高度
        (fragment.binding.b.parent as android.view.View).layoutParams.height =
            bannerHeight + (12 * context.resources.displayMetrics.density).toInt() + run {
                val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                // If the platform has no status bar dimension, -1 is added instead.
                if (resourceId > 0) {
                    context.resources.getDimensionPixelSize(resourceId)
                } else {
                    -1
                }
            }
    }
}
