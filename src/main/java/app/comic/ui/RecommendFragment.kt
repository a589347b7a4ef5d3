/*
 * Shows a vertical list that starts with a banner holder and a button holder, followed by holders
 * built from recommend data. At start it fills banners and recommends from DataCache and then asks
 * the HomePresenter view model for fresh copies. Those results return through onBannersLoaded and
 * onRecommendsLoaded, which update state, rebuild the list and write JSON back to the cache.
 * holderList is shared by the adapter, the rebuild and the scroll listener, which indexes it by
 * adapter position, so it must always match the adapter's items. Scrolling moves the bbv backdrop
 * and pauses or resumes the banner, while pull-to-refresh and user changes trigger reloads.
 */
package app.comic.ui

import org.greenrobot.eventbus.EventBus

import com.bytedance.applog.AppLog

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.BaseFragment
import app.adapter.BaseItemHolder
import app.adapter.ViewModelHelper
import app.ads.StringCodec
import app.ads.ToastUtils
import app.contract.HomeView
import app.event.EventMessage
import app.home.recommend.BannerItem
import app.home.recommend.BannerSection
import app.home.recommend.HomeButtonItem
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBlockItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendRankingItem
import app.home.recommend.RecommendThreeColumnSection
import app.home.recommend.RecommendTwoColumnSection
import app.presenter.HomePresenter
import app.state2.UserSession
import app.util.BannerIndexUtil
import app.ui.binding.FragmentHomeRecommendV1Binding
import app.util.DataCache
import app.util.StatisticsHelper
import com.google.gson.reflect.TypeToken
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.Recommend
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.json.JSONObject

class RecommendFragment : BaseFragment<FragmentHomeRecommendV1Binding>(), HomeView {

    private val viewModel by lazy { ViewModelHelper.getViewModel(this, HomePresenter::class.java) }
    /**
     * Stays null until the cache read or a successful banner response fills it.
     */
    private var banners: List<BannerInfo>? = null
    /**
     * Stays null until the cache or the server supplies data, and buildRecommendList does nothing
     * while it is null.
     */
    private var recommends: List<Recommend>? = null
    private val adapter by lazy { object : BaseAdapter(nonNullContext) {} }
    private val holderList = ArrayList<BaseItemHolder<*, *>>()
    /**
     * Built on first access with whatever banners holds then, which is after the cache read in
     * initView; later data arrives through its banners property instead.
     */
    private val bannerHolder by lazy {
        BannerItem(baseActivity, banners).apply { backdrop = this@RecommendFragment.binding.bbv }
    }
    /**
     * Always sits at adapter position 1, so the user observer refreshes that position.
     */
    private val clickHolder by lazy { HomeButtonItem("recommendClick") }

    private var userInfo: UserInfo? = null

    /**
     * The subclass keeps the generic list type available at runtime, which Gson needs to
     * deserialize the cached JSON.
     */
    class RecommendTypeToken: TypeToken<List<Recommend>>()

    class BannerTypeToken: TypeToken<List<BannerInfo>>()

    override fun createBinding() = FragmentHomeRecommendV1Binding.inflate(layoutInflater)

    override fun initView() {

        /**
         * A snapshot, so the observer below reacts only when the user value actually changes.
         */
        userInfo = UserSession.userInfo

        UserSession.userInfoResult.observe(this, Observer<Bean<UserInfo>> { bean ->
            if (userInfo != bean.data) {
                if (bean.code == 200) {
                    if (bean.data != null) {
                        clickHolder.user = bean.data
                        // Guards the notify until the button holder exists at position 1.
                        if (adapter.itemCount > 1) {
                            adapter.notifyItemChanged(1)
                        }
                        loadRecommends()
                    }
                }

                userInfo = bean.data
            }
        })

        /**
         * These keys match the ones passed to putCache in the load callbacks, so data saved there
         * is read here on the next start.
         */
        banners = DataCache.read(nonNullContext, BannerIndexUtil.classKey(RecommendFragment::class.java, StringBuilder(), "banner"), BannerTypeToken())
        recommends = DataCache.read(nonNullContext, BannerIndexUtil.classKey(RecommendFragment::class.java, StringBuilder(), "recommend"), RecommendTypeToken())

        binding.rv.layoutManager = LinearLayoutManager(nonNullContext, RecyclerView.VERTICAL, false)
        binding.rv.adapter = adapter

        /**
         * The order matters: the banner must be at 0 and the button at 1, because the rebuild
         * keeps both and the scroll code checks index types.
         */
        holderList += bannerHolder
        holderList += clickHolder
        adapter.setItems(holderList)

    }

