/*
 * Shows a vertical feed made of a fixed banner row and a button row, followed by recommendation
 * sections built from server data. initView first restores the banner and recommend lists from a
 * local cache, so buildItems can show stored content before the network answers. requestPage asks
 * the presenter for both lists, and the results come back through onBannersLoaded and
 * onRecommendsLoaded. Those callbacks update the rows and rewrite the cache. Scrolling moves the
 * backdrop view along with the banner, pauses or resumes the banner, and reports the offset
 * through onScrollChanged.
 */
package app.comic.ui

import com.bytedance.applog.AppLog

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseAdapter
import app.adapter.BaseFragment
import app.adapter.BaseItemHolder
import app.adapter.ViewModelHelper
import app.contract.HomeView
import app.home.recommend.BannerItem
import app.home.recommend.BannerSection
import app.home.recommend.HomeButtonItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBlockItem
import app.home.recommend.RecommendRankingItem
import app.home.recommend.RecommendItem as RecommendStyle5Item
import app.home.recommend.RecommendThreeColumnSection
import app.home.recommend.RecommendTwoColumnSection
import app.presenter.HomePresenter
import app.ads.StringCodec
import app.ads.ToastUtils
import app.ui.binding.FragmentHomeNewWorksBinding
import app.state2.UserSession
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

class NewWorksFragment : BaseFragment<ViewBinding>(), HomeView {

    /**
     * Created on first access, which happens in the first requestPage call.
     */
    private val viewModel: HomePresenter by lazy {
        ViewModelHelper.getViewModel(this, HomePresenter::class.java)
    }

    /**
     * Valid only after createBinding has run, because it casts whatever binding the base class
     * holds.
     */
    private val binding: FragmentHomeNewWorksBinding
        get() = getBinding() as FragmentHomeNewWorksBinding

    private var bannerList: List<BannerInfo>? = null
    private var recommendList: List<Recommend>? = null
    private var userInfo: UserInfo? = null
    /**
     * Rows in adapter order: index 0 is the banner and index 1 is the button row, and
     * recommendation rows follow. The scroll listener indexes this list by adapter position, so it
     * must match what the adapter holds.
     */
    private val holderList = ArrayList<BaseItemHolder<*, *>>()
    private val adapterHolder: BaseAdapter by lazy {
        object : BaseAdapter(nonNullContext) {}
    }
    /**
     * Because this is lazy, the banner holder keeps whatever bannerList holds when it is first
     * touched. In initView that is after the cache read, so it starts with the cached banners.
     */
    private val bannerHolder: BannerItem by lazy {
        BannerItem(baseActivity, bannerList).apply {
            backdrop = this@NewWorksFragment.binding.bbv
        }
    }
    private val newWorksHolder: HomeButtonItem by lazy { HomeButtonItem("newWorksClick") }

    /**
     * Receives the backdrop height and the clamped scroll offset.
     */
    var onScrollChanged : ((Int, Int) -> Unit)? = null

    override fun createBinding(): ViewBinding =
        FragmentHomeNewWorksBinding.inflate(layoutInflater)

    override fun initView() {
        // Reacts only when the user data changes. The reload runs only if a user was already
        // recorded, so the first emission just stores the user. notifyItemChanged(1) redraws the
        // button row.
        UserSession.userInfoResult.observe(this, Observer<Bean<UserInfo>> {
            if (userInfo != it.data) {
                if (it.code == 200 &&  userInfo != null) {
                    requestPage()
                    newWorksHolder.user = it.data
                    if (adapterHolder.itemCount > 1) {
                        adapterHolder.notifyItemChanged(1)
                    }
                }
                userInfo = it.data
            }
        })
        val activity = activity!!
        // The cache key is the class simple name plus a suffix, for example
        // "NewWorksFragmentbanner". onBannersLoaded writes to the same key.
        bannerList = DataCache.read(
            activity,
            "${this::class.java.simpleName}banner",
            object : TypeToken<List<BannerInfo>>() {}
        )
        recommendList = DataCache.read(
            activity,
            "${this::class.java.simpleName}recommend",
            object : TypeToken<List<Recommend>>() {}
        )
        with(binding) {
            rv.apply {
                layoutManager = LinearLayoutManager(nonNullContext, RecyclerView.VERTICAL, false)
                adapter = adapterHolder
            }
        }
        // The banner row must stay first and the button row second, because the scroll logic and
        // notifyItemChanged(1) rely on those positions.
        holderList.add(bannerHolder)
        holderList.add(newWorksHolder)
        adapterHolder.setItems(holderList)
    }

