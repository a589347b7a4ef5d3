/*
 * Drives a password-reset screen: it sends an SMS code to the mobile number passed in the intent
 * and runs a 60-second resend lockout. It then enables the finish button once the code and the new
 * password reach minimum lengths, and submits the reset. The lockout start time and account are
 * stored in UserSession, so reopening the screen for the same number resumes the remaining
 * countdown instead of sending again. Network results arrive through the callback overrides, which
 * show toasts and clear the submitting flag.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.ads.ToastUtils
import app.ads.StringCodec
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.contract.VoidResultCallback as ForgetPasswordCallback
import app.contract.ItemUpdateCallback
import app.contract.ShareCallback
import app.contract.VipCallback
import app.presenter.ForgetPasswordPresenter
import app.presenter.VerifyCodeViewModel
import app.ui.binding.ActivityLoginForgetPasswordBinding
import app.state2.UserSession
import com.fendedex.comic.R
import com.shulin.tools.bean.Bean

class LoginForgetPasswordActivity : BaseActivity<ActivityLoginForgetPasswordBinding>(), VipCallback, ForgetPasswordCallback {

    override fun createBinding(): ActivityLoginForgetPasswordBinding =
        ActivityLoginForgetPasswordBinding.inflate(layoutInflater)


    lateinit var verifyViewModel:ItemUpdateCallback
    lateinit var forgetPasswordViewModel: ShareCallback
    var countDownTimer: CountDownTimer? = null
    /**
     * Both flags are set by the text watchers, and updateSubmitButton enables the finish button
     * only when both are true.
     */
    var verifyCodeValid = false
    var passwordValid = false
    var submitting = false                  // 提交中标志
    var mobile: String? = null
    /**
     * startCountdown treats a duration equal to this as a fresh send and records it in
     * UserSession.
     */
    val countdownMillis = 60_000L

    override fun initView() {
        setFullScreen(true)
        // pad the top by the status bar height (-1 when it is not defined)
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl.setPadding(
            0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0
        )

        intent.extras?.let {
            mobile = it.getString("mobile")
            binding.tvMobile.text = mobile
        }

        verifyViewModel = ViewModelHelper.getViewModel(
           this, VerifyCodeViewModel::class.java
        )
        forgetPasswordViewModel = ViewModelHelper.getViewModel(
           this, ForgetPasswordPresenter::class.java
        )
        // The code field takes focus and the soft keyboard is requested, so the user can type the
        // code without tapping first.
        binding.etVerifyCode.isFocusable = true
        binding.etVerifyCode.isFocusableInTouchMode = true
        val etCode = binding.etVerifyCode
        val imm =
            etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        etCode.requestFocus()
        imm.showSoftInput(etCode, 0)
        val now = System.currentTimeMillis()
        val diff = now - UserSession.timestamp
        // For example, if the same number was sent a code 15 000 ms ago, diff is 15 000 ≤ 60 000,
        // so no new SMS is sent and the countdown resumes at 45 000 ms.
        if (mobile == UserSession.account && diff <= countdownMillis) {
            startCountdown(countdownMillis - diff)
        } else {
            mobile?.let {
                verifyViewModel.sendSmsCode(it, 2)
            }
            startCountdown(countdownMillis)
        }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val code = s.toString()
                // A code counts as valid at four or more characters and a password at six or more;
                // only length is checked here.
                verifyCodeValid = code.length >= 4
                updateSubmitButton()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val pwd = s.toString()
                passwordValid = pwd.length >= 6
                if(pwd.isNotEmpty()) {
                    binding.ivPasswordClear.visibility= View.VISIBLE
                } else {
                    binding.ivPasswordClear.visibility= View.GONE
                }
                updateSubmitButton()
            }
        })
        binding.tvResend.setOnClickListener(this)
        binding.ivPasswordClear.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)

    }


    /**
     * Only a full-length countdown stamps the account and time, so a resumed countdown keeps the
     * original send time. A resumed countdown would otherwise restart the lockout on every reopen.
     */
    private fun startCountdown(millis: Long) {
        if(millis == countdownMillis) {
            UserSession.INSTANCE.setAccount(mobile!!)
            UserSession.timestamp = System.currentTimeMillis()
        }
        countDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(m: Long) {
                // Adding one rounds up the seconds shown, so m = 44 500 displays "45s" and the
                // final tick shows "1s" rather than "0s".
                val seconds = m / 1000 + 1
                binding.tvResend.text = "${seconds}s"
            }

            // When the timer ends, resend becomes clickable again, with decoded label text and the
            // dark text colour.
            override fun onFinish() {
                binding.tvResend.isEnabled = true
                binding.tvResend.text = StringCodec.decodeWithSalt(getString(R.string.verify_code_push), "lf")
                binding.tvResend.setTextColor(
                    ContextCompat.getColor(
                        this@LoginForgetPasswordActivity,
                        R.color.text_dark
                    )
                )
            }
        }

        //再次获取，先默认灰色倒计时状态
        binding.tvResend.isEnabled = false
        binding.tvResend.setTextColor(
            ContextCompat.getColor(
                this@LoginForgetPasswordActivity,
                R.color.trans_80
            )
        )

        countDownTimer?.start()
    }


    /**
     * Both the enabled state and the styling follow the two validity flags, so the button looks
     * active only when it can actually be pressed.
     */
    private fun updateSubmitButton() {
        if (verifyCodeValid && passwordValid) {
            binding.tvFinish.setBackgroundResource(R.drawable.shape_27ffc0_ffe687_gradient)
            binding.tvFinish.setTextColor(
                ContextCompat.getColor(
                    this@LoginForgetPasswordActivity,
                    R.color.white
                )
            )
            binding.tvFinish.isEnabled = true
        } else {
            binding.tvFinish.setBackgroundResource(R.drawable.shape_1aeeeeee_1aeeeeee_stroke)
            binding.tvFinish.setTextColor(
                ContextCompat.getColor(
                    this@LoginForgetPasswordActivity,
                    R.color.trans_80
                )
            )
            binding.tvFinish.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_resend -> {
                mobile?.let {
                    verifyViewModel.sendSmsCode(it, 2)
                }
                // A full duration is passed, so UserSession records this resend as the new start
                // time.
                startCountdown(countdownMillis)
            }

            R.id.iv_password_clear -> {
                binding.etPassword.setText("")
            }

            R.id.tv_finish -> {
                // The submitting flag ignores repeated taps until onError or onResult clears it.
                if(submitting) {
                    return
                }
                mobile?.let {
                    forgetPasswordViewModel.resetPassword(
                        it,
                        binding.etPassword.text.toString(),
                        binding.etVerifyCode.text.toString(),
                    )
                }
                // 标记为提交中
                submitting = true


            }
        }
    }

    /**
     * A toast is shown only for a response code of 200; other codes are ignored here.
     */
    override fun onSuccess(bean: Bean<Any?>) {
        if(bean.code == 200) {
            ToastUtils.show(
                this,
                StringCodec.decodeWithSalt(getString(R.string.verify_code_send_success), "lf"))
        }
    }

    override fun onError(e: Throwable) {
        submitting = false
    }

    /**
     * The flag is cleared first so that a failed reset can be retried. A code of 200 shows a
     * success toast and closes the screen, and any other code shows the server's message.
     */
    override fun onResult(bean: Bean<Any?>) {
        submitting = false
        if (bean.code == 200) {
            ToastUtils.show(
                this,
                StringCodec.decodeWithSalt(getString(R.string.verify_code_change_success),
                    "lf"
                )
            )
            finish()
        } else {
            ToastUtils.show(bean.msg)
        }
    }


}
