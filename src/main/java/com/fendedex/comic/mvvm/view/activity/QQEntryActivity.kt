package com.fendedex.comic.mvvm.view.activity

import android.app.Activity
import android.os.Bundle
import com.fendedex.comic.app.App
import com.tencent.tauth.Tencent

/**
 * QQ 登录:拉起 QQ 授权,结果交给 App.loginListener(授权成功时发出 access_token,事件 105),然后关闭本页。
 */
class QQEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login result goes to App.loginListener and not to this page, so the page can finish
        // at once.
        Tencent.createInstance(QQ_APP_ID, applicationContext).login(this, "all", App.loginListener)
        finish()
    }

    companion object {
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