    override fun initData() {
        binding.springLayout.apply {
            setRefreshEnabled(true)
            setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
                override fun onRefresh() {
                    requestPage()
                }

                override fun onLoadMore() {
                }
            })
            setOnOutOfBoundsListener(OutOfBoundsEventPoster())
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 当RecyclerView停止滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (holderList[firstVisibleItemPosition] is BannerItem) {
                        bannerHolder.resumeBanner()
                    }else {
                        bannerHolder.pauseBanner()
                    }
                }
            }
            // Accumulated dy, clamped to the range from 0 to the banner height only while the
            // banner is on top. For example, with a height of 400 and a total dy of 450, the
            // offset becomes 400 and bbv moves up by 400.
            var scrollY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                scrollY += dy
                if (holderList[firstVisibleItemPosition] is BannerItem) {
                    val height = holderList[firstVisibleItemPosition].binding.root.height
                    if (scrollY < 0) scrollY = 0
                    if (scrollY > height) scrollY = height
                    binding.bbv.translationY = -scrollY.toFloat()
                }
                // Called on every scroll event, even when the banner is no longer the top row.
                onScrollChanged?.invoke(binding.bbv.height, scrollY)
            }
        })

        // buildItems here draws cached recommendations right away, and the network result rebuilds
        // them later.
        requestPage()
        buildItems()
    }

    private fun buildItems(){
        // With no cached or loaded data, holderList keeps only the two fixed rows.
        if (null == recommendList) return
        val items = ArrayList<BaseItemHolder<*, *>>()
        for (bean in recommendList!!) {
            // A styleType with no branch here adds no row.
            when (bean.styleType) {
                1 -> {
                    items.add(RecommendBannerItem(bean))
                }
                2 -> {
                    items.add(RecommendBlockItem(bean, 0))
                }
                3 -> {
                    items.add(RecommendTwoColumnSection(bean, 0))
                }
                4 -> {
                    items.add(RecommendThreeColumnSection(bean, 0))
                }
                5 -> {
                    items.add(RecommendStyle5Item(bean, 0))
                }
                7 -> {
                    items.add(RecommendRankingItem(StatisticsHelper.convert(bean, Recommend::class.java)))
                }
                8 ->{
                    items.add(BannerSection(bean, 0, 2))
                }
            }
        }
        val bottomText: String? = getString(R.string.lf)
        // A bottom row is always appended. If the resource string is null, the row gets an empty
        // string.
        items.add(RecommendBottomItem(if (bottomText != null) StringCodec.decodeWithSalt(bottomText, "lf") else "", 0))

        //移除原有数据
        val needRemove = ArrayList<BaseItemHolder<*, *>>()
        // Keeps the fixed rows by their type and drops every other row, so each rebuild replaces
        // the sections instead of appending to them.
        for (h in holderList) {
            if (h is BannerItem || h is HomeButtonItem) continue
            needRemove.add(h)
        }
        for (r in needRemove) {
            holderList.remove(r)
        }
        //新数据
        holderList.addAll(items)
        adapterHolder.setItems(holderList)
    }

    private fun requestPage(){
        // Each refresh requests both lists. Their callbacks can arrive in either order.
        viewModel.loadBanner(2, 1)
        viewModel.loadRecommend(2, 1)
    }

    override fun onError(e: Throwable) {
    }

    override fun onClick(v: View) {
    }

    /**
     * On success, the banner holder and the cache are updated. Any other result shows the response
     * message as a toast. context!! throws if the fragment is detached.
     */
    override fun onBannersLoaded(bannerBean: Bean<List<BannerInfo>?>) {
        if (bannerBean.code == 200 && bannerBean.data != null) {
            bannerList = bannerBean.data
            bannerHolder.banners = bannerList
            val context = context!!
            val cacheKey = "${this::class.java.simpleName}banner"
            val addRecord = StatisticsHelper.toJson(bannerList)
            if (addRecord != null) {
                DataCache.save(context, cacheKey, addRecord)
            }
        }else ToastUtils.show(bannerBean.msg)
    }

    override fun onRecommendsLoaded(rankBean: Bean<List<Recommend>?>) {
        // A failed response is ignored here, with no toast. The abTest value of the first entry is
        // logged as a "PageShow" event under "hotShow".
        if (rankBean.code == 200 && rankBean.data != null) {
            recommendList = rankBean.data
            rankBean.data?.firstOrNull()?.abTest?.let { abTest ->
                val hotShowMap = linkedMapOf("hotShow" to abTest)
                val hotShowJson = JSONObject(hotShowMap)
                StatisticsHelper.toJson(hotShowJson)
                AppLog.onEventV3("PageShow", hotShowJson)
            }
            buildItems()

            //加载缓存保存
            context?.let {
                val cacheKey = "${this::class.java.simpleName}recommend"
                val addRecord = StatisticsHelper.toJson(recommendList)
                if (addRecord != null) {
                    DataCache.save(it, cacheKey, addRecord)
                }
            }
        }
    }

    fun getAdapter(): BaseAdapter {
        return adapterHolder
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * JvmName makes this visible to Java callers as bannerItem().
     */
    @JvmName("bannerItem") fun getBannerHolder(): BannerItem {
        return bannerHolder
    }

}
