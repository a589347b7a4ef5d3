/*
 * Lets the user enter a four-character code to switch privacy mode off. The code view's change
 * listener enables tvNext only when exactly four characters are entered. Tapping tvNext sends
 * changePrivacyMode(0, code) through the view model, and the answer returns in
 * onPrivacyModeChanged. On success it posts EventBus events 132 and 135, and event 135 received on
 * the main thread finishes this screen.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.ads.StringCodec
import app.ads.ToastUtils
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.contract.IndexedStringCallback
import app.contract.IntegerCallback
import app.event.EventMessage
import app.presenter.PrivacyViewModel
import app.ui.binding.ActivityPrivacyCloseBinding

import com.fendedex.comic.R
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.VerifyCodeView

import org.greenrobot.eventbus.ThreadMode

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PrivacyCloseActivity : BaseActivity<ViewBinding>(), IntegerCallback {

    /**
     * Holds whether the code view has exactly four characters. It is updated on every text change.
     */
    var codeComplete: Boolean = false

    /**
     * Assigned at the end of initView from PrivacyViewModel. tv_next clicks call it.
     */
    lateinit var viewModel: IndexedStringCallback

    override fun createBinding(): ViewBinding = ActivityPrivacyCloseBinding.inflate(layoutInflater)
    override fun initData() {
        (binding as ActivityPrivacyCloseBinding).image.setOnClickListener(this)
        (binding as ActivityPrivacyCloseBinding).et.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(s: String) {
                // Exactly four characters enables the button with the ok background and white
                // text. Any other length, such as three after a deletion, disables it with the
                // grey style.
                codeComplete = s.length == 4
                if (codeComplete) {

                    (binding as ActivityPrivacyCloseBinding).tvNext.setBackgroundResource(R.drawable.bg_user_info_ok)
                    (binding as ActivityPrivacyCloseBinding).tvNext.setTextColor(
                        ContextCompat.getColor(
                            this@PrivacyCloseActivity,
                            R.color.white
                        )
                    )
                    (binding as ActivityPrivacyCloseBinding).tvNext.isEnabled = true
                } else {
                    (binding as ActivityPrivacyCloseBinding).tvNext.setBackgroundResource(R.drawable.bg_user_info_no)
                    (binding as ActivityPrivacyCloseBinding).tvNext.setTextColor(
                        ContextCompat.getColor(
                            this@PrivacyCloseActivity,
                            R.color.color_aaa
                        )
                    )
                    (binding as ActivityPrivacyCloseBinding).tvNext.isEnabled = false
                }
            }

        })
        (binding as ActivityPrivacyCloseBinding).tvNext.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        // The back image closes the screen. tv_next submits mode 0 with the code currently in the
        // view.
        if (v.id == R.id.image) {
            finish()
        } else if (v.id == R.id.tv_next) {
            viewModel.changePrivacyMode(0, (binding as ActivityPrivacyCloseBinding).et.getInputText().toString())
        }
    }
    /**
     * Only code 200 is handled. Data 1 posts event 132 with true and event 135 with 0. Data 2
     * shows the decoded submit-error toast. Other data values and codes change nothing.
     */
    override fun onPrivacyModeChanged(bean: Bean<Int>) {
        when (bean.code) {
            200 -> {
                if (bean.data == 1) {
                    EventBus.getDefault().post(EventMessage<Boolean>(132, true))
                    EventBus.getDefault().post(EventMessage<Int>(135, 0))
                } else if (bean.data == 2) {
                    ToastUtils.show(
                        getString(R.string.from_comit_error)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
                    )
                }
            }
            else -> {
            }
        }
    }
    override fun onError(e: Throwable) {
    }
    /**
     * Runs on the main thread. Event 135, which onPrivacyModeChanged posts on success, finishes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        when (event.code) {
            135 -> finish()
            else -> {
                // do nothing
            }
        }
    }

    override fun initView() {
        // 按状态栏高度设置顶部内边距
        val dynamicHeight = (binding as ActivityPrivacyCloseBinding).fl

        var statusBarHeight = -1 //状态栏高度
        // Looks up the platform status bar height by name. If the lookup fails, the top padding is
        // -1.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (identifier > 0) {
            statusBarHeight = resources.getDimensionPixelSize(identifier)
        }
        dynamicHeight.setPadding(0, statusBarHeight, 0, 0)

        setFullScreen(true)

        (binding as ActivityPrivacyCloseBinding).et.setFocusable(true)
        (binding as ActivityPrivacyCloseBinding).et.setFocusableInTouchMode(true)
        // Focuses the code view and asks for the soft keyboard, so typing can start at once.
        val imm= (binding as ActivityPrivacyCloseBinding).et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        (binding as ActivityPrivacyCloseBinding).et.requestFocus()
        imm.showSoftInput((binding as ActivityPrivacyCloseBinding).et, 0)

        // Assigned after the view setup, and the tv_next click handler depends on it.
        viewModel = ViewModelHelper.getViewModel(this, PrivacyViewModel::class.java)
    }
}
