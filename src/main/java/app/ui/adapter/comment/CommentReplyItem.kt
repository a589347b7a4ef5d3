/*
 * Binds one Reply into a comment-reply row: avatar, name, VIP badge, formatted time, like state
 * and the reply text. When the reply targets someone, the text is prefixed and the "@name" part is
 * coloured. A like tap must pass loginChecker, then vibrates and sends starReply to toggle the
 * like. The reply and the views change only on a code 200 result. With no network, it posts
 * EventMessage 99 instead. A row tap forwards to listener with the adapter position. The owner
 * assigns listener and loginChecker; without a checker, like taps do nothing.
 */
package app.ui.adapter.comment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemHolder
import app.adapter.BaseObserver
import app.adapter.CallbackObserver
import app.binding.CommentService
import app.ui.binding.ItemComicCommentDetailsReplyBinding
import app.event.EventMessage
import app.image.GlideImageLoader
import app.util.format.LoginGuard
import app.tools.core.util.VibratorHolder
import app.track.ClickTracker
import app.ui.adapter.comment.auth.LoginChecker
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.comment.Reply
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 回复列表项
 */
class CommentReplyItem(data: Reply,
                       @param:LayoutRes private val layoutRes: Int = R.layout.item_home_reply_content_view_2) : BaseItemHolder<Reply?, ViewBinding>(data) {

    /**
     * Every item builds its own CommentService, and like requests go through its api.
     */
    private val repository: CommentService = CommentService()
    var listener: ReplyActionListener? = null
    var loginChecker: LoginChecker? = null

    private val replyBinding: ItemComicCommentDetailsReplyBinding
        get() = binding as ItemComicCommentDetailsReplyBinding

    override fun getLayoutId(): Int = layoutRes

    override fun createBinding(rootView: View): ViewBinding {
        return ItemComicCommentDetailsReplyBinding.bind(rootView)
    }

    override fun initView() {
        // Both listeners are cleared first so that null data leaves no stale handlers.
        replyBinding.llLike.setOnClickListener(null)
        replyBinding.llRoot.setOnClickListener(null)
        val item: Reply? = data
        if (item != null) {
            GlideImageLoader.with(context).load(item.fromAvatar).placeholder(R.mipmap.default_avatar_bg).into(replyBinding.rivAvatar)
            replyBinding.tvNickName.text = item.fromName
            // Levels above 1 show a badge. Level 5 uses vip_img, and every other level above 1
            // uses vip_img_2.
            if (item.level > 1) {
                if (item.level == 5) replyBinding.ivVip.setImageResource(R.mipmap.vip_img) else replyBinding.ivVip.setImageResource(R.mipmap.vip_img_2)
                replyBinding.ivVip.visibility = View.VISIBLE
            } else {
                replyBinding.ivVip.visibility = View.GONE
            }
            replyBinding.tvTime.text = LoginGuard.formatTime(item.replyTime)
            if (item.isLike == 1) replyBinding.ivLike.setImageResource(R.mipmap.comment_like_img_selected_1) else replyBinding.ivLike.setImageResource(R.mipmap.comment_like_img_1)
            replyBinding.tvLikeCount.text = item.likeCount.toString()
            replyBinding.llLike.setOnClickListener(LikeClickListener(item, this))
            var content = ""
            val reply = "回复"
            val atText = " @" + item.toName + " "
            // With an empty toId, content is shown as is and must be non-null, or the !! throws.
            // Otherwise, for toName "Amy" and content "hi", the text becomes "回复 @Amy ：hi".
            if (item.toId.isEmpty()) content = item.content!! else content = reply + atText + "：" + item.content
            val span = SpannableString(content)
            // In the example, " @Amy " (6 chars) is found at index 2, so the colour span covers
            // [2,8). The search also runs on plain content, so a literal match there would be
            // coloured too.
            val p2 = content.indexOf(atText, 0)
            if (p2 >= 0) span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.myrecycleview_calltime)), p2, p2 + atText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            replyBinding.tvContent.text = span
            replyBinding.llRoot.setOnClickListener(ReplyClickListener(item, this))
        }
    }

    private class LikeClickListener(private val reply: Reply, private val item: CommentReplyItem) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracker.trackViewOnClick(v)
            val checker = item.loginChecker
            // Returns without a request when no checker is set or the check fails.
            if (checker == null || !checker.check()) return
            if (VibratorHolder.vibrator.hasVibrator()) {
                // Vibrates for 20ms, using VibrationEffect on API 26+ and the long-duration
                // overload below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) VibratorHolder.vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)) else VibratorHolder.vibrator.vibrate(20)
            }
            // isLike is the target state: true sends a like and false removes it.
            val isLike = if (reply.isLike == 1) false else true
            val mContext = item.context
            // reply.id must be non-null here, or the !! throws before any request is made.
            val call0 = item.repository.api.starReply(reply.id!!, isLike)
            val mRepCallback: BaseObserver<Any> = object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    val basic = result as Bean<*>
                    // Only code 200 changes the reply and the views; any other code leaves both as
                    // they were.
                    if (basic.code == 200) {
                        if (isLike) {
                            reply.isLike = 1
                            item.replyBinding.ivLike.setImageResource(R.mipmap.comment_like_img_selected_1)
                            reply.likeCount++
                            item.replyBinding.tvLikeCount.text = Math.min(reply.likeCount, 9999).toString()
                        } else {
                            reply.isLike = 0
                            item.replyBinding.ivLike.setImageResource(R.mipmap.comment_like_img_1)
                            reply.likeCount--
                            if (reply.likeCount < 0) reply.likeCount = 0
                            item.replyBinding.tvLikeCount.text = reply.likeCount.toString()
                        }
                    }
                }

                // Errors are dropped, so a failed request leaves no visible change.
                override fun onError(e: Throwable) {}
            }
            // The request is sent only when an active network exists and is available.
            val mConnectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null && mNetworkInfo.isAvailable) {
                // Work runs on io and results arrive on the main thread, which onSuccess needs
                // because it touches views.
                call0.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(CallbackObserver(mRepCallback))
            } else {
                // The no-op onError is called, then event code 99 is posted on the default
                // EventBus for any subscriber.
                mRepCallback.onError(Throwable())
                EventBus.getDefault().post(EventMessage<Any?>(99, null))
            }
        }
    }

    private class ReplyClickListener(private val reply: Reply, private val item: CommentReplyItem) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracker.trackViewOnClick(v)
            // holder must be set by the time of a click. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the layout is pending.
            item.listener?.onItemClick(v, item.replyBinding, reply, item.holder!!.getAdapterPosition())
        }
    }

    /**
     * As a fun interface, it can be assigned from a Kotlin lambda.
     */
    fun interface ReplyActionListener {
        fun onItemClick(view: View, itemViews: ItemComicCommentDetailsReplyBinding, reply: Reply, pos: Int)
    }
}
