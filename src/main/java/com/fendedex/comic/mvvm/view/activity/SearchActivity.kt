/*
 * Runs a search screen with three panels that are never shown at the same time: recent-search
 * tags, a result list with pull-to-refresh and load-more, and an empty-result panel with
 * recommendations. A search starts from the keyboard's search action or from a tapped history tag.
 * Both paths set keyword and page 1 and call searchPages with 30 items. Replies come back through
 * showSearchResult, which picks the panel on page 1 and appends on later pages. Banner replies
 * come back through showBanners, which routes them by their plat value. onResume loads ads for
 * non-VIP users.
 */
package com.fendedex.comic.mvvm.view.activity

import com.bytedance.applog.AppLog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivitySearchBinding
import app.ui.binding.ItemSearchComicBinding
import app.ui.binding.ProfileCardBinding
import app.state2.SessionCache
import app.contract.HomePresenter
import app.contract.SearchPageView
import app.presenter.HomeViewModel
import app.comic.adapter.RecommendChildAdapter
import app.comic.adapter.SearchComicAdapter
import app.comic.adapter.SearchHotAdapter
import app.ads.AdLoader
import app.ads.VipUtils
import app.share.SearchMenu
import app.comic.listener.AdBannerListener
import app.comic.listener.OptionsListener
import app.comic.listener.SearchInterstitialAdListener
import app.adapter.BaseActivity
import app.adapter.BaseRecyclerAdapter
import app.adapter.ViewModelHelper
import app.navigation.ActivityNavigator
import app.util.StatisticsHelper
import app.model.TextItem
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.Comic
import com.fendedex.comic.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import com.shulin.tools.widget.tag.TagView
import org.json.JSONObject

