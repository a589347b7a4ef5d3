/*
 * Constructing it opens the SMS login page when no user is logged in and an activity was given.
 * Setting loginSuccessListener then either runs the listener at once, or subscribes this object to
 * EventBus until an event with code 103 arrives. Callers must keep the instance alive only through
 * EventBus registration.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import app.event.EventMessage
import app.state2.UserSession
import com.fendedex.comic.mvvm.view.activity.LoginSmsActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录入口:未登录时从 activity 打开短信登录页(LoginSmsActivity)。
 * loginSuccessListener:已登录时立即回调,否则在登录成功(事件 103)后回调一次。
 */
class LoginRouter(activity: Activity?) {

    var loginSuccessListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (UserSession.userInfo != null) {
                value?.invoke()
            } else if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }

    init {
        if (UserSession.userInfo == null && activity != null) {
            activity.startActivity(Intent(activity, LoginSmsActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        if (event.code == 103) {
            // Unregisters before invoking, so the listener runs at most once per registration.
            EventBus.getDefault().unregister(this)
            loginSuccessListener?.invoke()
        }
    }
}
