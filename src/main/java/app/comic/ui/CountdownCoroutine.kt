/*
 * Counts down fragment.countdown once per second, writing it into tvCountdown as HH:MM:SS. When it
 * reaches zero, the coupon view model's state is set to 2. If the activity is finishing, it
 * returns early and skips that update.
 */
package app.comic.ui

import kotlinx.coroutines.delay

// 倒计时函数
suspend fun CountdownCoroutine(fragment: JoIntFragment) {
    while (fragment.countdown > 0) {
        // activity结束时停止倒计时
        if (fragment.activity?.isFinishing!!) {
            return
        }
        // Example: 3725 s gives 1 h, 2 min and 5 s, which is padded to 01:02:05.
        val hours = fragment.countdown / 3600           // 3600s = 1h
        val minutes = (fragment.countdown % 3600) / 60 // 60s = 1m
        val seconds = fragment.countdown % 60

        val h = if (hours > 9) "$hours" else "0${hours}"
        val m = if (minutes > 9) "$minutes" else "0${minutes}"
        val s = if (seconds > 9) "$seconds" else "0${seconds}"

        val d = "${h}:${m}:${s}"
        fragment.binding.tvCountdown.text = d

        // 倒计时秒数递减
        fragment.countdown -= 1
        // 设置倒计时延迟
        delay(1 * 1000L)
    }

    // 倒计时结束后更新状态
    if (fragment.countdown <= 0L) {
        // This is reached only when the loop ran out, not after the early return.
        fragment.couponViewMode.updateState(2)
    }
}
