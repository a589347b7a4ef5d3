/*
 * Binds a mobile number to the account. Text watchers keep two flags, one for a pattern match on
 * the number and one for a length check on the code, and the finish button is enabled only while
 * both are true. A resend tap sends an SMS code through one view model, records the number and
 * time in UserSession, and starts a countdown that disables the resend button. A failed send
 * re-enables that button through resetResendTimer. Submitting goes through a second view model,
 * guarded by the submit flag until onMobileBound or onError clears it. A successful bind posts
 * event 117 and closes the screen.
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
import com.fendedex.comic.R
import com.shulin.tools.bean.Bean
import app.state2.UserSession
import app.ui.binding.ActivitySafeBindMobileBinding
import app.contract.OperationCallback as SafeChangeBindMobileView
import app.contract.VerifyCallback as SafeChangeBindMobileViewModel
import app.contract.VipCallback as VerifyView
import app.contract.ItemUpdateCallback as VerifyViewModel
import app.comic.listener.BindMobileCountDownTimer
import app.ads.StringCodec
import app.ads.ToastUtils
import app.presenter.BindMobilePresenter as SafeChangeBindMobileViewModelImpl
import app.presenter.VerifyCodeViewModel as VerifyViewModelImpl
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class SafeBindMobileActivity : BaseActivity<ViewBinding>(), VerifyView, SafeChangeBindMobileView {

    /**
     * Replaced by a new timer on each accepted resend tap; resetResendTimer cancels only the
     * latest one.
     */
    private var countDownTimer: CountDownTimer? = null//倒计时
    /**
     * Mirrors the mobile field after each edit and stays null until the first edit.
     */
    private var mobile: String? = null
    /**
     * True while the typed number matches MOBILE_PATTERN.
     */
    private var flag = false
    /**
     * True while the verify code has at least 4 characters.
     */
    private var flagCode = false
    /**
     * Set by a finish tap and cleared when a bind result or an error arrives, so repeated taps
     * send only one request.
     */
    private var submit = false
    private val resendTime = 60000L
    /**
     * A 1 followed by exactly ten digits. "12345678901" matches, while "1234567890" (ten digits in
     * all) and "22345678901" do not.
     */
    private val MOBILE_PATTERN = "^1[0-9]{10}$"

    /**
     * Both view models are assigned in initView, and nothing may use them before it runs.
     */
    private lateinit var verifyViewModel: VerifyViewModel
    private lateinit var safeChangeBindMobileViewModel: SafeChangeBindMobileViewModel

    override fun createBinding(): ViewBinding = ActivitySafeBindMobileBinding.inflate(layoutInflater)

    override fun initView() {
//给布局顶部加上状态栏高度的padding
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusH = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1
        binding<ActivitySafeBindMobileBinding>().fl.setPadding(0, statusH, 0, 0)
        setFullScreen(true)
        verifyViewModel =
            ViewModelHelper.getViewModel(this, VerifyViewModelImpl::class.java)

        safeChangeBindMobileViewModel =
            ViewModelHelper.getViewModel(this, SafeChangeBindMobileViewModelImpl::class.java)
        //让手机号输入框获取焦点并弹出软键盘
        val etMobile = binding<ActivitySafeBindMobileBinding>().etMobile
        // Focus is allowed in both modes before requestFocus, so the field can take focus and the
        // keyboard can open at once.
        etMobile.isFocusable = true
        etMobile.isFocusableInTouchMode = true
        val manager = etMobile.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        etMobile.requestFocus()
        manager.showSoftInput(etMobile, 0)
    }

    override fun initData() {
        binding<ActivitySafeBindMobileBinding>().ivBack.setOnClickListener(this)
        binding<ActivitySafeBindMobileBinding>().etMobile.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Also runs when the clear icon empties the field, which then hides the icon and
            // re-checks the button.
            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()

                val pattern = Pattern.compile(MOBILE_PATTERN)
                val matcher = pattern.matcher(mobile!!)
                flag = matcher.matches()


                if (mobile!!.isNotEmpty()) binding<ActivitySafeBindMobileBinding>().ivMobileClear.visibility =
                    View.VISIBLE
                else binding<ActivitySafeBindMobileBinding>().ivMobileClear.visibility = View.GONE
                changeButtonState()
            }

        })
        binding<ActivitySafeBindMobileBinding>().etVerifyCode.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // For example, "123" keeps the button disabled, while "1234" enables it if the
                // number is also valid.
                flagCode = s.toString().length >= 4
                changeButtonState()
            }

        })

        binding<ActivitySafeBindMobileBinding>().tvResend.setOnClickListener(this)
        binding<ActivitySafeBindMobileBinding>().ivMobileClear.setOnClickListener(this)
        binding<ActivitySafeBindMobileBinding>().tvFinish.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivBack) {
            finish()
        } else if (v.id == R.id.ivMobileClear) {
            binding<ActivitySafeBindMobileBinding>().etMobile.setText("")
        } else if (v.id == R.id.tvFinish) {
            // While a request is pending, further taps are dropped. Otherwise the current number
            // and code text are sent.
            if (!submit) {
                mobile?.let {
                    safeChangeBindMobileViewModel.bindMobile(
                        it,
                        binding<ActivitySafeBindMobileBinding>().etVerifyCode.text.toString()
                    )
                }
                submit = true
            }
        } else if (v.id == R.id.tvResend) {
            // An invalid number shows a format error and returns before the timer starts, so the
            // resend button stays enabled.
            if (flag) {
                // The 3 is passed to sendSmsCode unchanged.
                mobile?.let { verifyViewModel.sendSmsCode(it, 3) }
            } else {
                ToastUtils.show(StringCodec.decodeWithSalt(getString(R.string.phone_format_error), "lf"))
                return
            }
            if (resendTime == 60000L) {
                // Stores the number and the current time in UserSession before the countdown
                // begins.
                UserSession.INSTANCE.setAccount(mobile.toString())
                UserSession.timestamp = System.currentTimeMillis()
            }
            countDownTimer = BindMobileCountDownTimer(this, 60000L, resendTime, 1000L)
            // The button stays disabled and dimmed to white_50p; resetResendTimer is the shown way
            // to restore it.
            binding<ActivitySafeBindMobileBinding>().tvResend.isEnabled = false
            binding<ActivitySafeBindMobileBinding>().tvResend.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white_50p
                )
            )
            countDownTimer!!.start()
        }
    }

    override fun onError(e: Throwable) {
        // Clears submit so the finish button can send again. The resend countdown keeps running.
        submit = false
    }

    /**
     * A non-200 result stops the countdown and restores the resend button, then shows the server
     * message.
     */
    override fun onSuccess(info: Bean<Any>) {
        if (info.code == 200) {
            ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.get_code_success), "lf"))
        } else {
            resetResendTimer()
            ToastUtils.show(this, info.msg)
        }
    }

    override fun onMobileBound(info: Bean<Any>) {
        // Clearing submit first lets a failed bind be retried. On code 200, event 117 is posted,
        // which SafeActivity's onEvent answers, and the screen closes.
        submit = false
        if (info.code == 200) {
            ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.bind_success), "lf"))
            EventBus.getDefault().post(EventMessage<Any>(117, null))
            finish()
        } else {
            ToastUtils.show(this, info.msg)
        }
    }

    /**
     * Button state follows flag && flagCode: the enabled background, white text and isEnabled
     * true, or the disabled background, white_50p text and isEnabled false.
     */
    private fun changeButtonState() {
        if (flag && flagCode) {
            binding<ActivitySafeBindMobileBinding>().tvFinish.setBackgroundResource(R.drawable.bg_button_enabled)
            binding<ActivitySafeBindMobileBinding>().tvFinish.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding<ActivitySafeBindMobileBinding>().tvFinish.isEnabled = true
        } else {
            binding<ActivitySafeBindMobileBinding>().tvFinish.setBackgroundResource(R.drawable.bg_button_disabled)
            binding<ActivitySafeBindMobileBinding>().tvFinish.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white_50p
                )
            )
            binding<ActivitySafeBindMobileBinding>().tvFinish.isEnabled = false
        }
    }

    /**
     * Cancels the running countdown, if there is one, then restores the resend text, enabled state
     * and white colour.
     */
    fun resetResendTimer() {
        countDownTimer?.cancel() //取消上次的
        binding<ActivitySafeBindMobileBinding>().tvResend.isEnabled = true
        binding<ActivitySafeBindMobileBinding>().tvResend.text =
            StringCodec.decodeWithSalt(getString(R.string.get_code_text), "lf")
        binding<ActivitySafeBindMobileBinding>().tvResend.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
    }
}
