/*
 * Shows a vertical, paged video feed to VIP users, fetching video ids 30 at a time through the
 * presenter and wrapping each id in a VideoHolder for the adapter. The user-info observer in
 * initView controls access: on a user change it reloads page 1 and hides the mask for VIP users,
 * or shows the mask and pauses otherwise. onVideosLoaded decodes the returned id list, merges it
 * into itemIds and holderItems, and pushes them to the adapter. Playback follows currentIndex and
 * playState, which EventBus messages and onPause/onResume drive.
 */
package app.comic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ads.StringCodec
import app.ads.VipUtils
import app.adapter.BaseFragment
import app.adapter.ViewModelHelper
import app.contract.StringCallback
import app.contract.IntPairCallback as VideoListPresenter
import app.state2.UserSession
import app.event.EventMessage
import app.navigation.ActivityNavigator
import app.presenter.VideoListViewModel
import app.ui.binding.FragmentVideoBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.fendedex.comic.mvvm.model.bean.VideoInfoBean
import com.fendedex.comic.mvvm.view.activity.Vip2Activity
import app.video.holder.VideoHolder
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

class VideoFragment : BaseFragment<ViewBinding>(), StringCallback {

    /**
     * Last state received with EventBus type 100; only the value 3 starts playback, and initView
     * sets 3 so onResume plays by default.
     */
    var playState = 0
    private var userInfo: UserInfo ? = null

    val mAdapter by lazy { ShelfBaseAdapter(this, nonNullContext) }
    /**
     * Ids already in the feed, used to drop duplicates from later pages; holderItems keeps one
     * VideoHolder per id in the same order.
     */
    private val itemIds: MutableList<String> = ArrayList()
    private val holderItems: MutableList<VideoHolder> = ArrayList()
    /**
     * 1-based page counter shared by refresh, load-more, loadNextPage and the user observer;
     * onVideosLoaded reads it to decide between replacing and appending.
     */
    private var pageNumber = 1

    private val presenter: VideoListPresenter by lazy{ ViewModelHelper.getViewModel(this, VideoListViewModel::class.java) }

    val mBinding: FragmentVideoBinding
        get() = binding as FragmentVideoBinding

