/*
 * Collects feedback text and a contact field and hands them to a view model obtained in initView.
 * The reply comes back through this activity's ObjectCallback methods. Taps on the back image and
 * the submit text both go through onClick, which initData wires up. A 200 reply closes the page,
 * and any other code shows the server message and keeps the input.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.ads.ToastUtils
import app.contract.ObjectCallback
import app.contract.StringPairCallback
import app.presenter.FeedbackPresenter
import app.ui.binding.TwoInputBinding
import com.fendedex.comic.R
import com.shulin.tools.bean.Bean

/**
 * 意见反馈:填写反馈内容和联系邮箱,由 FeedbackPresenter 提交(about/feedback);没有内容时不提交。
 * 由“我的”页、设置页(都要先登录)和桌面快捷方式打开
 */
class FeedbackActivity : BaseActivity<TwoInputBinding>(), ObjectCallback {

    /**
     * Assigned in initView; being lateinit, reading it before then throws, so onClick relies on
     * initView having run.
     */
    lateinit var viewModel: StringPairCallback

    override fun createBinding(): TwoInputBinding =
        TwoInputBinding.bind(layoutInflater.inflate(R.layout.activity_feedback, null, false))

    override fun initView() {
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Top padding equals the status bar height so content clears it in full-screen mode; if
        // the dimension is not found, -1 is passed as the padding.
        binding.layout.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setFullScreen(true)
        viewModel = ViewModelHelper.getViewModel(this, FeedbackPresenter::class.java)
    }

    override fun initData() {
        binding.nameImage.setOnClickListener(this)
        binding.nameTextTwo.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.nameImage -> finish()
            binding.nameTextTwo -> {
                val content = binding.editText.text.toString().trim()
                // Content is trimmed first, so whitespace-only input counts as empty and is not
                // sent. The contact may be empty and is still submitted.
                if (content.isEmpty()) {
                    ToastUtils.show("请输入反馈内容")
                } else {
                    viewModel.submitFeedback(content, binding.editTextTwo.text.toString().trim())
                }
            }
        }
    }

    override fun onSuccess(result: Bean<Any>) {
        if (result.code == 200) {
            ToastUtils.show("提交成功,感谢您的反馈")
            finish()
        } else {
            ToastUtils.show(result.msg)
        }
    }

    override fun onError(error: Throwable) {
    }
}
