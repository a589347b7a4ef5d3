/*
 * Builds the personal-center screen. It observes UserSession.userInfoResult, stores the user in
 * the userInfo field and redraws the avatar, name, ID, VIP badge, sign-in, wallet and introduction
 * views from it. Taps on those views open other activities, or start login when no user is
 * present. The userInfo field also serves as the logged-in check for the gated clicks and for the
 * refreshes. UserPresenter (viewModel) reloads the user on pull-to-refresh and on two EventBus
 * codes, while MyInfoPresenter (viewModelLazy) refreshes on resume or unhide. A pulsing scale
 * animation on the VIP button is rebuilt in onResume, paused in onPause and cancelled in
 * onDestroy.
 */
package app.comic.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.adapter.BaseFragment
import app.adapter.ViewModelHelper
import app.ads.LoginRouter
import app.ads.StringCodec
import app.ads.VipUtils
import app.contract.MyInfoCallback
import app.contract.SearchCallback
import app.contract.UserInfoUpdateCallback
import app.event.EventMessage
import app.presenter.MyInfoPresenter
import app.presenter.UserPresenter
import app.share.UpdateDialog
import app.state2.UserSession
import app.ui.binding.FragmentMyselfBinding
import app.navigation.ActivityNavigator
import app.util.StatisticsHelper
import com.bumptech.glide.Glide
import com.bytedance.applog.AppLog
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.fendedex.comic.mvvm.model.bean.message.MyInfo
import com.fendedex.comic.mvvm.view.activity.FeedbackActivity
import com.fendedex.comic.mvvm.view.activity.JointMemberActivity
import com.fendedex.comic.mvvm.view.activity.MessageActivity
import com.fendedex.comic.mvvm.view.activity.PrivacyModeActivity
import com.fendedex.comic.mvvm.view.activity.ServiceActivity
import com.fendedex.comic.mvvm.view.activity.SetUpActivity
import com.fendedex.comic.mvvm.view.activity.SetUpEditActivity
import com.fendedex.comic.mvvm.view.activity.TeamworkActivity
import com.fendedex.comic.mvvm.view.activity.Vip2Activity
import com.fendedex.comic.mvvm.view.activity.VipUpdateActivity
import com.fendedex.comic.mvvm.view.activity.WalletActivity
import com.fendedex.comic.mvvm.view.activity.WelfareActivity
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MineFragment : BaseFragment<FragmentMyselfBinding>(), UserInfoUpdateCallback, MyInfoCallback {


    /**
     * Assigned in initView. The refresh listener and onEvent use it, so both throw
     * UninitializedPropertyAccessException if they fire before initView has run.
     */
    private lateinit var viewModel: SearchCallback

    /**
     * Created on first access, which is the first onRefresh call made when a user is present.
     */
    private val viewModelLazy by lazy { ViewModelHelper.getViewModel(this, MyInfoPresenter::class.java) }

    /**
     * Null means no logged-in user. Every login-gated branch in onClick and updateUserInfo tests
     * this field.
     */
    private var userInfo: UserInfo? = null
    private var animator: AnimatorSet? = null


    override fun onResume() {
        super.onResume()
        // A new set is built on every resume, because onPause only pauses the previous one.
        animator = AnimatorSet()
        // Both axes share the same 3000 ms keyframes (1 → 0.8 → 1), so the VIP button shrinks and
        // grows uniformly.
        animator?.playTogether(
            ObjectAnimator.ofFloat(binding.tvMyVip3, "scaleX", 1f, 0.8f, 1f)
                .setDuration(3000)
                .apply {
                    repeatCount = -1
                    repeatMode = -1
                },
            ObjectAnimator.ofFloat(binding.tvMyVip3, "scaleY", 1f, 0.8f, 1f)
                .setDuration(3000)
                .apply {
                    repeatCount = -1
                    repeatMode = -1
                })
        animator?.start()
        // The if has no braces, so it guards only the next line: the presenter refreshes only when
        // a user is loaded.
        if (userInfo != null)
        viewModelLazy.onRefresh()
    }

    override fun onPause() {
        super.onPause()
        animator?.pause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment through a transaction does not call onResume, so this path
        // repeats the logged-in refresh when the page becomes visible again.
        if (!hidden && userInfo != null) viewModelLazy.onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (animator != null) {
            animator?.cancel()
        }
    }

    override fun initData() {

        binding.refreshLayout.setRefreshEnabled(true)
        // Pull-to-refresh reloads the user through UserPresenter. The new data then arrives
        // through the session observer set up in initView, not through this listener.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                viewModel.refreshUserInfo()
            }

            override fun onLoadMore() {


            }
        })
        // Each view below is routed to onClick, which dispatches on the view id.
        binding.ivAvatar.setOnClickListener(this)
        binding.tvSign.setOnClickListener(this)
        binding.tvMyVip3.setOnClickListener(this)
        binding.llFeedback.setOnClickListener(this)
        binding.llMessage.setOnClickListener(this)
        binding.llService.setOnClickListener(this)
        binding.llSetUp.setOnClickListener(this)
        binding.llTeamwork.setOnClickListener(this)
        binding.llPrivacyMode.setOnClickListener(this)
        binding.llVersion.setOnClickListener(this)
        binding.llWallet.setOnClickListener(this)
        binding.llWelfare.setOnClickListener(this)
        binding.tvNackName.setOnClickListener(this)
        binding.tvIdNumber.setOnClickListener(this)
        binding.ivJointMember.setOnClickListener(this)
        binding.llSystemInformation.setOnClickListener(this)
    }

    /**
     * Fills the views from userInfo. The let block draws a logged-in user, and the later null
     * block resets every field to the logged-out defaults, so each call leaves one consistent
     * state.
     */
    private fun updateUserInfo() {
        userInfo?.let { userInfo ->
            Glide.with(this)
                .load(userInfo.thumb).placeholder(R.mipmap.icon_default_avatar).into(binding.ivAvatar)
            binding.tvNackName.text = userInfo.username
            binding.tvIdNumber.text = StringBuilder("ID:").append(userInfo.idnumber).toString()
            binding.tvIdNumber.visibility = View.VISIBLE
            binding.tvPrivacyStatus.text = if (userInfo.privacyMode == 1) "已开启" else "未开启"

            // The VIP branch is chosen from UserSession.userInfo, not from the local field. Value
            // 7 hides the button and uses the vip_type badge. Values 2, 3, 4, 5 and 10 keep the
            // button and use the plain badge. Null or any other value hides the badge.
            when (UserSession.userInfo?.isvip) {
                7 -> {
                    binding.tvMyVip3.visibility = View.GONE
                    binding.tvTips.visibility = View.GONE
                    binding.ivTips.visibility = View.VISIBLE
                    binding.ivVipSymbol.visibility = View.VISIBLE
                    binding.ivVipSymbol.setImageResource(R.mipmap.icon_vip_type)
                    val vipetime = userInfo.vipetime
                    // When vipetime is null, tvTips keeps its previous text.
                    vipetime?.let {
                        binding.tvTips.text = StringBuilder().append("会员至：").append(vipetime).toString()
                    }
                }
                2, 3, 4, 5, 10 -> {
                    binding.tvMyVip3.visibility = View.VISIBLE
                    binding.tvTips.visibility = View.VISIBLE
                    binding.ivTips.visibility = View.GONE
                    binding.ivVipSymbol.visibility = View.VISIBLE
                    binding.ivVipSymbol.setImageResource(R.mipmap.icon_vip)
                    val vipetime = userInfo.vipetime
                    // In this branch the button label is set only when vipetime is present.
                    // Otherwise the button keeps whatever text it had before.
                    vipetime?.let {
                        binding.tvTips.text = StringBuilder().append("会员至：").append(vipetime).toString()
                        binding.tvMyVip3.text = "立即升级"
                    }
                }
                else -> {
                    binding.tvTips.visibility = View.VISIBLE
                    binding.ivTips.visibility = View.GONE
                    binding.ivVipSymbol.visibility = View.GONE
                    binding.tvMyVip3.visibility = View.VISIBLE
                    binding.tvMyVip3.text = "立即开通"
                    binding.tvTips.text = getString(R.string.vipzhi)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
                }
            }
            // An empty sign string falls back to a decoded resource string. If getString yields
            // null, the text becomes empty.
            binding.tvIntroduction.text = if (userInfo.sign != "") userInfo.sign else getString(R.string.sc_new_user)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            binding.tvMyWalletCount.text = userInfo.score.toString()

            // Tourists have the sign-in button hidden. tvBind stays invisible in both branches
            // below.
            if (userInfo.isTourist == 1) {
                binding.tvSign.visibility = View.GONE
            }
            if (userInfo.isTourist != 1) {
                binding.tvSign.visibility = View.VISIBLE
                binding.tvBind.visibility = View.INVISIBLE
            } else {
                binding.tvSign.visibility = View.GONE
                binding.tvBind.visibility = View.INVISIBLE
            }
            // todaySign == 1 picks the continue resource, and any other value picks the attendance
            // resource. Both are decoded with the same salt as the other strings.
            binding.tvSign.text = getString(
                if (userInfo.todaySign == 1)
                    R.string.sc_continue_research
                else
                    R.string.sc_attendance
            )?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
        }
        if (userInfo == null) {
            binding.ivAvatar.setImageResource(R.mipmap.icon_default_avatar)
            binding.tvNackName.text = getString(R.string.sc_click_to_login)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            binding.tvIdNumber.text = ""
            binding.tvMyVip3.text = getString(R.string.sc_open_vip)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            binding.tvIdNumber.visibility = View.GONE
            binding.ivVipSymbol.visibility = View.GONE
            binding.tvIntroduction.text = getString(R.string.vipqx)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            binding.tvMyWalletCount.text = "0"

            binding.tvSign.text = getString(R.string.sc_attendance)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            binding.tvMyVip3.visibility = View.VISIBLE
            binding.tvTips.visibility = View.VISIBLE
            binding.ivTips.visibility = View.GONE
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {
    }


    /** 资料或绑定改了(事件 111)、隐私模式开关后(事件 132)重新取用户,各处显示新的状态 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage<Any>) {
        if (msg.code == 111 || msg.code == 132) viewModel.refreshUserInfo()
    }

    override fun initView() {
        viewModel = ViewModelHelper.getViewModel(this, UserPresenter::class.java)
        // Bound to the fragment's lifecycle. The equality check skips a redraw when the same data
        // is emitted again, but the VIP preference below is rewritten on every emission.
        UserSession.userInfoResult.observe(this, Observer { bean ->
            if (userInfo != bean.data) {
                userInfo = bean.data
                updateUserInfo()
            }
            // Writes the user_is_vip flag as true only for a present user who passes
            // VipUtils.isVipUser(). A missing user also hides the unread dot.
            if (userInfo == null) {
                binding.vUnread.visibility = View.GONE
                context?.getSharedPreferences("user_is_vip", Context.MODE_PRIVATE)?.edit()?.run {
                    putBoolean("user_is_vip", false)
                    apply()
                }
            }else if (VipUtils.isVipUser()) {
                context?.getSharedPreferences("user_is_vip", Context.MODE_PRIVATE)?.edit()?.run {
                    putBoolean("user_is_vip", true)
                    apply()
                }
            } else {
                context?.getSharedPreferences("user_is_vip", Context.MODE_PRIVATE)?.edit()?.run {
                    putBoolean("user_is_vip", false)
                    apply()
                }
            }})

        // Draws once immediately, so the logged-out defaults appear before the session emits.
        updateUserInfo()
        UserSession.config.version?.let {

            // For example, versionCode 173 gives isUpdate true, with white text and the
            // present-version background, while 172 keeps the no-update look. ll_version in
            // onClick uses the same comparison.
            val isUpdate = it.versionCode > 172
            binding.tvUpdate.text = if (isUpdate) "新版本提醒" else "暂无新版本"
            binding.tvUpdate.setBackgroundResource(if (isUpdate) R.drawable.icon_present_version else R.drawable.icon_ne_version)
            activity?.let {
                binding.tvUpdate.setTextColor(if (isUpdate) ContextCompat.getColor(it, R.color.white) else ContextCompat.getColor(it, R.color.sc_app6_text_color))
            }
        }
        // The joint-member entry is shown only when coMember is the string "1".
        binding.ivJointMember.visibility = if (UserSession.config.coMember == "1") View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The avatar, nickname and ID all lead to profile editing when a user is present, and
            // to LoginRouter otherwise.
            R.id.tv_id_number, R.id.tv_nack_name, R.id.iv_avatar -> {
                if (userInfo != null) {
                    ActivityNavigator.startActivity(SetUpEditActivity::class.java)
                }
                else LoginRouter(activity)
            }
            R.id.tv_bind -> {
                LoginRouter(activity)
            }
            R.id.ll_wallet -> {
                ActivityNavigator.startActivity(WalletActivity::class.java, Bundle().apply {
                    putString("form", "minePage")
                    putString("comicId", "")
                })
            }
            R.id.ll_welfare -> {
                ActivityNavigator.startActivity(WelfareActivity::class.java)
            }

            R.id.tv_my_vip3 ->{
                if (userInfo != null) {
                    // Limited VIPs go to the upgrade page, and non-VIPs go to the purchase page. A
                    // full VIP taps through to nothing, which matches the button being hidden for
                    // value 7.
                    if (VipUtils.isLimitedVip()){
                        ActivityNavigator.startActivity(VipUpdateActivity::class.java, Bundle().apply {
                            putString("form", "mineVipUpdate")
                        })
                    }else if (!VipUtils.isVipUser()) {
                        ActivityNavigator.startActivity(Vip2Activity::class.java, Bundle().apply {
                            putString("form", "minePage")
                            putString("comicId", "")
                        })
                    }
                }
                else LoginRouter(activity)
            }

            R.id.ll_feedback ->{
                if (userInfo != null)  ActivityNavigator.startActivity(FeedbackActivity::class.java)
                else  LoginRouter(activity)
            }
            R.id.ll_privacy_mode -> {
                ActivityNavigator.startActivity(PrivacyModeActivity::class.java, Bundle().apply {
                    putString("form", "0")
                })
            }
            R.id.ll_service -> {
                if (userInfo != null)  ActivityNavigator.startActivity(ServiceActivity::class.java)
                else  LoginRouter(activity)
            }
            R.id.ll_message -> {
                if (userInfo != null) ActivityNavigator.startActivity(MessageActivity::class.java)
                else  LoginRouter(activity)
            }
            R.id.ll_set_up -> {
                ActivityNavigator.startActivity(SetUpActivity::class.java)
            }
            R.id.ll_teamwork -> {
                ActivityNavigator.startActivity(TeamworkActivity::class.java)
            }
            R.id.ll_version -> {
                // The update dialog opens only when the config version is newer than 172.
                // Otherwise the tap does nothing.
                UserSession.config.version?.let { version ->
                    if (version.versionCode > 172) {
                        activity?.let { UpdateDialog(it, version) }
                    }
                }
            }
            R.id.tv_sign ->{
                ActivityNavigator.startActivity(WelfareActivity::class.java)
            }
            R.id.iv_joint_member ->{
                // Both keys are set on one JSONObject. Common parameters are then added, and the
                // pageClick event is logged before navigation starts.
                val params = JSONObject().apply {
                    put("minePageClick", "minePageClick")
                }.apply {
                    put("mineVipUnion", "mineVipUnion")
                }
                StatisticsHelper.addCommonParams(params)
                AppLog.onEventV3("pageClick", params)
                ActivityNavigator.startActivity(JointMemberActivity::class.java)
            }
        }
    }

    /**
     * Only a 200 response with data changes the dot. For example, messageCount 3 shows it and 0
     * hides it, while any other code leaves the dot as it was.
     */
    override fun onMyInfo(it: Bean<MyInfo>) {
        if (it.code == 200 && it.data != null) {
            if ((it.data as MyInfo).messageCount > 0)
                binding.vUnread.visibility = View.VISIBLE
            else
                binding.vUnread.visibility = View.GONE
        }
    }

    override fun onTokenRefreshed(it: Bean<String>) {
    }

    override fun createBinding(): FragmentMyselfBinding {
        return FragmentMyselfBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