/**
 * page is 0 until the first search and 1-based after it. onLoadMore raises it and onError steps it
 * back. keyword holds the last submitted text and stays null until the first search.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(), SearchPageView {
    /**
     * 翻页
     */
    private var page = 0

    /**
     * 关键词
     */
    private var keyword: String? = null
    /**
     * Holds the main results list; showSearchResult gives it the current keyword before each
     * first-page fill.
     */
    private var resultAdapter: SearchComicAdapter? = null
    /**
     * Filled by banners whose first item has plat 3.
     */
    private var hotAdapter: SearchHotAdapter? = null
    /**
     * Filled by banners whose first item has plat 6 and shown inside the empty-result panel.
     */
    private var likeAdapter: RecommendChildAdapter? = null
    override fun createBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the end of initView. switchState(STATE_NULL) calls into it, so that state must
     * not be entered before this assignment.
     */
    lateinit var searchViewModel:HomePresenter
    override fun initView() {
        setFullScreen(true)
        // getIdentifier returns 0 when the system dimen is not found, and then -1 is passed as the
        // top padding.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl.setPadding(0, if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            -1
        },0,0)

        // Called before searchViewModel is assigned, which works because the history branch never
        // touches the view model.
        switchState(STATE_HISTORY)

        resultAdapter = SearchComicAdapter(this@SearchActivity)
        binding.rv.layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = resultAdapter

        hotAdapter = SearchHotAdapter(this@SearchActivity)
        binding.rvHot.layoutManager = GridLayoutManager(this@SearchActivity, 2)
        binding.rvHot.adapter = hotAdapter

        likeAdapter = RecommendChildAdapter(this@SearchActivity, 0, 2)
        binding.rvLike.layoutManager = GridLayoutManager(this@SearchActivity, 2)
        binding.rvLike.adapter = likeAdapter
        // Turns off the grid's own nested scrolling so it scrolls along with its enclosing
        // container.
        binding.rvLike.setNestedScrollingEnabled(false);

        searchViewModel = ViewModelHelper.getViewModel(this@SearchActivity, HomeViewModel::class.java)
        // Whatever this first request returns is handed to showBanners and placed by the plat of
        // its first item.
        searchViewModel.loadBanners(null)
    }

    /**
     *0-初始化页面-最近搜索
     *1-成功页面
     *2-失败页面-猜你喜欢
     */
    private fun switchState(state: Int) {
        // Each branch shows exactly one of ll, sl and nsvNull. The history block is shown only
        // when tagView holds at least one tag.
        when (state) {
            STATE_HISTORY -> {
                binding.apply {
                    ll.setVisibility(View.VISIBLE)
                    sl.setVisibility(View.GONE)
                    nsvNull.setVisibility(View.GONE)
                    val tags = tagView.getTags();
                    if (tags != null && tags.size > 0) {
                        llHistory.setVisibility(View.VISIBLE)
                    } else {
                        llHistory.setVisibility(View.GONE)
                    }
                }
            }

            STATE_RESULT -> {
                binding.apply {
                    ll.setVisibility(View.GONE)
                    sl.setVisibility(View.VISIBLE)
                    nsvNull.setVisibility(View.GONE)
                }
            }

            STATE_NULL -> {
                binding.apply {
                    ll.setVisibility(View.GONE)
                    sl.setVisibility(View.GONE)
                    nsvNull.setVisibility(View.VISIBLE)
                }
                // Each entry into the empty state requests plat 6 recommendations and logs a
                // PageShow event with searchPage=searchNull. So every empty first page causes a
                // new request and a new event.
                searchViewModel.loadBanners(6.toString())
                val map = mutableMapOf<String, String>()
                map["searchPage"] = "searchNull"
                // The cast lets the String map be passed to JSONObject's Map constructor.
                val jsonObject = JSONObject(map as Map<Any?, Any?>?)
                StatisticsHelper.addCommonParams(jsonObject)
                AppLog.onEventV3("PageShow", jsonObject);
            }
        }
    }

    override fun initData() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                //动态监听EditText内容变化
                val text = s.toString()
                // The clear icon is visible only while the field holds at least one character.
                binding.ivSearchClear.setVisibility(if (text.isNotEmpty()) View.VISIBLE else View.GONE)
            }
        })

        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                /* 判断是否是搜索键 */
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /* 在这里编写搜索动作 */
                    keyword = v.text.toString()
                    // Only the empty string is skipped, so text made only of spaces is still
                    // searched and tagged.
                    if (keyword != "") {
                        // The history panel is hidden at once; the result or empty panel appears
                        // only when showSearchResult handles page 1.
                        binding.ll.setVisibility(View.GONE)
                        val tag2 = TextItem(
                            keyword, ContextCompat.getColor(
                                this@SearchActivity,
                                R.color.clr_text_style
                            ), R.drawable.bg_hot_tag
                        )
                        // Index 0 puts the newest keyword first in the history tags.
                        binding.tagView.addTag(0, tag2)

                        page = 1
                        searchViewModel.searchPages(keyword!!,page,30)
                        val imm = binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false
            }
        })

        binding.sl.setRefreshEnabled(true)
        binding.sl.setLoadMoreEnabled(true)
        binding.sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // Before any search keyword is null, so a refresh only resets page and sends
                // nothing.
                page = 1
                if (keyword!=null){
                    searchViewModel.searchPages(keyword!!,page,30)
                }
            }

            override fun onLoadMore() {
                // page is raised before the request so that showSearchResult sees a value above 1
                // and appends. For example, 2 becomes 3, and onError puts it back to 2 if the
                // request fails.
                page++
                keyword?.let {
                    searchViewModel.searchPages(it,page,30)
                }
            }
        })

        binding.tagView.setOnItemClickListener(object : TagView.OnItemClickListener {
            override fun onItemClick(view: View, data: TextItem) {
                binding.ll.setVisibility(View.GONE)

                // The tapped tag's text becomes the keyword and fills the field, with the cursor
                // placed after its last character.
                keyword = data.text;
                binding.etSearch.setText(keyword);
                binding.etSearch.setSelection(keyword!!.length)
                // The tapped tag is inserted again at position 0, the same way the keyboard path
                // adds a new keyword.
                binding.tagView.addTag(0, data)

                page = 1
                searchViewModel.searchPages(keyword!!,page,30)
                val imm = binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                }
            }
        })
        // These calls need the adapters created in initView. If they were still null, the safe
        // calls would skip without setting any listener.
        resultAdapter?.listener = ComicItemClickListener()
        likeAdapter?.listener = BannerClickListener()

        // All three views send their clicks to onClick, which dispatches on the view id.
        binding.ivSearchClear.setOnClickListener(this)
        binding.ivOptions.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_options -> {
                SearchMenu(this).listener = OptionsListener(this)
            }

            R.id.iv_search_clear -> {
                // Clearing the text fires afterTextChanged, which hides the clear icon. The
                // history panel then returns, and the field takes focus with the keyboard shown.
                binding.etSearch.setText("");
                switchState(STATE_HISTORY)
                //获取焦点
                binding.etSearch.requestFocus()
                //弹出键盘
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etSearch, 0)
            }

            R.id.tv_cancel -> {
                finish()
            }
        }
    }

    /**
     * Acts only on code 200 with a non-empty list. The whole list goes to one adapter, chosen by
     * the plat of its first element. For example, a first item with plat 6 fills likeAdapter and
     * shows llLike. Any plat other than 6 or 3 is ignored.
     */
    override fun showBanners(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200) {
            if (bean.data != null && bean.data!!.isNotEmpty()) {
                val bannerInfos: List<BannerInfo>? = bean.data
                if (bannerInfos != null) {
                    // 6-猜你喜欢，3-热门
                    when (bannerInfos[0].getPlat()) {
                        6 -> {
                            likeAdapter?.setItems(bannerInfos)
                            binding.llLike.setVisibility(View.VISIBLE)
                        }

                        3 -> {
                            hotAdapter?.setItems(bannerInfos)
                            binding.llHot.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    var nativeAdInfo: ADSuyiNativeAdInfo? = null
    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ad object, if one is held, and drops the reference once the activity
        // is destroyed.
        nativeAdInfo?.release()
        nativeAdInfo = null
    }

    override fun onResume() {
        super.onResume()

        // For non-VIP users a native ad is requested into llAd on every resume.
        if (VipUtils.isNotVip()) {
            AdLoader.loadNativeAd(
                this, binding.llAd,
                15, AdBannerListener(this))
            // The session flag limits the interstitial to one request while it stays true. It is
            // set right after the request is made, whatever the outcome.
            val searchInterstitialAd = SessionCache.flags["interstitialAdBySearch"]
            if (searchInterstitialAd == null || !searchInterstitialAd) {
                AdLoader.loadInterstitialAd(this, 7, SearchInterstitialAdListener(this))
                SessionCache.flags["interstitialAdBySearch"] = true
            }
        } else {
            // VIP users never see the ad container.
            binding.llAd.setVisibility(View.GONE)
        }
    }

    override fun onError(e: Throwable) {
        // Rolls back only above 1, so page never drops below 1 after a search. If load-more for
        // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page--
        }
    }

    /**
     * On page 1 an empty list enters STATE_NULL, and a non-empty list enters STATE_RESULT and
     * replaces the rows. Later pages append only when non-empty. A non-200 code or a null list
     * changes nothing, not even the panel.
     */
    override fun showSearchResult(bean: Bean<Page>) {
        if (bean.code == 200) {
            if (bean.data?.list != null) {
                if (page == 1) {
                    switchState(if (bean.data?.list!!.size<=0) STATE_NULL else STATE_RESULT)
                    if (bean.data?.list!!.size > 0) {
                        // The keyword is given to the adapter before the rows, so bound rows see
                        // the current search term.
                        resultAdapter?.keyword = keyword
                        resultAdapter?.setItems(bean.data?.list!!)
                    }
                } else {
                    if (bean.data?.list!!.size > 0) {
                        resultAdapter?.addItems(bean.data?.list!!)
                    }
                }
            }
        }
    }

    /**
     * A static nested class with no access to the activity. It opens the details screen with the
     * comic id under "id".
     */
    internal class ComicItemClickListener : BaseRecyclerAdapter.OnItemClickListener<ItemSearchComicBinding, Comic> {
        override fun onItemClick(view: View, binding: ItemSearchComicBinding, data: Comic, position: Int) {
            val bundle = Bundle()
            bundle.putString("id", data.id)
            ActivityNavigator.startActivity(ComicDetailsActivity::class.java, bundle)
        }
    }

    internal class BannerClickListener :
        BaseRecyclerAdapter.OnItemClickListener<ProfileCardBinding, BannerInfo> {
        override fun onItemClick(
            view: View,
            binding: ProfileCardBinding,
            data: BannerInfo,
            position: Int
        ) {
            // Logs a pageClick event keyed searchNullClick with the book id before opening the
            // details screen, so clicks in the recommendation grid are counted.
            val s = data.bookId.toString()
            val map = mutableMapOf<String, String>()
            map["searchNullClick"] = s
            val jsonObject = JSONObject(map as Map<Any?, Any?>?)
            StatisticsHelper.addCommonParams(jsonObject)
            AppLog.onEventV3("pageClick", jsonObject);

            val bundle = Bundle()
            bundle.putString("id", data.bookId)
            ActivityNavigator.startActivity(ComicDetailsActivity::class.java, bundle)
        }
    }

    companion object {
        /***
         * 状态管理
         **/
        private const val STATE_HISTORY = 0 //最近搜索
        private const val STATE_RESULT = 1 //搜索结果

        private const val STATE_NULL = 2 //搜索结果为空
    }
}
