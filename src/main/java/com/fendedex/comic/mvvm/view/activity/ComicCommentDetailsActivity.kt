/*
 * Shows one comment with its paged replies and lets the user like the comment and post replies to
 * it. initView reads commentId and replyId from the intent and hands the id to the view model.
 * showCommentDetails then fills the header and calls loadComments, and showReplies builds the list
 * from each page. The fields page and loadingMore are shared by onLoadMore, showReplies and
 * onError, so a failed page request can be rolled back. draftText holds sent text until the result
 * arrives, and like results come back through EventBus codes 126 and 127 that onEvent applies to
 * the icon and count.
 */
package com.fendedex.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivityComicCommentDetailsBinding
import app.ui.binding.CommentItemBinding
import app.contract.CommentActionCallback
import app.contract.CommentView
import app.presenter.CommentDetailsPresenter
import app.comic.adapter.PlaceholderAdapter
import app.comic.main.mvvm.ui.adapter.comment.CommentHeaderItem
import app.ui.adapter.comment.CommentReplyItem
import app.ui.adapter.comment.ReplyNullAdapter
import app.ui.keyboard.KeyboardWatcher
import app.ads.LoginRouter
import app.ads.StringCodec
import app.ads.ToastUtils
import app.state2.UserSession
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.event.EventMessage
import app.tools.core.util.VibratorHolder
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails
import com.fendedex.comic.mvvm.model.bean.comment.Reply
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComicCommentDetailsActivity : BaseActivity<ActivityComicCommentDetailsBinding>(), CommentView {

    /**
     * Kept current by the UserSession observer in initView; every login check here treats null as
     * logged out and opens LoginRouter instead of acting.
     */
    var userInfo: UserInfo? = null
    private var commentId: String? = null
    /**
     * Target reply to scroll to; it is passed to loadReplies and cleared after the first scroll,
     * so the jump happens once.
     */
    private var replyId: String? = null
    /**
     * Adapter position of the target reply, counting the header row at position 0.
     */
    private var scrollPosition = 0

    private lateinit var viewModel: CommentActionCallback
    private var adapter: PlaceholderAdapter? = null
    /**
     * Set by the KeyboardWatcher callbacks; the touch listener on rl reads it to decide whether a
     * tap only closes the keyboard.
     */
    private var keyboardVisible = false

    /**
     * Current reply page, starting at DEFAULT_PAGE; onLoadMore raises it before requesting, and
     * onError lowers it again if that request fails.
     */
    private var page = DEFAULT_PAGE
    private var commentDetails: CommentDetails? = null
    private var headerItem: CommentHeaderItem? = null
    private var emptyItem: ReplyNullAdapter? = null
    /**
     * When non-null, sendReply gets its id and fromId; null sends a reply to the comment itself.
     */
    var replyTo: Reply? = null
    /**
     * Text of the reply in flight, kept so a failure can put it back into etComment.
     */
    private var draftText: String? = null
    /**
     * True only between onLoadMore and the next showReplies or onError call.
     */
    private var loadingMore = false

    override fun createBinding(): ActivityComicCommentDetailsBinding =
        ActivityComicCommentDetailsBinding.inflate(layoutInflater)

    override fun initView() {
        UserSession.userInfoResult.observe(this) { userInfo = it.data }

        setFullScreen(true)
        // Push the top bar below the status bar; -1 when the height is unknown
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        getBinding<ActivityComicCommentDetailsBinding>().fl.setPadding(
            0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0
        )

        page = DEFAULT_PAGE
        adapter = PlaceholderAdapter(this)

        getBinding<ActivityComicCommentDetailsBinding>().rv.layoutManager = LinearLayoutManager(this)
        getBinding<ActivityComicCommentDetailsBinding>().rv.adapter = adapter

        viewModel = ViewModelHelper.getViewModel(this, CommentDetailsPresenter::class.java)

        intent.extras?.let { args ->
            commentId = args.getString("commentId")
            replyId = args.getString("replyId")
            // Copied to a local val for the null check; without a commentId nothing is requested
            // and the page stays empty.
            val id = commentId
            if (id != null) {
                viewModel.onCommentPosted(id)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        getBinding<ActivityComicCommentDetailsBinding>().image.setOnClickListener(this)

        getBinding<ActivityComicCommentDetailsBinding>().spring.run {
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
                override fun onRefresh() {
                    // Pull-to-refresh reloads from page 1 through loadComments, which does nothing
                    // until comment details have arrived.
                    loadComments()
                }

                override fun onLoadMore() {
                    commentDetails?.let {
                        // The page is bumped before the response arrives; if the request fails,
                        // onError sets it back to the old number, for example 2 back to 1. replyId
                        // is passed as null, so loading more never triggers a jump.
                        page++
                        loadingMore = true
                        viewModel.loadReplies(
                            it.comment?.id,
                            null,
                            page,
                            30
                        )
                    }
                }
            })
        }

        getBinding<ActivityComicCommentDetailsBinding>().boxThree.setOnClickListener(this)
        getBinding<ActivityComicCommentDetailsBinding>().boxFour.setOnClickListener(this)

        getBinding<ActivityComicCommentDetailsBinding>().rl.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
                hideKeyboard(getBinding<ActivityComicCommentDetailsBinding>().etComment)
                return@setOnTouchListener true
            }
            // With the keyboard hidden, the touch goes on to normal handling.
            false
        }

        KeyboardWatcher(this, getBinding<ActivityComicCommentDetailsBinding>().rl)
            .addListener(object : KeyboardWatcher.KeyboardListener {
                override fun onShown(height: Int) {
                    // The input bar slides to its resting spot while the keyboard is up.
                    getBinding<ActivityComicCommentDetailsBinding>().frameTwo
                        .animate().translationY(0f).setDuration(300).start()
                    keyboardVisible = true
                }

                override fun onHidden() {
                    // On hide, the input bar is shifted down by its own height, which moves it one
                    // full bar-height below its resting spot.
                    getBinding<ActivityComicCommentDetailsBinding>().frameTwo
                        .animate()
                        .translationY(getBinding<ActivityComicCommentDetailsBinding>().frameTwo.height.toFloat())
                        .setDuration(300).start()
                    keyboardVisible = false
                }
            })

        getBinding<ActivityComicCommentDetailsBinding>().box.setOnClickListener(this)
    }

    override fun showCommentDetails(bean: Bean<CommentDetails>) {
        // Success needs both code 200 and non-null data; anything else shows llCommentNull and
        // hides ll.
        if (bean.code == 200 && bean.data != null) {
            commentDetails = bean.data
            commentDetails?.comment?.let {
                getBinding<ActivityComicCommentDetailsBinding>().tvReplyCount.text =
                    min(it.count, 9999).toString()
                if (it.isLike == 1) {
                    getBinding<ActivityComicCommentDetailsBinding>().imageTwo
                        .setImageResource(R.mipmap.ic_like_selected)
                } else {
                    getBinding<ActivityComicCommentDetailsBinding>().imageTwo
                        .setImageResource(R.mipmap.ic_like)
                }
                getBinding<ActivityComicCommentDetailsBinding>().tvLikeCount.text =
                    it.likeCount.toString()
            }

            headerItem = CommentHeaderItem(commentDetails).also {
                it.setLoginChecker(object : CommentHeaderItem.LoginChecker {
                    // Returns false and opens the login screen when no user is signed in, so the
                    // header can stop an action that needs login.
                    override fun check(): Boolean {
                        if (userInfo == null) {
                            LoginRouter(this@ComicCommentDetailsActivity)
                            return false
                        }
                        return true
                    }
                })
            }
            emptyItem = ReplyNullAdapter(null)

            // The header goes in before replies load; a page-1 showReplies clears the adapter and
            // adds it again at position 0.
            adapter?.addItem(headerItem!!)
            loadComments()

            getBinding<ActivityComicCommentDetailsBinding>().llCommentNull.visibility = View.GONE
            getBinding<ActivityComicCommentDetailsBinding>().ll.visibility = View.VISIBLE
        } else {
            getBinding<ActivityComicCommentDetailsBinding>().llCommentNull.visibility = View.VISIBLE
            getBinding<ActivityComicCommentDetailsBinding>().ll.visibility = View.GONE
        }
    }

    override fun showReplies(bean: Bean<ReplyList>) {
        // Reset first, so any response ends the load-more state, whatever its code.
        loadingMore = false
        if (bean.code == 200) {
            val data = bean.data
            val list = data?.list
            if (data != null && list != null) {
                // When a target reply is pending, the page number from the response replaces the
                // local one. That number decides below whether the list is rebuilt or extended.
                if (replyId != null) {
                    page = data.page
                }
                // Page 1 rebuilds the list (clear, header, replies); later pages append to it.
                if (page == DEFAULT_PAGE) {
                    adapter?.clear()
                    headerItem?.let { adapter?.addItem(it) }

                    val items = ArrayList<CommentReplyItem>()
                    val count = bean.data?.list?.size!!
                    for (i in 0 until count) {
                        val item = list[i]
                        if (replyId != null && replyId == item.id) {
                            // Plus one for the header row: a target at index 3 of the list lands
                            // at adapter position 4.
                            scrollPosition = i + 1
                        }
                        val holder = CommentReplyItem(item)
                        // Each row gets the page data, this activity and the whole response.
                        holder.loginChecker = LoginGuard(data, this, bean)
                        holder.listener = ReplyClickListener(data, this, bean)
                        items.add(holder)
                    }
                    adapter?.addItems(items)
                } else {
                    // Appends this page's replies after the rows already shown.
                    val items = ArrayList<CommentReplyItem>()
                    for (i in 0 until list.size) {
                        val item = list[i]
                        if (replyId != null && replyId == item.id) {
                            scrollPosition = i + 1
                        }
                        val holder = CommentReplyItem(item)
                        holder.loginChecker = LoginGuard(data, this, bean)
                        holder.listener = ReplyClickListener(data, this, bean)
                        items.add(holder)
                    }
                    adapter?.addItems(items)
                }

                // Jump to the reply that was opened directly, only once
                if (replyId != null) {
                    replyId = null
                    getBinding<ActivityComicCommentDetailsBinding>().rv.scrollToPosition(scrollPosition)
                }
            }

            // A successful response with no data on page 1 leaves only the header followed by the
            // empty-reply item.
            if (bean.data == null && page == DEFAULT_PAGE) {
                adapter?.clear()
                headerItem?.let { adapter?.addItem(it) }
                emptyItem?.let { adapter?.addItem(it) }
            }
        }
    }

    override fun showLikeResult(bean: Bean<Any>) {
        if (bean.code == 200) {
            // The data is cast to Boolean. true posts code 126 and false posts 127, each with
            // commentId, and onEvent turns these into the like icon and count change.
            if (bean.data as Boolean) {
                EventBus.getDefault().post(EventMessage<Any>(126, commentId))
            } else {
                EventBus.getDefault().post(EventMessage<Any>(127, commentId))
            }
        }
    }

    override fun showCommentResult(bean: Bean<Any>) {}

    override fun showSendReplyResult(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.show(this, getString(R.string.reply_success)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
            // Raises the local count by one instead of fetching the details again; at 9999 the
            // display stays 9999 because of the cap.
            commentDetails?.comment?.count = commentDetails?.comment?.count!! + 1
            getBinding<ActivityComicCommentDetailsBinding>().tvReplyCount.text =
                min(commentDetails?.comment?.count!!, 9999).toString()
            // Cleared on success so a later onError cannot restore text that was already sent; the
            // reply list then reloads from page 1.
            draftText = null
            loadComments()
        } else {
            // A non-200 result puts the draft back with the cursor at its end, then shows the
            // server message.
            getBinding<ActivityComicCommentDetailsBinding>().etComment.setText(draftText)
            getBinding<ActivityComicCommentDetailsBinding>().etComment.setSelection(draftText!!.length)
            ToastUtils.show(bean.msg)
        }
    }

    override fun onError(t: Throwable) {
        // Only a failed load-more request moves the page back, and never below DEFAULT_PAGE.
        if (loadingMore) {
            loadingMore = false
            page = max(page - 1, DEFAULT_PAGE)
        }
        val draft = draftText
        val etComment = getBinding<ActivityComicCommentDetailsBinding>().etComment
        // The draft is restored only into an empty field, so anything typed since sending is kept.
        if (draft != null && etComment.text.isNullOrEmpty()) {
            etComment.setText(draft)
            etComment.setSelection(draft.length)
        }
        draftText = null
        ToastUtils.show(t.localizedMessage ?: t.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any>) {
        // Code 103 asks the view model for the comment again. Codes 108 and 109 set book.isLike on
        // the header data and swap its small icon. Codes 126 and 127 update the comment's own like
        // state and count.
        when (event.code) {
            103 -> commentId?.let { viewModel.onCommentPosted(it) }
            108 -> {
                (headerItem?.data as CommentDetails?)?.let { details ->
                    details.book?.isLike = 1
                    (headerItem?.binding as CommentItemBinding?)?.likeIcon?.setImageResource(R.mipmap.ic_like_selected_small)
                }
                ToastUtils.show(this, getString(R.string.like_success)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
            }
            109 -> {
                (headerItem?.data as CommentDetails?)?.let { details ->
                    details.book?.isLike = 0
                    (headerItem?.binding as CommentItemBinding?)?.likeIcon?.setImageResource(R.mipmap.ic_like_small)
                }
                ToastUtils.show(getString(R.string.cancel_like_success)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
            }
            126 -> {
                commentDetails?.comment?.apply {
                    isLike = 1
                    // Counted locally after a confirmed like; the text is capped at 9999 like the
                    // reply count.
                    likeCount += 1
                    getBinding<ActivityComicCommentDetailsBinding>().tvLikeCount.text =
                        min(likeCount, 9999).toString()
                }
                getBinding<ActivityComicCommentDetailsBinding>().imageTwo
                    .setImageResource(R.mipmap.ic_like_selected)
            }
            127 -> {
                commentDetails?.comment?.apply {
                    isLike = 0
                    // Clamped at zero, so unliking with a count of 0 leaves 0.
                    likeCount = max(likeCount - 1, 0)
                    getBinding<ActivityComicCommentDetailsBinding>().tvLikeCount.text = likeCount.toString()
                }
                getBinding<ActivityComicCommentDetailsBinding>().imageTwo
                    .setImageResource(R.mipmap.ic_like)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Needs login. It clears replyTo so the next send replies to the comment itself, then
            // sets the hint and opens the keyboard.
            R.id.boxThree -> {
                if (userInfo == null) {
                    LoginRouter(this)
                } else {
                    replyTo = null
                    getBinding<ActivityComicCommentDetailsBinding>().etComment.run {
                        hint = getString(R.string.reply_hint)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
                        showKeyboard(this)
                    }
                }
            }
            R.id.image -> finish()
            R.id.boxFour -> {
                if (userInfo == null) {
                    LoginRouter(this)
                } else {

                    // A 20 ms haptic tick: API 26 and up use VibrationEffect, and older devices
                    // use the deprecated vibrate(long).
                    if (VibratorHolder.vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            VibratorHolder.vibrator
                                .vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            @Suppress("DEPRECATION")
                            VibratorHolder.vibrator.vibrate(20)
                        }
                    }

                    commentDetails?.comment?.let { comment ->
                        val like = comment.isLike != 1
                        commentId?.let { viewModel.starComment(it, like) }
                    }
                }
            }
            R.id.box -> {
                // Trimmed, so input made only of whitespace counts as empty.
                val content = getBinding<ActivityComicCommentDetailsBinding>().etComment.text.toString().trim()
                // Stored before sending so showSendReplyResult and onError can restore it.
                draftText = content

                if (draftText!!.isEmpty()) {
                    ToastUtils.show(getString(R.string.comment_content_empty)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "")
                } else {
                    if (replyTo != null) {
                        viewModel.sendReply(
                            commentId!!,
                            replyTo?.id,
                            replyTo?.fromId,
                            draftText!!
                        )
                    } else {
                        viewModel.sendReply(commentId!!, null, null, draftText!!)
                    }
                    // The field is emptied right away, before the result comes back; the draft
                    // stays in draftText.
                    getBinding<ActivityComicCommentDetailsBinding>().etComment.setText("")
                    hideKeyboard(getBinding<ActivityComicCommentDetailsBinding>().etComment)
                }
            }
        }
    }

    /**
     * Always restarts at page 1 with 30 replies, the same size onLoadMore uses. It passes replyId
     * so a pending target reply can be located, and does nothing before commentDetails is set.
     */
    fun loadComments() {
        commentDetails?.let {
            page = DEFAULT_PAGE
            viewModel.loadReplies(
                it.comment?.id,
                replyId,
                page,
                30
            )
        }
    }

    /** Focuses [view] and opens the soft keyboard for it. */
    private fun showKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        manager.showSoftInput(view, 0)
    }

    private fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides only when the input method manager reports it is active.
        if (manager.isActive) {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        /**
         * First page number; page arithmetic in onError never goes below it.
         */
        private const val DEFAULT_PAGE = 1
    }
}

/** 本页的 binding(调用处写作 getBinding<ActivityComicCommentDetailsBinding>()) */
@Suppress("UNCHECKED_CAST")
private fun <T : ViewBinding> BaseActivity<*>.getBinding(): T = binding as T
