/*
 * Presents a phone-and-password login screen. initView pads the header under the status bar,
 * focuses the mobile field with the keyboard, logs a page-show event and builds the clickable
 * agreement and forgot-password text. initData wires the text watchers and click handlers. Each
 * watcher updates one validity flag and calls updateLoginButton, so login is enabled only while
 * both flags hold. A login tap sends both fields to the presenter and sets isRequesting, which
 * blocks further taps until onUserInfo or onError clears it.
 */
package com.fendedex.comic.mvvm.view.activity

import com.bytedance.applog.AppLog

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityLoginPasswordBinding
import app.contract.CredentialCallback
import app.contract.UserInfoCallback
import app.presenter.PhoneLoginPresenter
import app.comic.listener.ForgetPasswordSpan
import app.comic.listener.PrivacyPolicySpan
import app.comic.listener.UserAgreementSpan
import app.ads.StringCodec
import app.ads.ToastUtils
import app.event.EventMessage
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.util.StatisticsHelper
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Login results come back through the UserInfoCallback methods onUserInfo and onError.
 */
class LoginPasswordActivity : BaseActivity<ActivityLoginPasswordBinding>(), UserInfoCallback {

  /**
   * Set in initView; it is lateinit, so a login tap before that assignment would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var loginViewModel: CredentialCallback

  /**
   * Stops duplicate submissions. It is set right after loginByPassword and cleared only in
   * onUserInfo or onError.
   */
  private var isRequesting = false

  @JvmField var isMobileValid = false
  private var isPasswordValid = false

  /**
   * Exactly 11 digits, the first being 1. "12345678901" matches, while "1234567890" (10 digits)
   * and "02345678901" do not.
   */
  private val mobilePattern = "^1[0-9]{10}$"

  override fun initView() {
    setFullScreen(true)
    // Looks up the platform status bar height; if the identifier is not found (0), the value falls
    // back to -1.
    val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
      .takeIf { it > 0 }
      ?.let { resources.getDimensionPixelSize(it) }
      ?: -1 // 设置一个默认值

    // The top padding equals the status bar height, so content inside fl starts below it.
    binding.fl.setPadding(0, statusBarHeight, 0, 0)
    loginViewModel = ViewModelHelper.getViewModel(this, PhoneLoginPresenter::class.java)

    val editText = binding.etMobile
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // showSoftInput only acts on a focused view, so focus is requested first.
    editText.requestFocus()
    imm.showSoftInput(editText, 0)

    // 上报
    val data = mutableMapOf<String, String>()
    data["pageLoginShow"] = "phoneLogin"
    val obj = JSONObject(data)
    StatisticsHelper.addCommonParams(obj)
    // The event carries pageLoginShow=phoneLogin plus whatever common params StatisticsHelper
    // adds.
    AppLog.onEventV3("PageShow", obj)


    binding.tvProtocol.highlightColor = ContextCompat.getColor(this, R.color.transparent_highlight)

    // The resource text is decoded with salt "lf". The fixed span offsets below need the decoded
    // text to be at least 16 characters long, or setSpan throws IndexOutOfBoundsException.
    val protocolText = getString(R.string.login_password_protocol)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
    val protocolSpan = SpannableString(protocolText)
    // Offsets are end-exclusive: characters 7–10 carry the agreement span and 12–15 the privacy
    // span, and both ranges also get color_main.
    protocolSpan.setSpan(UserAgreementSpan(this), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    protocolSpan.setSpan(PrivacyPolicySpan(this), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    protocolSpan.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main)),
      7,
      11,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    protocolSpan.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main)),
      12,
      16,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // LinkMovementMethod lets the spans inside the text receive taps.
    binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    binding.tvProtocol.text = protocolSpan

    binding.tvForget.highlightColor = ContextCompat.getColor(this, R.color.transparent_highlight)

    val forgetText = getString(R.string.forget_password_question)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
    val forgetSpan = SpannableString(forgetText)
    // The whole decoded string is a single tap target with gray link color.
    forgetSpan.setSpan(ForgetPasswordSpan(this), 0, forgetSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    forgetSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_link_gray)), 0, forgetSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    binding.tvForget.movementMethod = LinkMovementMethod.getInstance()
    binding.tvForget.text = forgetSpan
  }

  override fun initData() {
    // 返回键点击事件
    binding.ivBack.setOnClickListener(this)

    binding.etMobile.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

      }

      // Also fires for setText("") from the clear icon, so clearing resets the flag, hides the
      // icon and disables login.
      override fun afterTextChanged(s: Editable) {
        val e = s.toString()
        val pattern = Pattern.compile(mobilePattern)
        val matcher = pattern.matcher(e)
        isMobileValid = matcher.matches()

        if (e.isNotEmpty()) {
          binding.ivMobileClear.visibility = View.VISIBLE
        } else {
          binding.ivMobileClear.visibility = View.GONE
        }

        updateLoginButton()
      }
    })

    binding.etPassword.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable) {
        val e = s.toString()

        // "abcde" is invalid and "abcdef" is valid; there is no upper limit and no character rule.
        isPasswordValid = e.length >= 6

        if (e.isNotEmpty()) {
          binding.ivPasswordClear.visibility = View.VISIBLE
        } else {
          binding.ivPasswordClear.visibility = View.GONE
        }

        updateLoginButton()
      }
    })

    binding.ivMobileClear.setOnClickListener(this)
    binding.ivPasswordClear.setOnClickListener(this)
    binding.tvLogin.setOnClickListener(this)
  }



  /**
   * Recomputed on every edit of either field, because each watcher changes only its own flag.
   */
  private fun updateLoginButton() {
    if (isMobileValid && isPasswordValid) {
      binding.tvLogin.setBackgroundResource(R.drawable.bg_btn_enabled)
      binding.tvLogin.setTextColor(ContextCompat.getColor(this, R.color.white))
      binding.tvLogin.isEnabled = true
    } else {
      binding.tvLogin.setBackgroundResource(R.drawable.bg_btn_disabled)
      binding.tvLogin.setTextColor(ContextCompat.getColor(this, R.color.text_light))
      binding.tvLogin.isEnabled = false
    }
  }


  override fun createBinding(): ActivityLoginPasswordBinding {
    return ActivityLoginPasswordBinding.inflate(layoutInflater)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.iv_mobile_clear -> {
        // 清空手机号码
        binding.etMobile.setText("")
      }
      R.id.iv_back -> {
        // 返回键点击事件
        finish()
      }
      R.id.iv_password_clear -> {
        // 清空密码
        binding.etPassword.setText("")
      }
      R.id.tv_login -> {
        // 点击登录按钮
        if (!isRequesting) {
          // Field texts are read at tap time. The call is skipped while an earlier request is
          // still open.
          loginViewModel.loginByPassword(binding.etMobile.text.toString(), binding.etPassword.text.toString())
          isRequesting = true
        }
      }
    }
  }

  /**
   * Delivered on the main thread; only code 103 is handled, and it closes this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: EventMessage<Any>) {
    when (event.code) {
      103 -> {
        finish()
      }
    }
  }

  /**
   * The guard is cleared first. Code 200 with non-null data returns silently; any other code, or
   * 200 with null data, shows bean.msg as a toast.
   */
  override fun onUserInfo(bean: Bean<UserInfo>) {
    isRequesting = false
    if (bean.code == 200) {
      if (bean.data != null) {
        return
      }
    }
    ToastUtils.show(bean.msg)
  }

  /**
   * Clears the guard so the user can retry, and shows the exception message.
   */
  override fun onError(e: Throwable) {
    isRequesting = false
    ToastUtils.show(e.message)
  }
}
