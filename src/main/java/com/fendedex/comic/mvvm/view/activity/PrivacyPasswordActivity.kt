/*
 * Collects a four-character privacy password and forwards it to PrivacyPasswordReconfirmActivity
 * for a second entry. initData wires a text listener that enables the confirm button and changes
 * its look only when exactly four characters are present. onClick passes the current text under
 * the "password" extra. The screen closes when any event with code 135 arrives, which the
 * reconfirm screen posts after a successful change, so both password screens close together.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.event.EventMessage
import app.navigation.ActivityNavigator
import app.ui.binding.ActivityPrivacyPasswordBinding
import com.fendedex.comic.R
import com.shulin.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyPasswordActivity : BaseActivity<ViewBinding>() {
    /**
     * True only while the input holds exactly four characters, and recomputed on every text
     * change.
     */
    var passwordComplete: Boolean = false

    override fun onClick(v: View) {
        when(v.id) {
            R.id.close -> finish()
            R.id.tv -> {
                val bundle = Bundle()
                // Reads the input at tap time; the button is enabled only while four characters
                // are entered.
                bundle.putString("password", (binding as ActivityPrivacyPasswordBinding).et.getText())
                ActivityNavigator.startActivity(PrivacyPasswordReconfirmActivity::class.java, bundle)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage<Any>) {
        // Finishes whatever the event's data is, unlike PrivacyModeActivity, which also requires
        // data 1.
        if (msg.code == 135) {
            finish()
        }
    }

    override fun initView() {
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as ActivityPrivacyPasswordBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)

        val editText = (binding as ActivityPrivacyPasswordBinding).et
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        // Focus is requested before showSoftInput so the keyboard opens on the code input as soon
        // as the screen is built.
        val imm: InputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }

    override fun createBinding(): ViewBinding {
        return ActivityPrivacyPasswordBinding.inflate(getLayoutInflater())
    }

    override fun initData() {
        (binding as ActivityPrivacyPasswordBinding).close.setOnClickListener(this)
        (binding as ActivityPrivacyPasswordBinding).et.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(str: String) {
                // For example, three characters give false, so the button is disabled and uses the
                // second background and the c4a5d2c color; a fourth character enables it with
                // white text.
                passwordComplete = str.length == 4
                if (passwordComplete) {
                    (binding as ActivityPrivacyPasswordBinding).tv.setBackgroundResource(R.drawable.vip_exchange_dialog_exchange_bg)
                    (binding as ActivityPrivacyPasswordBinding).tv.setTextColor(ContextCompat.getColor(this@PrivacyPasswordActivity, R.color.white))
                    (binding as ActivityPrivacyPasswordBinding).tv.setEnabled(true)
                } else {
                    (binding as ActivityPrivacyPasswordBinding).tv.setBackgroundResource(R.drawable.vip_exchange_dialog_exchange_bg2)
                    (binding as ActivityPrivacyPasswordBinding).tv.setTextColor(ContextCompat.getColor(this@PrivacyPasswordActivity, R.color.c4a5d2c))
                    (binding as ActivityPrivacyPasswordBinding).tv.setEnabled(false)
                }
            }
        })
        (binding as ActivityPrivacyPasswordBinding).tv.setOnClickListener(this)
    }
}
