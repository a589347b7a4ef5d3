/*
 * Shows the teenager-mode entry screen. It reads the stored "teenagerStatus" flag and fills the
 * title and button text from it. The button goes to TeenagerCloseActivity when the mode is on, or
 * to TeenagerPasswordActivity when it is off. The screen stays in step with changes made on those
 * screens through an EventBus event with code 124, delivered on the main thread, whose data is the
 * new Boolean status.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ads.StringCodec
import app.adapter.BaseActivity
import app.event.EventMessage
import app.navigation.ActivityNavigator
import app.ui.binding.ActivityTeenagerBinding
import com.fendedex.comic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerActivity : BaseActivity<ViewBinding>() {

    /**
     * Mirrors the last status passed to updateTeenagerMode; onClick reads it to choose the next
     * screen, so it must be set before the button is used.
     */
    var teenagerMode = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image -> {
                finish()
            }
            R.id.open -> {
                if (teenagerMode) {
                    ActivityNavigator.startActivity(TeenagerCloseActivity::class.java)
                } else {
                    ActivityNavigator.startActivity(TeenagerPasswordActivity::class.java)
                }
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityTeenagerBinding.bind(layoutInflater.inflate(R.layout.activity_teenager, null))
    }

    override fun initView() {
        // 以状态栏高度作为顶部内边距，取不到时为 -1
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as ActivityTeenagerBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)
        // The tip is built from a head string, the app name and a tail string; the head and tail
        // go through StringCodec.decodeWithSalt with salt "lf", and either becomes empty if
        // getString yields null.
        var text = ("" + (getString(R.string.teenager_tip_head)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "") + resources.getString(R.string.app_name) + (getString(R.string.teenager_tip_tail)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""))
        (binding as ActivityTeenagerBinding).tvContent.text = text
        // A missing preference defaults to false, so a fresh install shows the mode as off.
        updateTeenagerMode(getSharedPreferences("teenagerStatus", MODE_PRIVATE).getBoolean("teenagerStatus", false))
    }

    override fun initData() {
        (binding as ActivityTeenagerBinding).image.setOnClickListener(this)
        (binding as ActivityTeenagerBinding).tvOpen.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        when (event.code) {
            124 -> {
                // The cast assumes every code-124 event carries a Boolean; any other payload
                // throws ClassCastException.
                updateTeenagerMode(event.data as Boolean)
            }
        }
    }

    /**
     * 修改未成年人模式状态
     */
    fun updateTeenagerMode(open: Boolean) {
        // Both labels are chosen from the same flag, so they always agree; for example, true gives
        // the on title and the close-button text.
        teenagerMode = open
        (binding as ActivityTeenagerBinding).tvTitle.text = if (teenagerMode) (getString(R.string.teenager_mode_on)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "") else (getString(R.string.teenager_mode_off)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
        (binding as ActivityTeenagerBinding).tvOpen.text = if (teenagerMode) (getString(R.string.teenager_mode_close)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "") else (getString(R.string.teenager_mode_open)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
    }

}
