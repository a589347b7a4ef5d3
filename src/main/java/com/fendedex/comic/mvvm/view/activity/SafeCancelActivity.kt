/*
 * Screen for submitting an account-cancellation request with a written reason. initView pads the
 * root by the status bar height, shows the current username from UserSession's observed user info,
 * and obtains a CancelPresenter through ViewModelHelper. initData wires the back and submit
 * clicks. A reason of at least eight characters opens a ConfirmDialog whose confirm button passes
 * the text to viewModel.onMessage. onResult closes the screen on code 200 and otherwise toasts the
 * server message.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.ads.StringCodec
import app.ads.ToastUtils
import app.contract.MessageCallback
import app.contract.ResultCallback
import app.presenter.CancelPresenter
import app.state2.UserSession
import app.comic.core.mvvm.ui.widget.dialog.ConfirmDialog
import app.ui.binding.FormInputBinding
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import com.fendedex.comic.R

class SafeCancelActivity : BaseActivity<ViewBinding>(), ResultCallback {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Held only as the MessageCallback interface and assigned at the end of initView, so it must
     * not be used before initView has run.
     */
    lateinit var viewModel: MessageCallback

    override fun initData() {
        (binding() as FormInputBinding).ivBack.setOnClickListener(this)
        (binding() as FormInputBinding).tvSubmit.setOnClickListener(this)
    }

    override fun onResult(bean: Bean<Any?>) {
        // Only code 200 counts as success; any other code keeps the screen open and shows the
        // server's msg.
        if (bean.code == 200) {
            ToastUtils.show(StringCodec.decodeWithSalt(getString(R.string.cancel_account_submitted), "lf"))
            finish()
        } else ToastUtils.show(bean.msg)
    }

    override fun initView() {
        (binding() as FormInputBinding).fl.setPadding(
            0,
            resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }
                ?.let { resources.getDimensionPixelSize(it) } ?: -1,
            0,
            0
        )
        setFullScreen(true)
        // The observer is tied to this activity's lifecycle; a bean with null data leaves the
        // username label unchanged.
        UserSession.userInfoResult.observe(this, Observer<Any?> { value ->
            val bean = value as Bean<*>
            if (bean.data != null) {
                (binding() as FormInputBinding).tvUsername.text = (bean.data as UserInfo?)?.username
            }
        })
        viewModel = ViewModelHelper.getViewModel(this, CancelPresenter::class.java)
    }


    override fun onError(e: Throwable) {
    }

    override fun createBinding(): ViewBinding =
        FormInputBinding.bind(layoutInflater.inflate(R.layout.activity_safe_cancel, null, false))

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // The reason is trimmed before the length check, so "   abc   " counts as 3 characters
            // and is rejected.
            R.id.tv_submit -> (binding() as FormInputBinding).etContent.text.toString().trim().let { content ->
                if (content.length < 8)
                    ToastUtils.show(this@SafeCancelActivity, StringCodec.decodeWithSalt(getString(R.string.cancel_reason_too_short), "lf"))
                else
                    ConfirmDialog(
                        this@SafeCancelActivity,
                        StringCodec.decodeWithSalt(getString(R.string.cancel_account_confirm), "lf")
                    ).run {
                        setOnConfirmListener {
                            // content was captured at the moment of the submit click, so edits
                            // made while the dialog is open are not sent.
                            viewModel.onMessage(content)
                        }
                        show(null, null)
                    }

            }
        }
    }
}
