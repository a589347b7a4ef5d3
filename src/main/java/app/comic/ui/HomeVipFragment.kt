/*
 * Shows the VIP home screen: a banner carousel above a list of recommendation sections, inside a
 * pull-to-refresh layout. initData first draws the banner and recommendation lists read from the
 * cache, then asks the presenter for fresh ones. onBannersLoaded and onRecommendsLoaded replace
 * those lists, redraw them and store them as JSON in SharedPreferences. The key is the class's
 * simple name plus "banner" or "recommend", the same string passed to DataCache.read. viewModel is
 * assigned only in initView, so loadData must not run before it. EventBus messages can pause or
 * resume the carousel or trigger a reload.
 */
package app.comic.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseFragment
import app.adapter.ViewModelHelper
import app.event.EventMessage
import app.util.DataCache
import app.util.StatisticsHelper
import app.banner.pager.ImageLoaderSubscript
import app.ui.binding.FragmentHomeVipBinding
import app.contract.HomeContract
import app.contract.HomeView
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.Recommend
import app.adapter.BaseAdapter
import app.adapter.BaseItemHolder
import app.home.recommend.BannerImageLoader
import app.home.recommend.BannerSection
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBlockItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendRankingItem
import app.home.recommend.RecommendThreeColumnSection
import app.home.recommend.RecommendTwoColumnSection
import app.ads.AdNavigator
import app.ads.StringCodec
import app.ads.ToastUtils
import app.presenter.HomePresenter
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.banner.BannerVip
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fendedex.comic.R

class HomeVipFragment : BaseFragment<ViewBinding>(), HomeView {

    /**
     * The cast holds because createBinding inflates FragmentHomeVipBinding.
     */
    val binding: FragmentHomeVipBinding
        get() = getBinding() as FragmentHomeVipBinding
    /**
     * It is assigned in initView, and only when context is non-null. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeContract
    /**
     * Carousel positions index straight into this list. It stays null until the cache or a
     * successful response fills it.
     */
    private var banners: List<BannerInfo>? = null
    private var recommends: List<Recommend>? = null
    private var adapter: BaseAdapter? = null


    override fun initData() {
        binding.springLayout.setRefreshEnabled(true)
        // A pull-to-refresh re-requests both lists. Load-more does nothing.
        binding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadData()
            }

