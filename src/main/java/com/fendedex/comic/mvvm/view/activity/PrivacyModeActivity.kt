/*
 * Shows the privacy mode screen, whose title and button reflect the signed-in user's privacy mode,
 * and routes a tap on the button according to VIP status. The session observer in initView keeps
 * userInfo and privacyOn current, and onClick reads privacyOn to choose between
 * PrivacyCloseActivity and the password-setting flow. initView also records the entry point in
 * formSource, which is passed on when a non-VIP user is sent towards Vip2Activity. An event with
 * code 135 and data 1, which PrivacyPasswordReconfirmActivity posts after a successful change,
 * triggers a PageShow analytics event.
 */
package com.fendedex.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.ads.EventTracker
import app.ads.StringCodec
import app.ads.VipUtils
import app.event.EventMessage
import app.state2.UserSession
import app.navigation.ActivityNavigator
import app.util.StatisticsHelper
import app.ads.LoginRouter
import app.ui.binding.ActivityPrivacyModeBinding
import com.bytedance.applog.AppLog
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PrivacyModeActivity : BaseActivity<ViewBinding>() {
    /**
     * Mirrors userInfo.privacyMode == 1 and stays false until the observer delivers non-null user
     * data, so a tap before then takes the password-setting path.
     */
    var privacyOn: Boolean = false
    var userInfo: UserInfo? = null
    /**
     * Set from the intent's "form" extra: "1" gives floatVipPrivacy and "0" gives mineVipPrivacy,
     * while any other value or missing extras leave it empty.
     */
    var formSource: String = ""

    override fun onClick(v: View) {
        when(v.id) {
            R.id.close -> {
                finish()
            }

            R.id.tv_open -> {
                if (VipUtils.isVipUser()) {
                    val targetActivity = if (privacyOn) PrivacyCloseActivity::class.java else PrivacyPasswordActivity::class.java
                    ActivityNavigator.startActivity(targetActivity)
                } else {
                    val loginHelper = LoginRouter(this)
                    // This only registers what happens after a successful login: Vip2Activity
                    // opens with formSource as "form" and an empty comicId.
                    loginHelper.loginSuccessListener = {
                        val bundle = Bundle()
                        bundle.putString("form", formSource)
                        bundle.putString("comicId", "")
                        ActivityNavigator.startActivity(Vip2Activity::class.java, bundle)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage<Any>) {
        // Only data value 1 is logged, so other events with code 135 are ignored here.
        if (msg.code == 135 && msg.data == 1) {
            val params: MutableMap<String, String> = LinkedHashMap()
            params["pageName"] = "privacyMode"
            params["privacyTurnOn"] = "privacyTurnOn"
            val jsonObject = JSONObject(params)
            StatisticsHelper.addCommonParams(jsonObject)
            AppLog.onEventV3("PageShow", jsonObject)
        }
    }

    override fun initView() {
        EventTracker.trackPrivacyMode("privacyExplain")
        // Looks up the system status bar height resource so the top container can be padded below
        // the status bar once the screen goes full screen.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as ActivityPrivacyModeBinding).fl.setPadding(0, if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
        setFullScreen(true)

        UserSession.userInfoResult.observe(this, { bean: Bean<UserInfo> ->
            userInfo = bean.data
            if (userInfo != null) {
                // For example, privacyMode 1 makes privacyOn true, which switches the title and
                // button to the close variant; a null bean.data leaves the previous state
                // unchanged.
                privacyOn = userInfo!!.privacyMode == 1
                (binding as ActivityPrivacyModeBinding).tvTitle.text = if (privacyOn) "已开启" else "隐私模式"
                val openText = if (privacyOn) getString(R.string.privacy_mode_close) else getString(R.string.privacy_mode_open)
                (binding as ActivityPrivacyModeBinding).tvOpen.text = openText?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            }
        })

        val bundle = intent.extras
        if (null != bundle) {
            when(bundle.getString("form")) {
                "1" -> {
                    formSource = "floatVipPrivacy"
                    EventTracker.trackPrivacyMode("floatEnter")
                }
                "0" -> {
                    formSource = "mineVipPrivacy"
                    EventTracker.trackPrivacyMode("minePageEnter")
                }
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityPrivacyModeBinding.inflate(getLayoutInflater())
    }

    override fun initData() {
        (binding as ActivityPrivacyModeBinding).close.setOnClickListener(this)
        (binding as ActivityPrivacyModeBinding).tvOpen.setOnClickListener(this)
    }
}
