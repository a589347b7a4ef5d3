/*
 * Holds the profile layout plus one piece of behaviour, a scroll listener installed in initView
 * whose mode comes from the host's callback.
 */
package app.comic.ui

import android.view.View
import app.adapter.BaseFragment
import app.ui.binding.FragmentProfileBinding
import com.fendedex.comic.R

/**
 * 个人主页:头部(bgUserContent)之上是透明的标题栏(fl)与随滚动渐显的黑色标题栏(flTopBlack)。
 * 没有宿主监听时按滚动距离渐变标题栏(ScrollAlphaListener 0),有宿主(callback)时把头部底边与滚动距离交给它(ScrollAlphaListener 1)
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    var callback: Callback? = null

    interface Callback {
        /**
         * Receives the header's bottom edge first, then the current scroll offset.
         */
        fun g(headerBottom: Int, scrollY: Int)
    }

    override fun createBinding(): FragmentProfileBinding =
        FragmentProfileBinding.bind(layoutInflater.inflate(R.layout.fragment_profile, null, false))

    override fun initView() {
        // callback is read only here, so a host must set it before initView runs; setting it later
        // leaves mode 0.
        binding.scrollView.setOnScrollChangeListener(ScrollAlphaListener(if (callback == null) 0 else 1, this))
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }
}
