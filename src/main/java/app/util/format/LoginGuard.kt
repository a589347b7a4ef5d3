/*
 * Turns a server timestamp in seconds into a relative label by comparing it with the current time
 * in seconds.
 */
package app.util.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 评论、回复等列表里的时间显示。time 为服务器给的秒数:
 * 一分钟内 "刚刚",一小时内 "N分钟前",一天内 "N小时前",再早显示日期。
 */
object LoginGuard {
    @JvmStatic
    fun formatTime(time: Long): String {
        // A future timestamp gives a negative difference and shows 刚刚. Example: a difference of
        // 150 gives 150 / 60 = 2, so the label is 2分钟前.
        val seconds = System.currentTimeMillis() / 1000 - time
        return when {
            seconds < 60 -> "刚刚"
            seconds < 3600 -> "${seconds / 60}分钟前"
            seconds < 86400 -> "${seconds / 3600}小时前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time * 1000))
        }
    }
}
