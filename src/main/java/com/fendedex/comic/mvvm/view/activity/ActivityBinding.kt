package com.fendedex.comic.mvvm.view.activity

import app.adapter.BaseActivity

/**
 * 页面的 binding,按调用处要的类型取出:binding<ActivitySafeBinding>() 或 binding() as XxxBinding
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseActivity<*>.binding(): T = binding as T
