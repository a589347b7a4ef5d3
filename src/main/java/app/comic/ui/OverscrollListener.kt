/*
 * Sends SpringLayout overscroll amounts to EventBus as event 125, but only when they are zero or
 * more.
 */
package app.comic.ui

import app.event.EventMessage
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.EventBus

class OverscrollListener : SpringLayout.OnOutOfBoundsListener {
    override fun onOutOfBounds(value: Float) {
        if (value >= 0) {
            // 正向拉动时发送事件
            EventBus.getDefault().post(EventMessage(125, value))
        }
    }
}
