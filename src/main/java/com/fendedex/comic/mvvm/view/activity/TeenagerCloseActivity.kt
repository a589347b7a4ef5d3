/*
 * Turns teenager mode off once the user re-enters the stored four-digit password. initView loads
 * the password from the "teenagerPassword" preferences and raises the soft keyboard on the code
 * view. initData enables the confirm button only after four characters are typed. A matching code
 * clears the stored password, sets "teenagerStatus" to false and posts event 124 with false; this
 * screen also receives that event and finishes.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.ads.ToastUtils
import app.event.EventMessage
import app.ui.binding.ActivityTeenagerCloseBinding
import com.fendedex.comic.R
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关闭未成年人模式
 */
class TeenagerCloseActivity : BaseActivity<ViewBinding>() {

    var passwordValid = false
    /**
     * Loaded in initView, and an empty string if nothing was saved, so it is read before any
     * confirm click can happen.
     */
    var password: String? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image -> {
                finish()
            }
            R.id.message -> {
                // A plain string comparison of the typed code against the stored one; a non-empty
                // entry never matches an empty stored value.
                if (password == (binding as ActivityTeenagerCloseBinding).et.text.toString()) {
                    getSharedPreferences("teenagerPassword", MODE_PRIVATE).edit().clear().apply()
                    getSharedPreferences("teenagerStatus", MODE_PRIVATE).edit().putBoolean("teenagerStatus", false).apply()
                    // Posted after both preference edits, so subscribers such as TeenagerActivity
                    // see the new state already applied in memory; it also finishes this screen
                    // through onEvent.
                    EventBus.getDefault().post(EventMessage(124, false))
                } else {
                    ToastUtils.show("密码错误")
                }
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityTeenagerCloseBinding.bind(layoutInflater.inflate(R.layout.activity_teenager_close, null))
    }

    override fun initView() {
        // 以状态栏高度作为顶部内边距，取不到时为 -1
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as ActivityTeenagerCloseBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)
        // 获取焦点并弹出软键盘
        val codeView = (binding as ActivityTeenagerCloseBinding).et
        // Focusable in touch mode is set so that requestFocus succeeds, and focus is taken before
        // showSoftInput, which needs a focused view.
        codeView.isFocusable = true
        codeView.isFocusableInTouchMode = true
        val inputManager = codeView.context.getSystemService("input_method") as InputMethodManager
        codeView.requestFocus()
        inputManager.showSoftInput(codeView, 0)

        // 获取未成年人模式密码
        password = getSharedPreferences("teenagerPassword", MODE_PRIVATE).getString("teenagerPassword", "")
    }

    override fun initData() {
        (binding as ActivityTeenagerCloseBinding).image.setOnClickListener(this)
        // 监听输入的文字并改变按钮状态
        (binding as ActivityTeenagerCloseBinding).et.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(verifyCode: String) {
                // Exactly four characters enable the button; for example, "123" disables it and
                // "1234" enables it.
                passwordValid = verifyCode.length == 4
                if (passwordValid) {
                    (binding as ActivityTeenagerCloseBinding).tv.setBackgroundResource(R.drawable.bg_btn_enabled)
                    (binding as ActivityTeenagerCloseBinding).tv.isEnabled = true
                } else {
                    (binding as ActivityTeenagerCloseBinding).tv.setBackgroundResource(R.drawable.bg_btn_disabled)
                    (binding as ActivityTeenagerCloseBinding).tv.isEnabled = false
                }
            }
        })
        (binding as ActivityTeenagerCloseBinding).tv.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        when (event.code) {
            124 -> {
                finish()
            }
        }
    }

}
