package com.fendedex.comic.mvvm.view.activity

import app.main.core.view.common.adapter.comment.CommentItem
import app.ads.LoginRouter

import com.fendedex.comic.mvvm.model.bean.comment.ReplyList
import com.shulin.tools.bean.Bean

class LoginGuardCopy(list: ReplyList, private val activity: ComicCommentDetailsActivity, bean: Bean<*>) : CommentItem.LoginChecker{

    // Sends the user to the login screen when nobody is signed in.
    override fun isLoggedIn() : Boolean{
        // Any non-null userInfo passes. On null, the login route starts first and then false comes
        // back.
        if (activity.userInfo == null) {
            LoginRouter.startLogin(activity)
            return false
        }
        return true
    }

}
