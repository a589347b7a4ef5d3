/*
 * Reads the status bar height from the platform's dimension resource and uses it as the top
 * padding of a page's top bar after switching the activity to full screen.
 */
package app.tracking

import android.content.Context
import android.view.View
import app.adapter.BaseActivity

/**
 * 沉浸式状态栏:页面铺满到状态栏下,顶栏让出状态栏的高度
 */
object StatusBarHelper {
    /** 状态栏高度(像素),取不到时为 0 */
    fun getStatusBarHeight(context: Context): Int {
        // Looks the dimension up by name in the android package; an identifier of 0 means no such
        // resource, hence the 0 fallback.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
    }

    /** 全屏(浅色状态栏),topBar 的上边距让出状态栏 */
    fun setupFullScreen(activity: BaseActivity<*>, topBar: View) {
        activity.setFullScreen(true)
        // Overwrites all four paddings: left, right and bottom become 0 and top becomes the status
        // bar height.
        topBar.setPadding(0, getStatusBarHeight(activity), 0, 0)
    }
}