            override fun onLoadMore() {}
        })
        // Overscroll amounts are passed on as event 125.
        binding.springLayout.setOnOutOfBoundsListener(OverscrollListener())


        // 设置轮播图相关
        binding.b.setImageLoader(BannerImageLoader())
        binding.b.setIndicatorView(binding.indicator)
        binding.b.setOnItemClickListener(object : BannerVip.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The clicked position is used as an index into the current banner list.
                banners?.let { bannerList ->
                    AdNavigator.openBanner(bannerList[position])
                }
            }
        })

        // 设置自定义下标标签显示器
        binding.b.imageLoaderSubscript = object : ImageLoaderSubscript {
            override fun displayVipIcon(context: Context, path: Any, imageView: ImageView, position: Int) {
                // The position check skips carousel positions beyond the current list.
                banners?.let { bannerList ->
                    if (position < bannerList.size) {
                        val isVip = bannerList[position].isShowVipIc
                        imageView.setImageResource(R.mipmap.ic_vip_corner)
                        // The corner icon is always set but is visible only when isShowVipIc is
                        // true.
                        imageView.visibility = if (isVip) View.VISIBLE else View.GONE
                    }
                }
            }

            override fun displayNewLabel(context: Context, path: Any, textView: TextView, position: Int) {
                banners?.let { bannerList ->
                    if (position < bannerList.size) {
                        val isNew = bannerList[position].is_new()
                        textView.setBackgroundResource(R.mipmap.bg_new_label)
                        // The label text is the string resource decoded with salt "lf". It is
                        // empty when the resource yields null.
                        textView.text = getString(R.string.banner_new)?.let { s -> StringCodec.decodeWithSalt(s, "lf") } ?: ""
                        // Any non-zero is_new() value shows the label.
                        textView.visibility = if (isNew != 0) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        })

        // 从缓存中读取banner和推荐内容
        banners = DataCache.read(activity!!, HomeVipFragment::class.java.simpleName + "banner", BannerListType())

        // The cached lists are read under the same keys that the load callbacks write.
        recommends = DataCache.read(activity!!, HomeVipFragment::class.java.simpleName + "recommend", RecommendListType())

        // The cached content is drawn now. Server responses later replace it through the HomeView
        // callbacks.
        loadData()
        updateBanners()
        updateRecommends()
    }


    /**
     * Thumbnails are added in list order, so carousel position n matches banners[n]. A null thumb
     * throws. Autoplay starts only on the first call; later calls only swap the images.
     */
    private fun updateBanners() {
        banners?.let { bannerList ->
            val bannerUrls = ArrayList<String>()
            for (bannerInfo in bannerList) {
                bannerUrls.add(bannerInfo.thumb!!)
            }
            binding.b.apply {
                // Each page shows for 3500 ms, and the transition speed is 800.
                setDuration(3500L)
                setSpeed(800)
                setImages(bannerUrls)
                if (!isAutoPlay) {
                    startAutoPlay()
                    isAutoPlay = true
                }
            }
        }

    }

    /**
     * Builds a new adapter on each call and maps every styleType to an item holder. Types other
     * than 1–5, 7 and 8, such as 6, are dropped. The bottom item is always added last. Example:
     * styleTypes [1, 6, 8] give a three-column section, a banner section and the bottom item,
     * three items in all.
     */
    private fun updateRecommends() {
        recommends?.let {
            adapter = object : BaseAdapter(activity!!) {}
            binding.rv.adapter = adapter

            val ary = mutableListOf("kagjag", "knakga", "agkgndjhjakb")
            val items = mutableListOf<BaseItemHolder<*, *>>()
            var t: BaseItemHolder<*, *>?
            for (recommend in it) {
                t = when (recommend.styleType) {
                    1 -> RecommendThreeColumnSection(recommend, 1)
                    2 -> RecommendTwoColumnSection(recommend, 1)
                    3 -> RecommendBlockItem(recommend, 1)
                    4 -> RecommendItem(recommend, 1)
                    5 -> RecommendBannerItem(recommend)
                    7 -> {
                        ary.add("fana")
                        // Type 7 passes the recommend through StatisticsHelper.convert before
                        // building the ranking item.
                        val recMsg = StatisticsHelper.convert(recommend, Recommend::class.java)
                        RecommendRankingItem(recMsg, 1)
                    }
                    8 -> BannerSection(recommend, 0, 2)
                    else -> null
                }
                t?.let { tt -> items.add(tt) }
            }

            ary.add("ijgaiogioang")

            items.add(RecommendBottomItem(getString(R.string.vip_list_bottom)?.let { s -> StringCodec.decodeWithSalt(s, "lf") } ?: "", 2))
            // adapter was assigned at the start of this call.
            adapter!!.setItems(items)

            StatisticsHelper.toJson(ary).toString()
        }
    }

    /**
     * Both requests use the same arguments, and their results arrive through onBannersLoaded and
     * onRecommendsLoaded.
     */
    private fun loadData() {
        // 请求banner数据
        viewModel.loadBanner(4, null)
        // 请求推荐数据
        viewModel.loadRecommend(4, null)
    }

    /**
     * Only code 200 with non-null data replaces the list. Any other response shows bean.msg and
     * keeps the current list. The cache is written only when the JSON is non-null. context!!
     * throws if the fragment is detached.
     */
    override fun onBannersLoaded(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200 && bean.data != null) {
            banners = bean.data
            updateBanners()
            // 存入缓存
            context!!.let { ctx ->
                val key = HomeVipFragment::class.java.simpleName + "banner"

                val json = StatisticsHelper.toJson(banners)
                if (json != null) {
                    ctx.getSharedPreferences(key, 0).edit().putString(key, json).apply()
                }
            }

        } else {
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * Unlike the banner callback, a failed response here is ignored without a toast. The current
     * list stays as it is.
     */
    override fun onRecommendsLoaded(bean: Bean<List<Recommend>>) {
        if (bean.code == 200 && bean.data != null) {
            recommends = bean.data
            updateRecommends()
            // 存入缓存
            context?.let { ctx ->
                val key = HomeVipFragment::class.java.simpleName + "recommend"
                val json = StatisticsHelper.toJson(recommends)
                if (json != null) {
                    ctx.getSharedPreferences(key, 0).edit().putString(key, json).apply()
                }
            }
        }
    }

    /**
     * Errors are dropped, so the screen keeps whatever the cache or an earlier response supplied.
     */
    override fun onError(e: Throwable) {
        // 静默处理错误
    }

    /**
     * Sets up the views and the presenter. If context is null, nothing after the title padding
     * runs, including the viewModel assignment.
     */
    override fun initView() {

        // 设置沉浸式状态栏偏移
        activity!!.let { act ->
            val resourceId = act.resources.getIdentifier("status_bar_height", "dimen", "android")
            var top = 0;

            // The title is pushed down by the status bar height, or its top padding is set to -1
            // when that dimension is missing.
            if (resourceId > 0) {
                top = act.resources.getDimensionPixelSize(resourceId)
            } else {
                top = -1
            }


            binding.icTitle.setPadding(0, top, 0, 0)
        }

        context?.let { ctx ->
            // 按banner宽度计算容器高度
            binding.b.post(BannerSizeAdjuster(ctx, this))

            // 设置生命周期管理，控制banner组件的状态
            lifecycle.addObserver(binding.b)

            // With nested scrolling turned off, the list scrolls together with the outer
            // NestedScrollView.
            binding.rv.layoutManager = LinearLayoutManager(context)
            binding.rv.isNestedScrollingEnabled = false



            // 初始化MVVM
            viewModel = ViewModelHelper.getViewModel(this, HomePresenter::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
    }

    override fun createBinding(): ViewBinding {
        return FragmentHomeVipBinding.inflate(layoutInflater)
    }


    /**
     * Runs on the main thread. For code 101, data must be an Int, or the cast throws. A value of 1
     * resumes the carousel, and any other value pauses it. Code 135 re-requests both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        when (event.code) {
            // 监听banner自动轮播状态
            101 -> {
                val state = event.data as Int
                if (state == 1) {
                    binding.b.onResume()
                } else {
                    binding.b.onPause()
                }
            }

            // 监听请求数据
            135 -> {
                loadData()
            }
        }
    }
}
