/*
 * Asks for the privacy password a second time and compares it with the one passed in from
 * PrivacyPasswordActivity. On a match, it asks the PrivacyViewModel to turn privacy mode on. The
 * response arrives through onPrivacyModeChanged from IntegerCallback, and only code 200 with data
 * 1 posts events 132 and 135 on the EventBus. Event 135 closes this screen and the first password
 * screen, and it is also what PrivacyModeActivity logs as a page show.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.ads.StringCodec
import app.ads.ToastUtils
import app.contract.IndexedStringCallback
import app.contract.IntegerCallback
import app.event.EventMessage
import app.presenter.PrivacyViewModel
import app.ui.binding.ActivityPrivacyPasswordReconfirmBinding
import com.fendedex.comic.R
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyPasswordReconfirmActivity : BaseActivity<ViewBinding>(), IntegerCallback {
    var passwordComplete: Boolean = false
    /**
     * Taken from the "password" extra in initView; it is null when the activity starts without
     * that extra, and then every confirm shows the mismatch toast.
     */
    var password: String? = null
    /**
     * Assigned in initView; while it is null, the ?. call in onClick sends no request.
     */
    var vipService: IndexedStringCallback? = null

    override fun onError(e: Throwable) {
    }

    override fun onPrivacyModeChanged(response: Bean<Int>) {
        // Both checks must pass, code 200 and data 1; any other response posts nothing and the
        // password screens stay open.
        if (response.code == 200) {
            if (response.data == 1) {
                EventBus.getDefault().post(EventMessage<Boolean?>(132, true))
                EventBus.getDefault().post(EventMessage<Int?>(135, 1))
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.close -> finish()
            R.id.tv -> {
                // For example, passed "1234" and typed "1234" sends changePrivacyMode(1, "1234"),
                // while typed "1243" shows the mismatch toast and sends no request.
                if (null != password && password == (binding as ActivityPrivacyPasswordReconfirmBinding).et.getText()) {
                    vipService?.changePrivacyMode(1, password.toString())
                } else {
                    // The message resource is run through StringCodec.decodeWithSalt with "lf"
                    // before display, and an empty string is shown if that returns null.
                    ToastUtils.show(getString(R.string.password_mismatch)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage<Any>) {
        if (msg.code == 135) {
            finish()
        }
    }

    override fun initView() {
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as ActivityPrivacyPasswordReconfirmBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)

        val editText = (binding as ActivityPrivacyPasswordReconfirmBinding).et
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        val imm: InputMethodManager =
            editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        editText.requestFocus()
        imm.showSoftInput(editText, 0)

        // password stays null if the activity was started without extras.
        val bundle = intent.extras
        if (null != bundle) {
            password = bundle.getString("password")
        }

        // The view model is held only through the IndexedStringCallback type, which is all onClick
        // needs to call changePrivacyMode.
        vipService = ViewModelHelper.getViewModel(this, PrivacyViewModel::class.java)
    }

    override fun createBinding(): ViewBinding {
        return ActivityPrivacyPasswordReconfirmBinding.inflate(getLayoutInflater())
    }

    override fun initData() {
        (binding as ActivityPrivacyPasswordReconfirmBinding).close.setOnClickListener(this)
        (binding as ActivityPrivacyPasswordReconfirmBinding).et.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(str: String) {
                // Uses the same rule as PrivacyPasswordActivity: the confirm button is enabled
                // only at length four, so a shorter entry can never be submitted for comparison.
                passwordComplete = str.length == 4
                if (passwordComplete) {
                    (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setBackgroundResource(R.drawable.vip_exchange_dialog_exchange_bg)
                    (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setTextColor(ContextCompat.getColor(this@PrivacyPasswordReconfirmActivity, R.color.white))
                    (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setEnabled(true)
                } else {
                    (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setBackgroundResource(R.drawable.vip_exchange_dialog_exchange_bg2)
                    (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setTextColor(ContextCompat.getColor(this@PrivacyPasswordReconfirmActivity, R.color.c4a5d2c))
                    (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setEnabled(false)
                }
            }
        })
        (binding as ActivityPrivacyPasswordReconfirmBinding).tv.setOnClickListener(this)
    }
}
