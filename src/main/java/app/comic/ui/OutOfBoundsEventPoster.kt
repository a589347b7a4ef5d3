/*
 * Posts an EventBus message carrying the SpringLayout offset, but only when the offset is zero or
 * greater.
 */
package app.comic.ui

import app.event.EventMessage
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.EventBus

class OutOfBoundsEventPoster : SpringLayout.OnOutOfBoundsListener {
    override fun onOutOfBounds(offset: Float) {
        if (offset >= 0) {
            EventBus.getDefault().post(EventMessage(125, offset))
        }
    }
}
