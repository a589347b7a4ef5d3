package com.fendedex.comic.mvvm.view.activity

import app.ui.adapter.comment.auth.LoginChecker
import app.ads.LoginRouter

import com.fendedex.comic.mvvm.model.bean.comment.ReplyList
import com.shulin.tools.bean.Bean

class LoginGuard(list: ReplyList, private val activity: ComicCommentDetailsActivity, bean: Bean<*>) : LoginChecker{

    // Sends the user to the login screen when nobody is signed in.
    override fun check() : Boolean{
        // Only a null userInfo fails the check. The router is started before false is returned, so
        // callers need not route themselves.
        if (activity.userInfo == null) {
            LoginRouter(activity)
            return false
        }
        return true
    }

}
