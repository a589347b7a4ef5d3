/*
 * Hosts a single fragment in fl_content and hands it the pay type from the intent, or
 * "mineVipUnion" when that is empty. On every resume it posts EventBus event 133 at once, then
 * event 134 after a short coroutine delay.
 */
package com.fendedex.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.comic.ui.JoIntFragment as ComicFragment
import app.event.EventMessage
import app.ui.binding.ActivityJointMemberBinding
import com.fendedex.comic.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class JointMemberActivity : BaseActivity<ViewBinding>() {

    var payType: String = ""

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(EventMessage<Any>(133, null))
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so event 134 always follows 133 and is dropped if
            // the activity is destroyed within the 100 ms.
            delay(100)
            EventBus.getDefault().post(EventMessage<Any>(134, null))
        }
    }

    override fun createBinding(): ViewBinding =
        ActivityJointMemberBinding.inflate(layoutInflater)


    override fun initView() {
        intent.extras?.let {
            payType = it.getString("pay")!!
        }
        val comicFragment = ComicFragment()
        // An empty payType, such as when no extras were passed, falls back to "mineVipUnion".
        comicFragment.payType = payType.ifEmpty { "mineVipUnion" }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, comicFragment)
            .commit()
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
    }
}