    override fun initData() {

        binding.refreshLayout.setRefreshEnabled(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadRecommends()
            }
            // Load-more is left empty; only refresh reloads data.
            override fun onLoadMore() {

            }
        })
        binding.refreshLayout.setOnOutOfBoundsListener(OverScrollListener())

        // A local captured by the listener, so the offset builds up across onScrolled calls.
        var totalDy = 0
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 0 is the idle state, so the banner runs only if it is still the first visible
                // item when scrolling stops.
                if (newState == 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val position = manager.findFirstVisibleItemPosition()
                    if (holderList[position] is BannerItem) {
                        bannerHolder.resumeBanner()
                    } else {
                        bannerHolder.pauseBanner()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val position = manager.findFirstVisibleItemPosition()
                // For example, with a banner 300 px tall and dy values of 120 and then 250,
                // totalDy reaches 370 and is clamped to 300, giving a translationY of -300. Once
                // the banner is no longer first, totalDy grows without clamping.
                totalDy += dy
                // The backdrop follows the banner until the banner has scrolled out of view
                if (holderList[position] is BannerItem) {
                    holderList[position].binding.root.height.let {
                        if (totalDy < 0) totalDy = 0
                        if (totalDy > it) totalDy = it
                        binding.bbv.translationY = -totalDy.toFloat()
                    }
                }
                // Passes the backdrop height and the current offset on every scroll event, and is
                // skipped when no callback is set.
                onScrollCallback?.invoke(binding.bbv.height, totalDy)
            }
        })

        loadRecommends()
        // Builds from cached recommends at once, so the list has content before the network
        // answers.
        buildRecommendList()

    }

    override fun onClick(v: View) {

    }

    private fun buildRecommendList() {

        if (recommends == null) {
            return
        }

        val list = ArrayList<BaseItemHolder<*, *>>()

        recommends!!.forEach {
            // Each styleType picks one holder kind, and any other value adds nothing for that
            // entry.
            when (it.styleType) {
                1 -> {
                    val item1 = RecommendThreeColumnSection(it, 0)
                    list += item1
                }
                2 -> {
                    val item1 = RecommendTwoColumnSection(it, 0)
                    list += item1
                }
                3 -> {
                    val item = RecommendBlockItem(it, 0)
                    list += item
                }
                4 -> {
                    val item = RecommendItem(it, 0)
                    list += item
                }
                5 -> {
                    val item = RecommendBannerItem(it)
                    list += item
                }
                7 -> {
                    // Ranking entries go through StatisticsHelper.convert before being wrapped.
                    val item = StatisticsHelper.convert(it, Recommend::class.java)
                    list += RecommendRankingItem(item)
                }
                8 -> {
                    val item = BannerSection(it, 0, 2)
                    list += item
                }
            }
        }

        // The bottom holder is always appended last, after all section holders.
        val bottom = RecommendBottomItem(
            StringCodec.decodeWithSalt(
                getString(R.string.feedback),
                "lf"
            ), 0)
        list += bottom

        // The banner and button holders stay, all other holders are replaced
        holderList.filter { it !is BannerItem && it !is HomeButtonItem }.forEach { holderList.remove(it) }
        holderList.addAll(list)
        adapter.setItems(holderList)

    }

    private fun loadRecommends() {
        // Both requests use page 1 and the current recommendAb, and their answers come back
        // through the HomeView callbacks.
        viewModel.loadBanner(1, UserSession.recommendAb)
        viewModel.loadRecommend(1, UserSession.recommendAb)
    }

    /**
     * Set by the owner to follow the backdrop's scroll offset.
     */
    var onScrollCallback: ((Int, Int) -> Unit)? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onError(e: Throwable) {

    }

    /**
     * The list is not rebuilt here, because the banner holder receives the new data directly; any
     * failure only shows the message in a toast.
     */
    override fun onBannersLoaded(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200 && bean.data != null) {

            banners = bean.data

            bannerHolder.banners = banners

            val ctx = context!!
            val key = BannerIndexUtil.classKey(RecommendFragment::class.java, StringBuilder(), "banner")
            val json = StatisticsHelper.toJson(banners)
            if (json != null) {
                // Stores the JSON under the same key that initView reads.
                BannerIndexUtil.putCache(ctx, "context", key, "title", json, "content", key, 0, key, json)
            }

        } else {
            ToastUtils.show(bean.msg)
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onRecommendsLoaded(bean: Bean<List<Recommend>>) {
        // A non-200 code or null data leaves the current list unchanged, with no toast.
        if (bean.code == 200) {
            if (bean.data != null) {
                recommends = bean.data
                // Only the first item's abTest is looked at; when present, it is sent as a
                // PageShow event through AppLog.
                bean.data?.firstOrNull()?.abTest?.apply {

                    val map = BannerIndexUtil.paramsOf("recommendShow", "key", "recommendShow", this)
                    val json = JSONObject(map)
                    StatisticsHelper.toJson(json)
                    AppLog.onEventV3("PageShow", json)

                }
                // The list is rebuilt before caching, so the screen does not wait on the write.
                buildRecommendList()

                // The cache write is skipped when the fragment has no context.
                context?.run {
                    val key = BannerIndexUtil.classKey(RecommendFragment::class.java, StringBuilder(), "recommend")
                    val json = StatisticsHelper.toJson(recommends)
                    if (json != null) {
                        BannerIndexUtil.putCache(this, "context", key, "title", json, "content", key, 0, key, json)
                    }
                }

            }
        }
    }

    /**
     * Posts an EventMessage with code 125 and the overscroll y for zero or positive offsets;
     * negative offsets are ignored.
     */
    class OverScrollListener: SpringLayout.OnOutOfBoundsListener {

        override fun onOutOfBounds(y: Float) {
            if (y >= 0) {
                val event = EventMessage(
                    125,
                    y
                )
                EventBus.getDefault().post(event)
            }
        }
    }
}
