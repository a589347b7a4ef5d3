/*
 * Shows a screen where the user enters an SMS code sent to the phone number passed in the
 * launching intent's extras. On start it either asks the verify-code view model to send a code and
 * runs a full 60-second countdown, or, if UserSession shows the same number was sent a code under
 * 60 seconds ago, resumes the remaining countdown without sending again. The countdown drives the
 * resend button. A full-length countdown records the number and send time in UserSession for that
 * check. Typing four or more characters enables the login button, which passes the number and code
 * to the login presenter; isSubmitting blocks repeat taps until onError or onUserInfo clears it.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import app.ads.StringCodec
import app.ads.ToastUtils
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.contract.CredentialCallback
import app.contract.ItemUpdateCallback
import app.contract.UserInfoCallback
import app.contract.VipCallback
import app.state2.UserSession
import app.event.EventMessage
import app.presenter.PhoneLoginPresenter
import app.presenter.VerifyCodeViewModel
import app.ui.binding.ActivityLoginSmsVerifyBinding

import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSmsVerifyActivity : BaseActivity<ActivityLoginSmsVerifyBinding>(), VipCallback, UserInfoCallback {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Handles the SMS send result; a toast appears only when the code is 200, and other codes show
     * nothing.
     */
    override fun onSuccess(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.code_send_success), "lf"))
        }
    }

    /**
     * Clears the submit guard so the login button works again after a failed request.
     */
    override fun onError(e: Throwable) {
        isSubmitting = false
        ToastUtils.show(this, e.message)
    }

    /**
     * Resetting isSubmitting allows a retry; only a non-200 code or missing data shows a toast.
     */
    override fun onUserInfo(bean: Bean<UserInfo>) {
        isSubmitting = false
        if (bean.code != 200 || bean.data == null) {
            ToastUtils.show(this, bean.msg)
        }
    }

    /**
     * initView replaces a missing extra with an empty string, so code after it sees a non-null
     * value.
     */
    private var mobile: String? = null
    private var smsPresenter: ItemUpdateCallback? = null
    private var loginPresenter: CredentialCallback? = null
    private var countDownTimer: CountDownTimer? = null
    private var isSubmitting = false
    /**
     * startCountdown compares its argument to this to tell a fresh send from a resumed countdown.
     */
    private val countdownMillis = 60000L

    override fun createBinding(): ActivityLoginSmsVerifyBinding {
        return ActivityLoginSmsVerifyBinding.inflate(layoutInflater)
    }

    /**
     * Runs on the main thread so finish() is called on the UI thread; only events whose a equals
     * 103 close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        if (event.a == 103) {
            finish()
        }
    }

    override fun initView() {
        setFullScreen(true)

        // 给顶部栏加上状态栏高度的内边距
        val statusBarHeight = getStatusBarHeight()
        binding.fl.setPadding(0, statusBarHeight, 0, 0)

        val bundle = intent.extras
        if (bundle != null) {
            mobile = bundle.getString("mobile")
            binding.tvMobile.text = mobile
        }

        if (mobile == null) {
            mobile = ""
        }

        smsPresenter = ViewModelHelper.getViewModel(this, VerifyCodeViewModel::class.java)
        loginPresenter = ViewModelHelper.getViewModel(this, PhoneLoginPresenter::class.java)

        // Focuses the field and opens the keyboard at once, so the user can type without tapping.
        binding.et.isFocusable = true
        binding.et.isFocusableInTouchMode = true
        val inputManager = binding.et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.et.requestFocus()
        inputManager.showSoftInput(binding.et, 0)

        val currentTime = System.currentTimeMillis()
        val lastSTime = UserSession.timestamp
        val lastPhone = UserSession.account
        val diffTime = currentTime - lastSTime

        // 同一号码且仍在倒计时内时，只继续剩余的倒计时，不重新发送验证码
        if (mobile != lastPhone || diffTime > countdownMillis) {
            // The !! cannot fail, because a null mobile was replaced with an empty string above.
            smsPresenter?.sendSmsCode(mobile!!, 4)
            startCountdown(countdownMillis)
        } else {
            startCountdown(countdownMillis - diffTime)
        }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Deleting characters below four disables the button again and switches it back to
                // the sub style.
                if (s.toString().length >= 4) {
                    binding.tvLogin.setBackgroundResource(R.drawable.app_shape_btn_main)
                    binding.tvLogin.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.white))
                    binding.tvLogin.setEnabled(true)
                } else {
                    binding.tvLogin.setBackgroundResource(R.drawable.app_shape_btn_sub)
                    binding.tvLogin.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.grey_88))
                    binding.tvLogin.setEnabled(false)
                }
            }
        })
        binding.tvResend.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    // 获取状态栏高度，取不到时返回 -1
    private fun getStatusBarHeight(): Int {
        var result = -1
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = resources.getDimensionPixelSize(resId)
        }
        return result
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_login -> {
                if (isSubmitting) return
                val mobileNum = mobile
                if (mobileNum != null) {
                    loginPresenter?.onBind(mobileNum, binding.et.text.toString())
                }
                isSubmitting = true
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_resend -> {
                // A full-length countdown follows, so the new send time is saved to UserSession.
                mobile?.let { smsPresenter?.sendSmsCode(it, 4) }
                startCountdown(countdownMillis)
            }
        }
    }

    private fun startCountdown(millis: Long) {
        // 完整倒计时代表刚发送过验证码，记录号码和发送时间
        if (millis == countdownMillis) {
            // A resumed countdown passes a shorter length and skips this block, so the remaining
            // time still counts from the first send.
            UserSession.INSTANCE.setAccount(mobile.toString())
            UserSession.timestamp = System.currentTimeMillis()
        }

        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                binding.tvResend.isEnabled = true
                binding.tvResend.text = StringCodec.decodeWithSalt(getString(R.string.resend_code), "lf")
                binding.tvResend.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.theme_button_text_color))
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction and +1 rounds up, so 59999 ms shows "60s"
                // and 1500 ms shows "2s".
                val time = (millisUntilFinished / 1000 + 1).toString() + "s"
                binding.tvResend.text = time
            }
        }
        // The resend button stays disabled until onFinish enables it, so no new code can be
        // requested during a countdown.
        binding.tvResend.isEnabled = false
        binding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.grey_88))
        countDownTimer?.start()
    }
}
