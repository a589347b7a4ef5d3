/*
 * Keeps one timestamp in a process-wide object, shared by every caller.
 */
package app.tools.core.util

/**
 * 防重复点击:上次放行后 1 秒内的点击不放行。
 * 登录页自己的按钮(密码登录、QQ 登录、游客登录)也经它放行,所以它守的是连点,而不是登录状态。
 */
object LoginGuard {
    @JvmField
    var lastClickTime = 0L

    @JvmStatic
    fun isLoggedIn(): Boolean {
        val now = System.currentTimeMillis()
        // Zero means nothing has passed yet; refusals leave the timestamp alone, so a pass at 5000
        // ms makes 5800 ms fail and 6000 ms pass.
        if (lastClickTime != 0L && now - lastClickTime < 1000L) {
            return false
        }
        lastClickTime = now
        return true
    }
}