    override fun initData() {
        mBinding.vipTip.setOnClickListener(this)
        mBinding.vMask.setOnClickListener(this)

        // Pull-to-refresh and load-more are switched on only if the user is VIP when initData
        // runs; a later change in VIP status does not update them here.
        mBinding.springLayout.setRefreshEnabled(VipUtils.isVipUser())
        mBinding.springLayout.setLoadMoreEnabled(VipUtils.isVipUser())
        mBinding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {

                // Resetting to 1 makes onVideosLoaded clear and rebuild both lists instead of
                // appending.
                pageNumber = 1
                presenter.loadVideos(pageNumber, 30)
            }

            override fun onLoadMore() {
                pageNumber++
                presenter.loadVideos(pageNumber, 30)
            }

        })

        val vp = mBinding.vp2
        vp.adapter = mAdapter
        vp.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one page built on each side of the visible one.
        vp.offscreenPageLimit = 1

    }


    // 当前视频位置
    var currentIndex = -1
    /**
     * -1 means no page has been selected, so neither play nor pause touches the adapter; otherwise
     * the item at currentIndex must be a VideoHolder.
     */
    fun playCurrent() {
        VipUtils.isVipUser()
        if (VipUtils.isVipUser() && currentIndex >= 0) {
            val current = mAdapter.lists[currentIndex]
            (current as VideoHolder).play()
        }
    }

    fun pauseCurrent() {
        if (currentIndex >= 0) {
            val current = mAdapter.lists[currentIndex]
            (current as VideoHolder).pause()
        }
    }

    // 翻到列表末尾附近时加载下一页
    fun loadNextPage() {
        // Moves the same counter as load-more, so the response goes through the append branch of
        // onVideosLoaded.
        pageNumber++
        presenter.loadVideos(pageNumber, 30)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onVideosLoaded(stringBean: Bean<String>) {
        // Only code 200 is handled; the data string is decoded with StringCodec.decode and parsed
        // as a JSON array of strings, and a parse failure leaves videoIds null.
        if(stringBean.code == 200){
            val decoded = stringBean.data?.let { StringCodec.decode(it) }
            var videoIds: List<String>? = null
            if (decoded != null) {
                try {
                    videoIds = Gson().fromJson<List<String>>(decoded, object : TypeToken<List<String>>() {}.type)
                } catch (e: Exception) {
                }
            }

            // Even when videoIds is null, the adapter is still given the existing holderItems and
            // refreshed below.
            if (videoIds != null) {
                // Example: itemIds [a, b] and a page-2 response [b, c] → filterItem [c], itemIds
                // becomes [a, b, c] and one holder is added.
                val filterItem = arrayListOf<String>()
                videoIds.forEach {
                    if (!itemIds.contains(it)) {
                        filterItem.add(it)
                    }
                }

                // Page 1 replaces everything with the response as received, without filtering, and
                // builds holders from itemIds so both lists stay in the same order.
                if (pageNumber == 1) {
                    itemIds.clear()
                    holderItems.clear()
                    itemIds.addAll(videoIds)
                    itemIds.forEach {
                        holderItems.add(VideoHolder(VideoInfoBean(it)))
                    }
                } else {
                    itemIds.addAll(filterItem)
                    filterItem.forEach {
                        holderItems.add(VideoHolder(VideoInfoBean(it)))
                    }
                }
            }
            mAdapter.setItems(holderItems)
            mAdapter.notifyDataSetChanged()
            // The page-change listener that drives playback is registered whenever a page-1
            // response arrives.
            if (pageNumber == 1) {
                // 翻页监听
                mBinding.vp2.registerOnPageChangeCallback(PagePlayListener(this))
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vipTip -> {
                val bundle = Bundle()
                // Vip2Activity receives "form" = "youLiao" and an empty comicId.
                bundle.putString("form", "youLiao")
                bundle.putString("comicId", "")
                ActivityNavigator.startActivity(Vip2Activity::class.java, bundle)
                // 事件参数（未上报）
                val eventParams = hashMapOf("time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        when (event.type) {
            100 -> {
                // The event's arg must be an Int or the cast throws; any value other than 3 pauses
                // the current video.
                playState = event.arg as Int
                if (playState == 3) {
                    playCurrent()
                } else {
                    pauseCurrent()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing on every onPause means onResume can restart playback only through the playState
        // check.
        pauseCurrent()
    }

    override fun onResume() {
        super.onResume()
        if (playState == 3) playCurrent()
    }


    override fun initView() {
        // userinfo变化
        UserSession.userInfoResult.observe(this, Observer<Any> { value ->
            val bean = value as Bean<*>
            // Acts only when VipUtils.isUserChanged reports a difference, so repeated emissions
            // for the same user neither reload nor toggle the mask.
            if (VipUtils.isUserChanged(userInfo, bean.data as UserInfo?)) {
                userInfo = bean.data as UserInfo?
                if (VipUtils.isVipUser()) {
                    val lastState = playState
                    //加载视频数据
                    pageNumber = 1
                    presenter.loadVideos(pageNumber, 30)

                    //显示视频内容
                    mBinding.vMask.visibility = View.GONE
                    mBinding.clOpen.visibility = View.GONE
                } else {
                    mBinding.vMask.visibility = View.VISIBLE
                    mBinding.clOpen.visibility = View.VISIBLE
                    pauseCurrent()
                }

            }

        })

        playState = 3
    }

    override fun createBinding(): ViewBinding{
        val rootView = layoutInflater.inflate(R.layout.fragment_video, null, false)
        // Checks each required view in turn and records its id, so the exception names the first
        // one missing; once all are found, the binding is built by FragmentVideoBinding.bind.
        var missingId = R.id.btnOpen
        val btnOpen = rootView.findViewById<TextView>(R.id.btnOpen)
        if (btnOpen != null) {
            missingId = R.id.clOpen
            val clOpen = rootView.findViewById<ConstraintLayout>(R.id.clOpen)
            if (clOpen != null) {
                missingId = R.id.ivBg
                val ivBg = rootView.findViewById<ImageView>(R.id.ivBg)
                if (ivBg != null) {
                    missingId = R.id.springLayout
                    val springLayout = rootView.findViewById<SpringLayout>(R.id.springLayout)
                    if (springLayout != null) {
                        missingId = R.id.title
                        val title = rootView.findViewById<TextView>(R.id.title)
                        if (title != null) {
                            missingId = R.id.vipTip
                            val vipTip = rootView.findViewById<TextView>(R.id.vipTip)
                            if (vipTip != null) {
                                missingId = R.id.topBlackView
                                val topBlackView = rootView.findViewById<View>(R.id.topBlackView)
                                if (topBlackView != null) {
                                    missingId = R.id.bottomBlackView
                                    val bottomBlackView = rootView.findViewById<View>(R.id.bottomBlackView)
                                    if (bottomBlackView != null) {
                                        missingId = R.id.vp2
                                        val vp2 = rootView.findViewById<ViewPager2>(R.id.vp2)
                                        if (vp2 != null) {
                                            return FragmentVideoBinding.bind(rootView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }


    override fun onVideosFailed() {
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }
}
