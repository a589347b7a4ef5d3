/*
 * Binds the comment at the top of a comment-detail list into the shared comment item layout: the
 * avatar through Glide with a default head placeholder, then the nickname, formatted time and
 * content.
 */
package app.comic.main.mvvm.ui.adapter.comment

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemHolder
import app.image.GlideImageLoader
import app.ui.binding.CommentItemBinding
import app.util.format.LoginGuard
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.comment.CommentDetails

/**
 * 评论详情页顶部的评论本身
 */
class CommentHeaderItem(data: CommentDetails?) : BaseItemHolder<CommentDetails?, ViewBinding>(data) {

    private var loginChecker: LoginChecker? = null

    /** 评论页里点赞前的登录检查:已登录返回 true,未登录时去登录并返回 false */
    fun interface LoginChecker {
        fun check(): Boolean
    }

    fun setLoginChecker(loginChecker: LoginChecker) {
        this.loginChecker = loginChecker
    }

    override fun getLayoutId(): Int = R.layout.item_comic_details_comment

    override fun createBinding(rootView: View): ViewBinding = CommentItemBinding.bind(rootView)

    override fun initView() {
        // With no data, or no comment inside it, the views are left as inflated.
        val comment = data?.comment ?: return
        // The cast holds because createBinding returns a CommentItemBinding.
        val headerBinding = binding as CommentItemBinding
        GlideImageLoader.with(context).load(comment.userAvatar).placeholder(R.mipmap.ic_default_head).into(headerBinding.avatar)
        headerBinding.nickName.text = comment.userName
        headerBinding.time.text = LoginGuard.formatTime(comment.commentTime)
        // A null content becomes an empty string, so setContent is never given null.
        headerBinding.content.setContent(comment.content ?: "")
    }
}
