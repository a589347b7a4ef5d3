/*
 * Screen for rebinding the account to a new mobile number with an SMS code. Two TextWatchers keep
 * isMobileValid and isCodeValid current and call updateFinishButton, which enables the finish
 * button only when both are true. The resend button sends a code through VerifyCodeViewModel and
 * starts a countdown; onSuccess reports the send result and restores the button on failure. The
 * finish button calls BindMobilePresenter.bindMobile, guarded by isSubmitting, which onMobileBound
 * and onError clear again.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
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
import app.comic.listener.ChangeBindMobileCountDownTimer
import app.contract.ItemUpdateCallback
import app.contract.OperationCallback
import app.contract.VerifyCallback
import app.contract.VipCallback
import app.event.EventMessage
import app.presenter.BindMobilePresenter
import app.presenter.VerifyCodeViewModel
import app.state2.UserSession
import app.ui.binding.InputDialogBinding
import com.fendedex.comic.R
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

class SafeChangeBindMobileActivity : BaseActivity<ViewBinding>(), VipCallback, OperationCallback {
    companion object {
        const val defaultValue = 0

        /**
         * Static so the anonymous watchers can refresh the button; both flags must be true,
         * otherwise the button is greyed with text_light and disabled.
         */
        @JvmStatic
        fun updateFinishButton(activity: SafeChangeBindMobileActivity) {
            if (activity.isMobileValid && activity.isCodeValid) {
                (activity.binding() as InputDialogBinding).tvFinish.setBackgroundResource(R.drawable.bg_btn_enabled)
                (activity.binding() as InputDialogBinding).tvFinish.setTextColor(
                    ContextCompat.getColor(activity, R.color.white)
                )
                (activity.binding() as InputDialogBinding).tvFinish.isEnabled = true
            } else {
                (activity.binding() as InputDialogBinding).tvFinish.setBackgroundResource(R.drawable.bg_btn_disabled)
                (activity.binding() as InputDialogBinding).tvFinish.setTextColor(
                    ContextCompat.getColor(activity, R.color.text_light)
                )
                (activity.binding() as InputDialogBinding).tvFinish.isEnabled = false
            }
        }
    }

    /**
     * Last raw text of the mobile field, set on every edit; it stays null until the first edit, so
     * finish and resend pass nothing before then.
     */
    var mobile: String? = null
    var countDownTimer: CountDownTimer? = null
    lateinit var verifyViewModel: ItemUpdateCallback
    lateinit var safeChangeBindMobileViewModel: VerifyCallback
    /**
     * 60 * 1000 = 60 000 ms, handed to the countdown timer on each resend.
     */
    val resendInterval: Long = 60 * 1000L // 1分钟
    var isMobileValid = false
    var isCodeValid = false
    /**
     * Set once a finish click has gone through and cleared in onMobileBound or onError; while
     * true, further finish clicks return early.
     */
    var isSubmitting = false // 防止多次提交
    /**
     * Eleven digits starting with 1: "12345678901" matches, while "1234567890" (ten digits) and
     * "22345678901" (wrong first digit) do not.
     */
    val mobilePattern: String = "^1[0-9]{10}$"
    override fun initData() {
        (binding() as InputDialogBinding).ivBack.setOnClickListener(this)
        (binding() as InputDialogBinding).etMobile.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs after every edit, including setText("") from the clear button, so the
                // validity flag and the clear icon always follow the field's content.
                override fun afterTextChanged(s: Editable?) {
                    mobile = s.toString()
                    mobile?.let {
                        isMobileValid = mobilePattern.toRegex().matches(it)
                        (binding() as InputDialogBinding).ivMobileClear.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    updateFinishButton(this@SafeChangeBindMobileActivity)
                }
            }
        )
        (binding() as InputDialogBinding).etVerifyCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only length is checked: "1234" passes at four characters and "123" fails;
                    // the digits themselves are not validated here.
                    isCodeValid = s.toString().length >= 4
                    updateFinishButton(this@SafeChangeBindMobileActivity)
                }
            }
        )
        (binding() as InputDialogBinding).tvResend.setOnClickListener(this)
        (binding() as InputDialogBinding).ivMobileClear.setOnClickListener(this)
        (binding() as InputDialogBinding).ivPasswordClear.setOnClickListener(this)
        (binding() as InputDialogBinding).tvFinish.setOnClickListener(this)
    }

    override fun initView() {
        (binding() as InputDialogBinding).fl.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }
                ?.let { resources.getDimensionPixelSize(it) } ?: -1,
            0,
            0
        )
        setFullScreen(true)
        verifyViewModel = ViewModelHelper.getViewModel(this, VerifyCodeViewModel::class.java)
        safeChangeBindMobileViewModel = ViewModelHelper.getViewModel(this, BindMobilePresenter::class.java)
        (binding() as InputDialogBinding).etMobile.run {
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
            R.id.iv_mobile_clear -> (binding() as InputDialogBinding).etMobile.setText("")
            R.id.iv_password_clear -> (binding() as InputDialogBinding).etPassword.setText("")
            R.id.tv_finish -> {
                // Drops repeated taps while a bind request is still pending.
                if (isSubmitting) return
                mobile?.let { mobile ->
                    safeChangeBindMobileViewModel.bindMobile(
                        mobile,
                        (binding() as InputDialogBinding).etVerifyCode.text.toString()
                    )
                }

                isSubmitting = true
            }
            R.id.tv_resend -> {
                // The SMS is requested only for a number matching mobilePattern; otherwise a toast
                // is shown and no countdown starts.
                if (isMobileValid) {
                    mobile?.let { mobile ->
                        verifyViewModel.sendSmsCode(mobile, 3)
                    }

                    if (resendInterval == resendInterval) {
                        UserSession.INSTANCE.setAccount(mobile.toString())
                        UserSession.timestamp = System.currentTimeMillis()
                    }

                    // A new timer is created on each resend; the button is disabled and greyed
                    // here, and resetResendButton re-enables it when a send fails.
                    countDownTimer =
                        ChangeBindMobileCountDownTimer(this, resendInterval, resendInterval, 1000)
                    // 在倒计时期间禁用按钮并更改样式
                    (binding() as InputDialogBinding).tvResend.isEnabled = false
                    (binding() as InputDialogBinding).tvResend.setTextColor(
                        ContextCompat.getColor(this@SafeChangeBindMobileActivity, R.color.text_light)
                    )
                    countDownTimer?.start()
                } else ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.mobile_input_error), "lf"))
            }
        }
    }

    override fun onSuccess(bean: Bean<Any?>) {
        // Code 200 means the SMS was sent; any other code cancels the countdown via
        // resetResendButton so the user can retry at once.
        if (bean.code == 200) ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.code_send_success), "lf"))
        else {
            resetResendButton()
            ToastUtils.show(bean.msg)
        }
    }

    override fun onMobileBound(bean: Bean<Any?>) {
        // Cleared before the code is checked so that a failed bind can be retried with another
        // finish click.
        isSubmitting = false
        if (bean.code == 200) {
            ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.change_mobile_success), "lf"))
            // Posts EventMessage 117 on the default EventBus for subscribers elsewhere before this
            // screen closes.
            EventBus.getDefault().post(EventMessage(117, null))
            finish()
        } else ToastUtils.show(bean.msg)
    }

    override fun onError(e: Throwable) {
        // Only the submit guard is reset here; the resend button keeps whatever countdown state it
        // is in.
        isSubmitting = false
    }

    /**
     * Cancels any running countdown, then restores the resend button's enabled state, its label
     * and the text_dark color.
     */
    fun resetResendButton() {
        countDownTimer?.cancel()
        (binding() as InputDialogBinding).tvResend.isEnabled = true
        (binding() as InputDialogBinding).tvResend.text = StringCodec.decodeWithSalt(getString(R.string.resend_code), "lf")
        (binding() as InputDialogBinding).tvResend.setTextColor(
            ContextCompat.getColor(this@SafeChangeBindMobileActivity, R.color.text_dark)
        )
    }

    override fun createBinding(): ViewBinding =
        InputDialogBinding.bind(layoutInflater.inflate(R.layout.activity_safe_change_bind_mobile, null, false))
}
