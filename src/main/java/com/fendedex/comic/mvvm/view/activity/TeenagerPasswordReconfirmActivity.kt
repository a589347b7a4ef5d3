/*
 * Second step of turning teenager mode on. The user retypes the code from
 * TeenagerPasswordActivity, which initView receives through the "password" extra. On a match the
 * code is saved under "teenagerPassword", "teenagerStatus" is set to true and event 124 with true
 * is posted. TeenagerActivity then shows the on state, while this screen and the first password
 * screen finish. On a mismatch only a toast is shown and nothing is stored.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.ads.StringCodec
import app.ads.ToastUtils
import app.event.EventMessage
import app.ui.binding.VerifyCodeInputBinding
import com.fendedex.comic.R
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 未成年人模式密码再次确认
 */
class TeenagerPasswordReconfirmActivity : BaseActivity<ViewBinding>() {

    var passwordValid = false
    /**
     * Stays null if the activity is started without extras or without the "password" key.
     */
    var password: String? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image -> {
                finish()
            }
            R.id.message -> {
                // If password is null the comparison is false, because the typed text is a
                // non-null String, so the !! on the next line cannot throw.
                if (password == (binding as VerifyCodeInputBinding).et.text.toString()) {
                    val enterPassword = password!!
                    getSharedPreferences("teenagerPassword", MODE_PRIVATE).edit().putString("teenagerPassword", enterPassword).apply()
                    // The password is written first, so TeenagerCloseActivity can read it whenever
                    // the status says the mode is on.
                    getSharedPreferences("teenagerStatus", MODE_PRIVATE).edit().putBoolean("teenagerStatus", true).apply()
                    EventBus.getDefault().post(EventMessage(124, true))
                } else {
                    // Nothing is reset on a mismatch; the user can edit the code and confirm
                    // again.
                    ToastUtils.show(getString(R.string.teenager_password_mismatch)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
                }
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return VerifyCodeInputBinding.bind(layoutInflater.inflate(R.layout.activity_teenager_password_reconfirm, null))
    }

    override fun initView() {
        // 以状态栏高度作为顶部内边距，取不到时为 -1
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as VerifyCodeInputBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)
        // 获取焦点并弹出软键盘
        val codeView = (binding as VerifyCodeInputBinding).et
        codeView.isFocusable = true
        codeView.isFocusableInTouchMode = true
        val inputManager = codeView.context.getSystemService("input_method") as InputMethodManager
        codeView.requestFocus()
        inputManager.showSoftInput(codeView, 0)

        // 接收传参
        intent.extras?.let { bundle ->
            password = bundle.getString("password")
        }
    }

    override fun initData() {
        (binding as VerifyCodeInputBinding).image.setOnClickListener(this)
        // 监听输入的文字并改变按钮状态
        (binding as VerifyCodeInputBinding).et.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(verifyCode: String) {
                // Uses the same four-character rule as the first password screen, so both codes
                // have the same length before they are compared.
                passwordValid = verifyCode.length == 4
                if (passwordValid) {
                    (binding as VerifyCodeInputBinding).tv.setBackgroundResource(R.drawable.bg_btn_enabled)
                    (binding as VerifyCodeInputBinding).tv.isEnabled = true
                } else {
                    (binding as VerifyCodeInputBinding).tv.setBackgroundResource(R.drawable.bg_btn_disabled_gray)
                    (binding as VerifyCodeInputBinding).tv.isEnabled = false
                }
            }
        })
        (binding as VerifyCodeInputBinding).tv.setOnClickListener(this)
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
