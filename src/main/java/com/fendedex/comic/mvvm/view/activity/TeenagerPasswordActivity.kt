/*
 * First step of turning teenager mode on. The user types a four-digit code, which is handed
 * unchanged to TeenagerPasswordReconfirmActivity in the "password" extra. Nothing is stored here,
 * because saving happens on the reconfirm screen. This screen finishes when event 124 arrives,
 * which the reconfirm screen posts after a successful save.
 */
package com.fendedex.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.event.EventMessage
import app.navigation.ActivityNavigator
import app.ui.binding.VerifyCodeDialogBinding
import com.fendedex.comic.R
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 未成年人模式密码设置
 */
class TeenagerPasswordActivity : BaseActivity<ViewBinding>() {

    var passwordValid = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image -> {
                finish()
            }
            R.id.message -> {
                // This screen stays open under the reconfirm screen, so going back from there
                // after a mismatch returns here.
                ActivityNavigator.startActivity(TeenagerPasswordReconfirmActivity::class.java, Bundle().apply {
                    // The key "password" must match the one TeenagerPasswordReconfirmActivity
                    // reads from its extras.
                    putString("password", (binding as VerifyCodeDialogBinding).et.text.toString())
                })
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return VerifyCodeDialogBinding.bind(layoutInflater.inflate(R.layout.activity_teenager_password, null))
    }

    override fun initView() {
        // 以状态栏高度作为顶部内边距，取不到时为 -1
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as VerifyCodeDialogBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)
        // 获取焦点并弹出软键盘
        val codeView = (binding as VerifyCodeDialogBinding).et
        codeView.isFocusable = true
        codeView.isFocusableInTouchMode = true
        val inputManager = codeView.context.getSystemService("input_method") as InputMethodManager
        codeView.requestFocus()
        // requestFocus runs before showSoftInput because the input method only attaches to a
        // focused view.
        inputManager.showSoftInput(codeView, 0)
    }

    override fun initData() {
        (binding as VerifyCodeDialogBinding).image.setOnClickListener(this)
        // 监听输入的文字并改变按钮状态
        (binding as VerifyCodeDialogBinding).et.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(verifyCode: String) {
                // Four characters enable the button with the enabled background; anything shorter
                // grays it out and disables it.
                passwordValid = verifyCode.length == 4
                if (passwordValid) {
                    (binding as VerifyCodeDialogBinding).tv.setBackgroundResource(R.drawable.bg_btn_enabled)
                    (binding as VerifyCodeDialogBinding).tv.isEnabled = true
                } else {
                    (binding as VerifyCodeDialogBinding).tv.setBackgroundResource(R.drawable.bg_btn_disabled_gray)
                    (binding as VerifyCodeDialogBinding).tv.isEnabled = false
                }
            }
        })
        (binding as VerifyCodeDialogBinding).tv.setOnClickListener(this)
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
