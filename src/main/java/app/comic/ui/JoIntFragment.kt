/*
 * Runs two flows in one fragment. A tap on the get button goes through login first. It then either
 * asks JointMemberPresenter for a redemption code, which onMember shows, or sends a non-member to
 * the VIP purchase page. Separately, logged-in non-members get their coupon detail; onCouponDetail
 * shows the coupon and starts a countdown coroutine. The coupon panel is hidden once couponState
 * becomes 2.
 */
package app.comic.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.BaseFragment
import app.adapter.ViewModelHelper
import app.ads.AdNavigator
import app.ads.LoginRouter
import app.ads.ToastUtils
import app.ads.VipUtils
import app.contract.CouponView
import app.contract.JointMemberCallback
import app.presenter.CouponPresenter
import app.presenter.JointMemberPresenter
import app.state2.UserSession
import app.track.ClickTracker
import app.ui.binding.FragmentJointMemberBinding
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.CouponInfo
import com.fendedex.comic.mvvm.model.bean.JointMemberBean
import com.shulin.tools.bean.Bean
import kotlinx.coroutines.launch

/**
 * 联合会员页 (JointMemberActivity 的内容): 会员在合作方 (故事) 那里领取兑换码 (JointMemberPresenter);
 * 不是会员的先去开通会员 (Vip2Activity, 来源 payType), 并看到自己持有的开通会员限时优惠券的倒计时
 * (CountdownCoroutine), 到时优惠券失效 (couponViewMode.updateState(2)), 不再显示.
 */
class JoIntFragment : BaseFragment<FragmentJointMemberBinding>(), JointMemberCallback, CouponView {
    /**
     * Sent as the source to openVip2; it stays empty unless the host sets it before a tap.
     */
    var payType: String = ""

    /** 优惠券剩余秒数 */
    var countdown: Long = 0

    lateinit var viewModel: JointMemberPresenter
    lateinit var couponViewMode: CouponPresenter

    override fun createBinding(): FragmentJointMemberBinding =
        FragmentJointMemberBinding.bind(layoutInflater.inflate(R.layout.fragment_joint_member, null, false))

    override fun initView() {
        binding.tvGet.setOnClickListener(this)
    }

    override fun initData() {
        viewModel = ViewModelHelper.getViewModel(this, JointMemberPresenter::class.java)
        couponViewMode = ViewModelHelper.getViewModel(this, CouponPresenter::class.java)
        // Observing with the view lifecycle stops updates once the view is destroyed. Only state 2
        // changes anything here.
        couponViewMode.couponState.observe(viewLifecycleOwner) {
            if (it == 2) binding.llCoupon.visibility = View.GONE
        }
        // Skipped for guests and existing VIPs, so llCoupon keeps its layout visibility for them.
        if (UserSession.userInfo != null && !VipUtils.isVipUser()) couponViewMode.fetchCouponDetail(1)
    }

    override fun onClick(v: View?) {
        ClickTracker.trackViewOnClick(v)
        if (v?.id != R.id.tv_get) return
        // VIP status is checked inside the listener, after login, rather than at tap time.
        LoginRouter(activity).loginSuccessListener = {
            if (VipUtils.isVipUser()) viewModel.createConversionCode(UserSession.uid, null, null)
            else AdNavigator.openVip2(payType, "")
        }
    }

    override fun onMember(bean: Bean<JointMemberBean>) {
        // Both checks are needed: a 200 without data falls through to the toast with the server
        // message.
        if (bean.code == 200 && bean.data != null) {
            binding.tvCode.text = bean.data.conversion_code
            binding.tvDesc.text = bean.data.desc
        } else {
            ToastUtils.show(activity, bean.msg)
        }
    }

    override fun onCouponDetail(bean: Bean<CouponInfo>) {
        val coupon = bean.data?.coupon ?: return
        // A null remainTime becomes 0 seconds.
        countdown = (coupon.remainTime ?: 0).toLong()
        binding.tvCoupon.text = "${coupon.amount}元开通会员优惠券"
        binding.llCoupon.visibility = View.VISIBLE
        // The countdown runs in lifecycleScope, so it is cancelled with the fragment. Each coupon
        // detail response launches another one.
        lifecycleScope.launch { CountdownCoroutine(this@JoIntFragment) }
    }

    override fun onCoupon(bean: Bean<CouponInfo>) {
    }

    override fun onError(th: Throwable) {
    }
}
