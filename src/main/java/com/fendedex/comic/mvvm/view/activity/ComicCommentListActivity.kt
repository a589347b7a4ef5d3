/*
 * Shows one comic's header and a paged list of its comments, with sorting, posting and like
 * updates. The comic arrives as a JSON intent extra that initView parses. initView also builds the
 * adapter and the CommentActions view model, then makes the first loadComments call. initData
 * wires the scroll, refresh, keyboard and click handlers. Requests go out through
 * commentListViewModel, and results come back through onCommentsLoaded, onCommentPosted and
 * onError, which share pageIndex, isLoadingMore and pendingCommentText with the code that sends
 * requests. EventBus messages, delivered on the main thread, patch like state in place or trigger
 * a reload.
 */
package com.fendedex.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.LoginRouter
import app.ads.StringCodec
import app.ads.ToastUtils
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.comic.adapter.CommentAdapter
import app.contract.CommentActions
import app.contract.CommentListView
import app.event.EventMessage
import app.model.TextItem
import app.presenter.CommentPresenter
import app.state2.UserSession
import app.util.StatisticsHelper
import app.tracking.StatusBarHelper
import app.ui.binding.ActivityComicCommentListBinding
import app.ui.keyboard.KeyboardWatcher
import com.fendedex.comic.R
import com.google.android.material.appbar.AppBarLayout
import com.fendedex.comic.mvvm.model.bean.Comic
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.fendedex.comic.mvvm.model.bean.comment.Comment
import com.fendedex.comic.mvvm.model.bean.comment.CommentList
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import app.image.GlideImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.abs

class ComicCommentListActivity : BaseActivity<ActivityComicCommentListBinding>(), CommentListView {

    private var comic: Comic? = null
    private var adapter: CommentAdapter? = null
    private lateinit var commentListViewModel: CommentActions
    /**
     * Passed unchanged to getCommentList; switchSort uses 2 for the hot tab and 1 for the new tab,
     * and initView sets 2 before the first load.
     */
    private var sortType = 0
    /**
     * One-based page number: loadComments resets it to 1, onLoadMore raises it before requesting,
     * and onError lowers it again after a failed load-more.
     */
    private var pageIndex = 0
    /**
     * Trimmed text of the comment being sent, kept so a failed post can be put back into the input
     * field; cleared on success or error.
     */
    private var pendingCommentText: String? = null
    /**
     * True only while a load-more request is outstanding, so onError knows whether to undo the
     * pageIndex increment.
     */
    private var isLoadingMore = false
    /**
     * Written by the KeyboardWatcher callbacks and read by the touch listener on rl.
     */
    private var isKeyboardShown = false
    private var userInfo: UserInfo? = null

    override fun createBinding() = ActivityComicCommentListBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.ivBack.setOnClickListener(this)

