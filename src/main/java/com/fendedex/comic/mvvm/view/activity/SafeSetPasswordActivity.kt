/*
 * Screen for setting an account password. A TextWatcher on the password field toggles the clear
 * icon and enables the finish button once the text reaches six characters. The finish button sends
 * the text to PasswordViewModel.setPassword. onResult shows a long toast, posts EventMessage 116
 * on the default EventBus and closes on code 200, and otherwise shows the server message.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.ads.StringCodec
import app.ads.ToastUtils
import app.contract.BooleanResultCallback
import app.contract.PickCallback
import app.event.EventMessage
import app.presenter.PasswordViewModel
import app.ui.binding.EditInputBinding
import com.fendedex.comic.R
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

class SafeSetPasswordActivity : BaseActivity<ViewBinding>(), BooleanResultCallback {

    /**
     * Recomputed from the field length on every edit and read only inside the watcher to style the
     * finish button.
     */
    var isPasswordValid = false
    /**
     * Assigned in initView via ViewModelHelper and used by the finish click.
     */
    lateinit var safeSetPasswordViewModel: PickCallback

    override fun initData() {
        (binding() as EditInputBinding).iconImage.setOnClickListener(this)
        (binding() as EditInputBinding).etPassword.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Six characters is the threshold: "abcde" (5) leaves the button disabled,
                    // "abcdef" (6) enables it.
                    isPasswordValid = s.toString().length >= 6
                    // A null or empty Editable falls through to the run block and hides the clear
                    // icon.
                    s?.takeIf { it.isNotEmpty() }?.let {
                        (binding() as EditInputBinding).ivPasswordClear.visibility = View.VISIBLE
                    } ?: run { (binding() as EditInputBinding).ivPasswordClear.visibility = View.GONE }
                    if (isPasswordValid) {
                        (binding() as EditInputBinding).tvFinish.setBackgroundResource(R.drawable.bg_btn_enabled)
                        (binding() as EditInputBinding).tvFinish.setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, R.color.white))
                        (binding() as EditInputBinding).tvFinish.isEnabled = true
                    } else {
                        (binding() as EditInputBinding).tvFinish.setBackgroundResource(R.drawable.bg_btn_disabled)
                        (binding() as EditInputBinding).tvFinish.setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, R.color.text_light))
                        (binding() as EditInputBinding).tvFinish.isEnabled = false
                    }
                }
            }
        )
        (binding() as EditInputBinding).ivPasswordClear.setOnClickListener(this)
        (binding() as EditInputBinding).tvFinish.setOnClickListener(this)
    }

    override fun initView() {
        (binding() as EditInputBinding).fl.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }
                ?.let { resources.getDimensionPixelSize(it) } ?: -1,
            0,
            0
        )
        setFullScreen(true)
        safeSetPasswordViewModel = ViewModelHelper.getViewModel(this, PasswordViewModel::class.java)
        (binding() as EditInputBinding).etPassword.run {
            // The field is made focusable before requestFocus so the keyboard opens on it when the
            // screen appears.
            isFocusable = true
            isFocusableInTouchMode = true
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            manager.showSoftInput(this, 0)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // Clearing triggers the watcher, which hides the icon and disables the finish button
            // again.
            R.id.iv_password_clear -> (binding() as EditInputBinding).etPassword.setText("")
            // There is no length check here: the click relies on the watcher having disabled
            // tv_finish for passwords under six characters.
            R.id.tv_finish -> safeSetPasswordViewModel.setPassword((binding() as EditInputBinding).etPassword.text.toString())
        }
    }

    override fun onResult(bean: Bean<Any?>) {
        // Only code 200 posts the event and finishes; other codes keep the screen open and show
        // the server's msg.
        if (bean.code == 200) {
            ToastUtils.showLong(this, StringCodec.decodeWithSalt(getString(R.string.password_set_success), "lf"))
            EventBus.getDefault().post(EventMessage(116, null))
            finish()
        } else ToastUtils.show(bean.msg)
    }
    override fun onError(e: Throwable) {
    }

    override fun createBinding(): ViewBinding =
        EditInputBinding.bind(layoutInflater.inflate(R.layout.activity_safe_set_password, null, false))
}
