package com.fendedex.comic.mvvm.view.activity

import android.app.Activity

/**
 * 换绑手机提示页:一键登录(login_fast)答 -2099 时由 LoginViewModel 打开。
 * 仓库里只有打开它的代码,页面本身缺失,这里只是能被打开的空页。
 */
class ChangeMobileHintActivity : Activity()
