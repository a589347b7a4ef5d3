/*
 * Shows the account-security screen. The content list stays hidden until onSafeInfo receives a
 * summary; it then fills the WeChat, QQ, mobile and password status rows and reveals the list. Row
 * clicks read the cached SafeInfo to choose which screen to open or, for a bound QQ account, to
 * ask before unbinding. EventBus messages start third-party binding through the view model. A
 * successful bind or unbind posts event 111 and repeats the onLogout call that initView makes at
 * start-up.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fendedex.comic.R
import com.fendedex.comic.app.App
import com.fendedex.comic.mvvm.model.bean.SafeInfo
import com.shulin.tools.bean.Bean
import com.tencent.tauth.Tencent
import app.ui.binding.ActivitySafeBinding
import app.contract.SafeInfoCallback as SafeView
import app.contract.AuthCallback as SafeViewModel
import app.ads.StringCodec
import app.ads.ToastUtils
import app.comic.core.mvvm.ui.widget.dialog.ConfirmDialog
import app.presenter.SecurityPresenter as SafeViewModelImpl
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.event.EventMessage
import app.navigation.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseActivity<ViewBinding>(), SafeView {

    /**
     * Created on first access, so the call in initView is what builds it through ViewModelHelper.
     */
    val viewModel: SafeViewModel by lazy {
        ViewModelHelper.getViewModel(this, SafeViewModelImpl::class.java)
    }
    /**
     * Last SafeInfo from a code-200 response and null until then. While it is null, the password,
     * mobile and QQ branches of onClick match nothing, so taps on those rows do nothing.
     */
    private var info: SafeInfo? = null

    override fun createBinding(): ViewBinding = ActivitySafeBinding.inflate(layoutInflater)

    override fun initView() {
//给布局顶部加上状态栏高度的padding
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // A zero resource id means the dimension was not found, and -1 is then passed as the top
        // padding.
        val statusH = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1
        binding<ActivitySafeBinding>().fl.setPadding(0, statusH, 0, 0)
        setFullScreen(true)
        // Hidden until onSafeInfo gets usable data, so rows are never shown with empty statuses.
        binding<ActivitySafeBinding>().ll.visibility = View.GONE
        // The same call is repeated after a successful bind or unbind and on events 116 and 117.
        viewModel.onLogout()
    }

    override fun initData() {
        // The activity is the single listener for all six views; onClick tells them apart by view
        // id.
        binding<ActivitySafeBinding>().ivBack.setOnClickListener(this)
        binding<ActivitySafeBinding>().clWx.setOnClickListener(this)
        binding<ActivitySafeBinding>().clQq.setOnClickListener(this)
        binding<ActivitySafeBinding>().clMobile.setOnClickListener(this)
        binding<ActivitySafeBinding>().clPassword.setOnClickListener(this)
        binding<ActivitySafeBinding>().clCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.clPassword -> {
                // isPwd 0 opens password setup, and 1 opens the change screen with the stored
                // mobile under the key "mobile". Any other value, or no info yet, does nothing.
                if (info?.isPwd == 0) {
                    ActivityNavigator.startActivity(SafeSetPasswordActivity::class.java)
                } else if (info?.isPwd == 1) {
                    val bundle = Bundle()
                    bundle.putString("mobile", info?.mobile)
                    ActivityNavigator.startActivity(
                        SafeChangePasswordActivity::class.java,
                        bundle
                    )
                }
            }

            R.id.clCancel -> {
                ActivityNavigator.startActivity(SafeCancelActivity::class.java)
            }

            R.id.clMobile -> {
                // Only an unbound mobile opens the bind screen; taps on a bound row are ignored.
                if (info?.bindMobile == 0) {
                    ActivityNavigator.startActivity(SafeBindMobileActivity::class.java)
                }
            }

            R.id.clQq -> {
                // When unbound, opens the QQ entry screen with a "bindQQ" extra. When bound, shows
                // a confirmation dialog whose confirm button calls onMessage("qq").
                if (info?.bindQQ == 0) {
                    val bundle = Bundle()
                    bundle.putString("bindQQ", "bindQQ")
                    ActivityNavigator.startActivity(QQEntryActivity::class.java, bundle)
                } else if (info?.bindQQ == 1) {
                    // The prompt joins a decoded resource string with a fixed literal suffix.
                    val message: String = StringBuilder()
                        .append(StringCodec.decodeWithSalt(getString(R.string.is_unbind), "lf"))
                        .append("QQ\u5417\uff1f\uff08>\ufe4f<\u3002\uff09").toString()
                    val dialog = ConfirmDialog(this, message)
                    dialog.setOnConfirmListener { viewModel.onMessage("qq") }
                    dialog.show(null, null)
                }
            }
        }
    }

    override fun onSafeInfo(info: Bean<SafeInfo>) {
        // A response with another code or with null data leaves both the screen and the cached
        // info unchanged.
        if (info.code == 200 && info.data != null) {
            val data = info.data
            this.info = data
            if (data != null) {
                // For every flag, 1 means bound and any other value shows the unbound text.
                val wx: String = data.bindWechat.let {
                    if (it == 1) StringCodec.decodeWithSalt(getString(R.string.status_bound), "lf")
                    else StringCodec.decodeWithSalt(getString(R.string.status_unbound), "lf")
                }
                binding<ActivitySafeBinding>().tvStatusWx.text = wx
                val qq: String = data.bindQQ.let {
                    if (it == 1) StringCodec.decodeWithSalt(getString(R.string.status_bound), "lf")
                    else StringCodec.decodeWithSalt(getString(R.string.status_unbound), "lf")
                }
                binding<ActivitySafeBinding>().tvStatusQq.text = qq
                // A bound mobile row shows the number itself instead of a status word.
                val mobile = data.bindMobile.let {
                    if (it == 1) data.mobile
                    else StringCodec.decodeWithSalt(getString(R.string.status_unbound), "lf")
                }
                binding<ActivitySafeBinding>().tvStatusMobile.text = mobile
                val password = data.isPwd.let {
                    if (it == 1) StringCodec.decodeWithSalt(getString(R.string.change_password), "lf")
                    else StringCodec.decodeWithSalt(getString(R.string.status_not_set), "lf")
                }
                binding<ActivitySafeBinding>().tvPassword.text = password
                // The password row depends only on bindMobile: bindMobile 0 hides it even when
                // isPwd is 1.
                binding<ActivitySafeBinding>().clPassword.visibility =
                    if (data.bindMobile == 1) View.VISIBLE else View.GONE
                binding<ActivitySafeBinding>().ll.visibility = View.VISIBLE
            }
        }

    }

    override fun onThirdLoginBound(info: Bean<Any>) {
        if (info.code == 200) {
            // Event 111 is posted before the repeat call so other subscribers learn of the change.
            // A non-200 result only shows the server message.
            EventBus.getDefault().post(EventMessage<Any>(111, null))
            viewModel.onLogout()
        } else {
            ToastUtils.show(this, info.msg)
        }
    }

    /**
     * Handles an unbind result exactly as onThirdLoginBound handles a bind result.
     */
    override fun onThirdLoginUnbound(info: Bean<Any>) {
        if (info.code == 200) {
            EventBus.getDefault().post(EventMessage<Any>(111, null))
            viewModel.onLogout()
        } else {
            ToastUtils.show(this, info.msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ 登录的回调
        if (requestCode == 11101) {
            // Only request code 11101 is forwarded to the Tencent SDK with App.loginListener;
            // every result still reaches the superclass.
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Delivered on the main thread. Code 106 passes its payload as the first argument of
     * bindThirdLogin and 131 as the second, so for these codes the payload must be a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        when (event.code) {
            106 -> {
                viewModel.bindThirdLogin(event.data as String, null)
            }

            131 -> {
                viewModel.bindThirdLogin(null, event.data as String)
            }

            116, 117 -> {
                viewModel.onLogout()
            }
        }
    }

    /**
     * Errors reported by the view model are ignored on this screen.
     */
    override fun onError(e: Throwable) {

    }
}
