/*
 * Presents the SMS login entry screen. The send button is enabled only when the typed number
 * matches mobilePattern, and it opens LoginSmsVerifyActivity with the number under the key
 * "mobile". The password, QQ and tourist rows each act only when LoginGuard.isLoggedIn returns
 * true. initView logs a page-show event, gets the tourist presenter and builds the clickable
 * protocol text, and initData wires the watcher and listeners. onActivityResult passes request
 * code 11101 results to the Tencent SDK with App.loginListener, and EventBus code 103 closes the
 * screen.
 */
package com.fendedex.comic.mvvm.view.activity

import com.bytedance.applog.AppLog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityLoginSmsBinding
import app.contract.TouristLoginCallback
import app.contract.ProfileCallback
import app.presenter.TouristLoginPresenter
import app.comic.listener.SmsPrivacyPolicySpan
import app.comic.listener.SmsUserAgreementSpan
import app.ads.StringCodec
import app.state2.UserSession
import com.tencent.tauth.Tencent
import app.event.EventMessage
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.navigation.ActivityNavigator
import app.tools.core.util.LoginGuard
import app.util.StatisticsHelper
import com.fendedex.comic.R
import com.fendedex.comic.app.App
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The ProfileCallback methods onTouristLogin and onError have empty bodies, so presenter responses
 * change nothing on this screen.
 */
class LoginSmsActivity : BaseActivity<ActivityLoginSmsBinding>(), ProfileCallback {

  /**
   * Set in initView and used only by the tourist-login branch.
   */
  private lateinit var viewModel: TouristLoginCallback

  /**
   * Same rule as on the password screen: 11 digits starting with 1.
   */
  private val mobilePattern = "^1[0-9]{10}$"

  override fun onClick(v: View) {
    when (v.id) {
      // setText("") also runs the watcher, which disables send and hides the clear icon.
      R.id.iv_clear -> {
        // 清空手机号码
        binding.et.setText("")
      }
      R.id.iv_back -> {
        // 返回键点击事件
        finish()
      }
      R.id.tv_send -> {
        // 发送验证码
        val bundle = Bundle()
        // The text is read at tap time; the watcher keeps the button disabled unless it matches
        // the pattern.
        bundle.putString("mobile", binding.et.text.toString())
        ActivityNavigator.startActivity(LoginSmsVerifyActivity::class.java, bundle)
      }
      R.id.ll_password_login -> {
        // Nothing happens on this tap unless LoginGuard.isLoggedIn returns true.
        if (LoginGuard.isLoggedIn()) {
          ActivityNavigator.startActivity(LoginPasswordActivity::class.java)
        }
      }
      R.id.ll_qq_login -> {
        if (LoginGuard.isLoggedIn()) {
          // The click event is logged only after launching, and only inside the guarded branch.
          ActivityNavigator.startActivity(QQEntryActivity::class.java)
          // 上报
          val data = mutableMapOf<String, String>()
          data["pageLoginClick"] = "qqLogin"
          val obj = JSONObject(data)
          StatisticsHelper.addCommonParams(obj)
          AppLog.onEventV3("pageClick", obj)
        }

      }
      R.id.ll_tourist_login -> {
        // The stored token goes to onMessage only when the guard passes and the token is non-null;
        // finish runs in every case.
        if (LoginGuard.isLoggedIn()) {
          val token = UserSession.token
          if (token != null) {
            viewModel.onMessage(token)
          }
        }
        finish()
      }
    }
  }

  override fun initView() {
    setFullScreen(true)
    // Same lookup as the password screen: if the dimension is missing, the padding falls back to
    // -1.
    val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
      .takeIf { it > 0 }
      ?.let { resources.getDimensionPixelSize(it) }
      ?: -1 // 设置一个默认值

    binding.fl.setPadding(0, statusBarHeight, 0, 0)

    // 上报
    val data = mutableMapOf<String, String>()
    // The event carries pageLoginShow=verifyCode plus the common params.
    data["pageLoginShow"] = "verifyCode"
    val obj = JSONObject(data)
    StatisticsHelper.addCommonParams(obj)
    AppLog.onEventV3("PageShow", obj)

    viewModel = ViewModelHelper.getViewModel(this, TouristLoginPresenter::class.java)

    binding.tvProtocol.highlightColor = ContextCompat.getColor(this, R.color.transparent_highlight)

    // The decoded text must be at least 18 characters long for the fixed offsets below.
    val str = getString(R.string.login_sms_protocol)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
    val ss = SpannableString(str)
    // End-exclusive ranges: characters 9–12 get the agreement span and 14–17 the privacy span,
    // each also colored color_main.
    ss.setSpan(SmsUserAgreementSpan(this), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(SmsPrivacyPolicySpan(this), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main)),
      9,
      13,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    ss.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main)),
      14,
      18,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    binding.tvProtocol.text = ss
  }

  override fun initData() {
    // 返回键点击事件
    binding.ivBack.setOnClickListener(this)

    binding.et.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

      }

      // Restyles the send button on every edit. For example, "12345678901" enables it, and
      // deleting one digit disables it again.
      override fun afterTextChanged(s: Editable) {
        val e = s.toString()
        val pattern = Pattern.compile(mobilePattern)
        val matcher = pattern.matcher(e)
        // 检查是否匹配
        if (matcher.matches()) {
          binding.tvSend.setBackgroundResource(R.drawable.bg_btn_enabled)
          binding.tvSend.setTextColor(ContextCompat.getColor(this@LoginSmsActivity, R.color.white))
          binding.tvSend.isEnabled = true
        } else {
          binding.tvSend.setBackgroundResource(R.drawable.bg_btn_disabled)
          binding.tvSend.setTextColor(ContextCompat.getColor(this@LoginSmsActivity, R.color.text_light))
          binding.tvSend.isEnabled = false
        }

        if (e.isNotEmpty()) {
          binding.ivClear.visibility = View.VISIBLE
        } else {
          binding.ivClear.visibility = View.GONE
        }
      }
    })

    binding.ivClear.setOnClickListener(this)
    binding.tvSend.setOnClickListener(this)
    binding.llQqLogin.setOnClickListener(this)
    binding.llTouristLogin.setOnClickListener(this)
    binding.llPasswordLogin.setOnClickListener(this)
  }

  override fun createBinding(): ActivityLoginSmsBinding {
    return ActivityLoginSmsBinding.inflate(layoutInflater)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only request code 11101 goes to Tencent.onActivityResultData; super runs for every code.
    if (requestCode == 11101) {
      Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Main-thread handler; only code 103 is acted on, and it finishes this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: EventMessage<Any>) {
    when (event.code) {
      103 -> {
        finish()
      }
    }
  }

  override fun onTouristLogin(bean: Bean<UserInfo>) {
  }

  override fun onError(e: Throwable) {
  }
}
