/*
 * Hosts a three-tab shelf (collection, history, download) in a ViewPager with a TabLayout, plus
 * one shared edit button that switches the visible child list into or out of batch edit mode.
 * initView builds the child list, hooks each child's LayoutCallback so the button's text and
 * visibility follow that child's content, attaches the adapter and picks the starting tab;
 * initData wires the button and page changes. currentPosition and isEditing are the shared state
 * every path reads, and leaving a tab first ends edit mode there. EventBus messages end edit mode,
 * swap teenager and normal content, and open the reader screen.
 */
package app.comic.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.ads.StringCodec
import app.adapter.BaseFragment
import app.adapter.TabPagerAdapter
import app.data.event.OpenComicEvent
import app.navigation.ActivityNavigator
import app.state2.UserSession
import app.event.EventMessage
import app.util.StatisticsHelper
import app.ui.binding.FragmentShelfBinding
import app.ui.download.DownloadFragment
import app.ui.keyboard.LayoutCallback
import com.bytedance.applog.AppLog
import com.google.android.material.tabs.TabLayout
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class ShelfFragment : BaseFragment<ViewBinding>() {

    /**
     * Filled in initView in the order collection, history, download; mAdapter reads it lazily, so
     * the adapter must not be touched before initView has run.
     */
    private lateinit var fragments: MutableList<Fragment>
    /**
     * Index of the selected tab and the child that toggleEdit and updateEditButton act on; 0, 1
     * and 2 map to the same order as tabTitles and fragments.
     */
    private var currentPosition = 0
    private var isEditing = false //是否批量编辑状态
    private var isTeenagerMode = false

    /**
     * Tab titles by position; their order must match the order children are added to fragments.
     */
    private val tabTitles = arrayOf("收藏", "历史", "下载")

    //创建tabLayout适配器
    private val mAdapter by lazy { TabPagerAdapter(childFragmentManager, tabTitles, fragments) }

    /**
     * Lazy singletons so toggleEdit, updateEditButton and initView all reach the same child
     * instance that the pager shows.
     */
    private val shelfFragment by lazy { ShelfCollectionFragment() }
    private val historyFragment by lazy { HistoryShelfFragment() }
    private val downloadFragment by lazy { DownloadFragment() }

    override fun initData() {
        with(binding as FragmentShelfBinding) {
            tvEdit.setOnClickListener(this@ShelfFragment)
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // currentPosition still holds the old tab here, so edit mode is switched off on
                // the tab being left before the index moves; only then does the button refresh for
                // the new tab.
                override fun onPageSelected(position: Int) {
                    //切换tab默认状态
                    if (isEditing) {
                        toggleEdit(currentPosition)
                    }
                    updateEditButton(position)
                    currentPosition = position
                    // Only the download tab (index 2) reports a PageShow analytics event, with the
                    // fixed from/type/env fields plus the shared common params.
                    if(position == 2){
                        val event = JSONObject(
                                LinkedHashMap<String, Any>().let { map ->
                                    map["from"] = "comicDownTab"
                                    map["type"] = "bookshelf"
                                    map["env"] = "comicDownTab"
                                    map
                                }
                        )
                        StatisticsHelper.addCommonParams(event)
                        AppLog.onEventV3("PageShow", event)
                    }
                }

            })
        }
    }


    /**
     * 点击编辑按钮 批量进入隐藏和编辑
     */
    private fun toggleEdit(position: Int) {
        // The child receives the new state (!isEditing) before the flag flips, so it and the
        // button agree afterwards. Example: tab 0, not editing → shelfFragment.setEditMode(true),
        // isEditing becomes true, button shows the cancel text.
        when (position) {
            0 -> shelfFragment.setEditMode(!isEditing)  //收藏列表隐藏编辑状态
            1 -> historyFragment.setEditMode(!isEditing) //历史列表隐藏编辑状态
            2 -> downloadFragment.setEditMode(!isEditing) //下载列表隐藏编辑状态
        }
        isEditing = !isEditing
        updateEditButton(position)
    }
    /**
     * 刷新编辑按钮的文字和显示状态
     */
    private fun updateEditButton(position: Int) {
        // The button text depends only on isEditing; both strings come from resources and pass
        // through StringCodec.decodeWithSalt, falling back to empty text.
        with(binding as FragmentShelfBinding) {
            if (isEditing) {
                tvEdit.text = getString(R.string.txt_delete_cancel)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            } else {
                tvEdit.text = getString(R.string.edit)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            }
        }
        // 事件参数（未上报）
        val eventParams = hashMapOf("time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
        // Hides the button while the current tab's list adapter has no items, so an empty list
        // cannot enter edit mode; positions outside 0..2 leave visibility as it was.
        when (position) {
            0 -> {
                (binding as FragmentShelfBinding).tvEdit.visibility = if (shelfFragment.adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
            1 -> {
                (binding as FragmentShelfBinding).tvEdit.visibility = if (historyFragment.adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
            2 -> {
                (binding as FragmentShelfBinding).tvEdit.visibility = if (downloadFragment.adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
        }
    }


    /**
     * Exactly one of llTeenager and llContent is visible at a time; the initial value comes from
     * preferences in initView, later values from EventBus.
     */
    fun setTeenagerMode(mode: Boolean) {
        this.isTeenagerMode = mode
        (binding as FragmentShelfBinding).llTeenager.visibility = if (isTeenagerMode) View.VISIBLE else View.GONE
        (binding as FragmentShelfBinding).llContent.visibility = if (isTeenagerMode) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        if(v.id == R.id.tvEdit){
            toggleEdit(currentPosition)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        // Type 100 only ends an active edit mode and is ignored otherwise; type 124 must carry a
        // Boolean or the cast throws.
        when (event.type) {
            100 -> {
                if (isEditing) {
                    toggleEdit(currentPosition)
                }
            }
            124 -> { //青少年模式改变
                setTeenagerMode(event.arg as Boolean)
            }
        }
    }


    /** 收藏里点开的漫画:从读到的那一章(没有阅读记录时从第一章)读起 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenComic(event: OpenComicEvent) {
        // The reader activity receives the event's bundle unchanged; this fragment adds no extras.
        ActivityNavigator.startActivity(ComicReadActivityV2::class.java, event.bundle)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            // 事件参数（未上报）
            val eventParams = hashMapOf("time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
        }
    }

    override fun initView() {
        // Without an attached context nothing is set up, so fragments stays uninitialised. The top
        // bar is then padded by the system status_bar_height dimension, looked up by name.
        val context = context ?: return
        // 以状态栏高度作为顶部内边距
        (binding as FragmentShelfBinding).flTop.setPadding(0, context.resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { if (it > 0) context.resources.getDimensionPixelSize(it) else -1 },
                0, 0)

        fragments = ArrayList()
        // Each child reports showing or hiding content; both cases just refresh the button for
        // whichever tab is current, which keeps its visibility in step with the item count.
        shelfFragment.callback = object : LayoutCallback {
            override fun onShow() {
                updateEditButton(currentPosition)
            }

            override fun onHide() {
                updateEditButton(currentPosition)
            }

        }
        fragments.add(shelfFragment)
        // History exposes its callback as selectionListener instead of callback, but it is wired
        // the same way.
        historyFragment.selectionListener = object : LayoutCallback {
            override fun onShow() {
                updateEditButton(currentPosition)
            }

            override fun onHide() {
                updateEditButton(currentPosition)
            }
        }
        fragments.add(historyFragment)
        downloadFragment.callback = object : LayoutCallback {
            override fun onShow() {
                updateEditButton(currentPosition)
            }

            override fun onHide() {
                updateEditButton(currentPosition)
            }

        }
        fragments.add(downloadFragment)

        (binding as FragmentShelfBinding).rightPanel.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab is enlarged by 1.4× and lifted 6 px; onTabUnselected animates
                // it back to normal scale and offset.
                tab.view.animate().scaleX(1.4f).scaleY(1.4f).translationY(-6f).start()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.animate().scaleX(1f).scaleY(1f).translationY(0f).start()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        (binding as FragmentShelfBinding).vp.adapter = mAdapter
        (binding as FragmentShelfBinding).rightPanel.setupWithViewPager((binding as FragmentShelfBinding).vp)

        // When uid equals the empty string the pager opens on tab 1 (history); otherwise it opens
        // on currentPosition, which starts at 0.
        if (UserSession.uid == "") {
            currentPosition = 1
        }
        (binding as FragmentShelfBinding).vp.currentItem = currentPosition


        // Reads the stored teenager flag (default false) so the correct content panel is visible
        // before any EventBus update arrives.
        setTeenagerMode(
            context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
                .getBoolean(
                "teenagerStatus", false
            )
        )
    }

    override fun createBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(R.layout.fragment_shelf, null, false)
        // missingId always names the view checked last, so the exception reports the first
        // required view absent from the layout. Example: with no llTeenager, missingId is
        // R.id.llTeenager when the throw happens.
        var missingId = R.id.flTop
        val flTop = rootView.findViewById<FrameLayout>(R.id.flTop)
        if (flTop != null) {
            missingId = R.id.llContent
            val llContent = rootView.findViewById<LinearLayout>(R.id.llContent)
            if (llContent != null) {
                missingId = R.id.llTeenager
                val llTeenager = rootView.findViewById<LinearLayout>(R.id.llTeenager)
                if (llTeenager != null) {
                    missingId = R.id.rightPanel
                    val rightPanel = rootView.findViewById<TabLayout>(R.id.rightPanel)
                    if (rightPanel != null) {
                        missingId = R.id.tvEdit
                        val tvEdit = rootView.findViewById<TextView>(R.id.tvEdit)
                        if (tvEdit != null) {
                            missingId = R.id.vp
                            val vp = rootView.findViewById<ViewPager>(R.id.vp)
                            if (vp != null) {
                                // The root view is cast to FrameLayout, so the layout's root must
                                // be one or this cast throws.
                                return FragmentShelfBinding(rootView as FrameLayout, flTop, llContent, llTeenager, rightPanel,
                                    tvEdit, vp)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