        binding.abl.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The header fades out over a third of the app bar height while the top title
                // fades in over half of it; with height 600 and offset -100, cl alpha is 1 -
                // 100/200 = 0.5 and tvTopName alpha is 100/300 ≈ 0.33.
                binding.cl.alpha = 1.00f - 1.00f * abs(verticalOffset) / (binding.abl.height / 3.00f)
                binding.tvTopName.alpha =
                    1.00f - (1 - 1.00f * abs(verticalOffset) / (binding.abl.height / 2.00f))
                // The cover and top view move at half the scroll rate, so offset -100 gives
                // translationY -50.
                binding.ivCover.translationY = verticalOffset * 1.0f / 2
                binding.vTop.translationY = verticalOffset * 1.0f / 2
            }
        })

        binding.flHot.setOnClickListener(this)
        binding.flNew.setOnClickListener(this)

        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setLoadMoreEnabled(true)
        binding.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadComments()
            }

            override fun onLoadMore() {
                // The page is advanced before the request; if it fails, onError steps it back so
                // the next pull asks for the same page again.
                pageIndex++
                isLoadingMore = true
                comic?.id?.let { commentListViewModel.getCommentList(it, sortType, pageIndex, 30) }
            }
        })

        binding.rl.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                var handled = false
                // A down event while the keyboard is shown hides the keyboard and is consumed, so
                // the tap does not reach views underneath; with the keyboard hidden it returns
                // false and touches pass through.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (isKeyboardShown) {
                        val imm =
                            binding.etComment.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(binding.etComment.windowToken, 0)
                        }
                        handled = true
                    }
                }
                return handled
            }
        })

        KeyboardWatcher(this, binding.rl).addListener(object : KeyboardWatcher.KeyboardListener {
            override fun onShown(height: Int) {
                binding.vKeyboardBg.animate().alpha(1.00f).start()
                isKeyboardShown = true
            }

            override fun onHidden() {
                binding.vKeyboardBg.animate().alpha(0.00f).start()
                isKeyboardShown = false
            }
        })
        binding.tvSend.setOnClickListener(this)
    }

    override fun initView() {
        // The observed value is cast to Bean<UserInfo>; a null data field leaves userInfo null,
        // which makes the send button open LoginRouter instead of posting.
        UserSession.userInfoResult.observe(this, Observer<Any?> {
            it as Bean<UserInfo>
            userInfo = it.data
            adapter?.userInfo = userInfo
        })

        val statusBarHelper = StatusBarHelper
        statusBarHelper.setupFullScreen(this, binding.fl)
        // Collapsed height is 57dp plus the status bar, so at density 3 with a 72px status bar it
        // is 171 + 72 = 243px.
        binding.cl.minimumHeight =
            (57 * resources.displayMetrics.density).toInt() + statusBarHelper.getStatusBarHeight(this)
        binding.cl.setPadding(
            0,
            (70 * resources.displayMetrics.density).toInt() + statusBarHelper.getStatusBarHeight(
                this
            ),
            0,
            0
        )

        // Without this extra, comic stays null and loadComments sends no request, because every
        // request needs comic.id.
        intent.getStringExtra("comic")?.let {
            comic = StatisticsHelper.fromJson(it, Comic::class.java)

            GlideImageLoader.with(this)
                .load(comic?.gethThumb())
                .transform(RoundedCornersTransformation(5, 5))
                .into(binding.ivCover)
            binding.tvTitle.text = comic?.title
            binding.tvTopName.text = comic?.title
            comic?.categories?.let { it1 ->
                val items = ArrayList<TextItem>()
                for (i in it1.indices) {
                    val tagItem = TextItem(it1[i])
                    tagItem.count = R.drawable.bg_tag_5
                    tagItem.position = ContextCompat.getColor(this, R.color.white)
                    items.add(tagItem)
                }
                binding.tagView.setTags(items)
            }
            // Heat is capped at 999999, so 1234567 is shown as 999999.
            val heat = "热度：" + (comic?.heat?.coerceAtMost(999999)).toString()
            binding.tvHeat.text = heat
            binding.tvDesc.text = comic?.describe
        }
        adapter = CommentAdapter(this)
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rv.adapter = adapter
        // With no item animator, the notifyItemChanged calls from onEvent redraw a row without a
        // change animation.
        binding.rv.itemAnimator = null

        commentListViewModel =
            ViewModelHelper.getViewModel(this, CommentPresenter::class.java)
        sortType = 2
        loadComments()
    }

    /**
     * Restarts paging from page 1; refresh, a sort change, a successful post and event 103 all
     * come through here.
     */
    fun loadComments() {
        pageIndex = 1
        isLoadingMore = false
        comic?.id?.let {
            commentListViewModel.getCommentList(
                it,
                sortType,
                pageIndex,
                30
            )
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty page 1 clears the list and
     * shows the empty placeholder, while an empty later page leaves the list as it is. A non-200
     * code only resets the load-more flag.
     */
    override fun onCommentsLoaded(bean: Bean<List<CommentList>>) {
        isLoadingMore = false
        if (bean.code == 200) {
            // Null data counts as size 0, so it takes the empty branch.
            if (bean.data?.size ?: 0 > 0) {
                if (pageIndex == 1) {
                    adapter?.setItems(bean.data!!)
                } else {
                    adapter?.addItems(bean.data!!)
                }
                binding.llCommentNull.visibility = View.GONE
            } else {
                if (pageIndex == 1) {
                    adapter?.clearItems()
                    binding.llCommentNull.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCommentPosted(bean: Bean<Any>) {
        if (bean.code == 200) {
            // The success toast text comes from a string resource passed through
            // StringCodec.decodeWithSalt; reloading from page 1 shows the new comment.
            ToastUtils.show(this, getString(R.string.comment_success)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
            pendingCommentText = null
            loadComments()
        } else {
            // restore the text that failed to post
            binding.etComment.setText(pendingCommentText)
            // Puts the cursor after the restored text.
            binding.etComment.setSelection(pendingCommentText!!.length)
            ToastUtils.show(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        // The page is rolled back only when a load-more was in flight and never drops below 1; a
        // failed page 3 returns pageIndex to 2.
        if (isLoadingMore) {
            isLoadingMore = false
            if (pageIndex > 1) pageIndex--
        }
        val text = pendingCommentText
        // The unsent text is restored only if the field is empty, so anything typed since is not
        // overwritten.
        if (!text.isNullOrEmpty() && binding.etComment.text.isEmpty()) {
            binding.etComment.setText(text)
            binding.etComment.setSelection(text.length)
        }
        pendingCommentText = null
        ToastUtils.show(e.message ?: "")
    }

    override fun onResponse(bean: Bean<Any>) {}

    fun switchSort(sort: Int) {
        // Picking the current sort does nothing. Sort 2 bolds the hot tab at 19sp and shows its
        // indicator, 1 does the same for the new tab, and any other value changes sortType and
        // reloads without restyling. The list is cleared before the reload so old rows vanish at
        // once.
        if (sortType != sort) {
            when (sort) {
                2 -> {
                    binding.tvHot.setTextColor(ContextCompat.getColor(this, R.color.text_dark))
                    binding.tvHot.textSize = 19.00f
                    binding.tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    binding.ivHot.visibility = View.VISIBLE
                    binding.tvNew.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
                    binding.tvNew.textSize = 17.00f
                    binding.tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    binding.ivNew.visibility = View.GONE
                }
                1 -> {
                    binding.tvHot.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
                    binding.tvHot.textSize = 17.00f
                    binding.tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    binding.ivHot.visibility = View.GONE
                    binding.tvNew.setTextColor(ContextCompat.getColor(this, R.color.text_dark))
                    binding.tvNew.textSize = 19.00f
                    binding.tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    binding.ivNew.visibility = View.VISIBLE
                }
            }
            sortType = sort
            adapter?.clearItems()
            loadComments()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.fl_hot -> switchSort(2)
            R.id.fl_new -> switchSort(1)
            R.id.tv_send -> {
                // Posting needs a logged-in user; with no userInfo the login route is opened
                // instead.
                if (userInfo == null) {
                    LoginRouter(this)
                } else {
                    val et = binding.etComment
                    // Stored before sending so onCommentPosted or onError can restore it;
                    // whitespace-only input trims to "" and shows the empty-input toast instead.
                    pendingCommentText = et.text.toString().trim()
                    if (pendingCommentText != "") {
                        commentListViewModel.sendComment(
                            comic?.id!!,
                            null,
                            pendingCommentText!!
                        )
                        // The field is emptied as soon as the request goes out; the failure
                        // callbacks refill it.
                        binding.etComment.setText("")

                        val imm =
                            et.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(et.windowToken, 0)
                        }
                    } else {
                        ToastUtils.show(getString(R.string.comment_input_empty)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A negative index gives null, so callers skip the update; otherwise the adapter item at that
     * index is cast to CommentList?.
     */
    fun commentAt(index: Int): Comment? {
        val commentList: CommentList? = if (index >= 0) {
            adapter?.items?.get(index) as CommentList?
        } else {
            null
        }
        val comment = commentList?.comment
        return comment
    }

    /**
     * Events are handled on the main thread because they change adapter rows and notify the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any?>) {
        var index: Int?
        when (event.code) {
            // comment liked; the event carries the comment id
            126 -> {
                // The event data is cast to String and used to find the row whose like state
                // changes.
                index = adapter?.indexOfComment(event.data as String)
                val comment = index?.let { commentAt(it) }
                if (comment != null) {
                    comment.isLike = 1
                    comment.likeCount++
                    adapter?.notifyItemChanged(index!!)
                }
            }
            127 -> {
                //评论点踩
                index = adapter?.indexOfComment(event.data as String)
                val comment = index?.let { commentAt(it) }
                if (comment != null) {
                    comment.isLike = 0
                    // The count never goes below zero, so a count of 0 stays 0 after an unlike.
                    comment.likeCount = (comment.likeCount - 1).coerceAtLeast(0)
                    adapter?.notifyItemChanged(index!!)
                }
            }
            // reload the list
            103 -> loadComments()
            else -> {}
        }
    }
}
