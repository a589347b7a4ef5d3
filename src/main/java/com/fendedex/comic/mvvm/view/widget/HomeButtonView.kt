/*
 * A strip of home-screen shortcut buttons that inflates its layout into this FrameLayout and sends
 * every listed image and label tap to one onClick handler. Each handled pair logs a "homeClick"
 * analytics event built from dfPage plus a button tag, then opens a screen or posts an event-bus
 * message. setVipVisibility shows or hides the recharge pair based on VIP status. dfPage is read
 * when a tap happens, so callers should set it before users tap.
 */
package com.fendedex.comic.mvvm.view.widget

import app.track.ClickTracker
import com.bytedance.applog.AppLog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.event.EventMessage
import app.navigation.ActivityNavigator
import app.util.StatisticsHelper
import app.ui.binding.IncludeHomeBinding
import app.ads.VipUtils
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.UserInfo
import com.fendedex.comic.mvvm.view.activity.CategoryActivity
import com.fendedex.comic.mvvm.view.activity.LeaderboardActivity
import com.fendedex.comic.mvvm.view.activity.Vip2Activity
import com.fendedex.comic.mvvm.view.activity.WelfareActivity
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class HomeButtonView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs), View.OnClickListener {
    lateinit var binding: IncludeHomeBinding

    init {
        removeAllViews()
        // The cast means this view must be created with an Activity context; any other Context
        // throws ClassCastException here. The root is inflated without a parent, and addView then
        // attaches it.
        binding = IncludeHomeBinding.inflate((context as Activity).layoutInflater)
        addView(binding.root)
        initListeners()
    }

    private fun initListeners() {
        binding.image2.setOnClickListener(this)
        binding.text2.setOnClickListener(this)
        binding.gif.setOnClickListener(this)
        binding.text5.setOnClickListener(this)
        binding.image1.setOnClickListener(this)
        binding.text1.setOnClickListener(this)
        binding.ivRecharge.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.image3.setOnClickListener(this)
        binding.text3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Tracking runs before dispatch for every tap. A null view gives a null id, which matches
        // no branch.
        ClickTracker.trackViewOnClick(v)
        when (v?.id) {
            R.id.image2, R.id.text2 -> {
                // dfPage serves as both key and value. If dfPage is "home", the event holds
                // {"home":"home","btCategory":"btCategory"}, and the common params are added next.
                val params = mapOf(dfPage to dfPage, "btCategory" to "btCategory")
                val json = JSONObject(params)
                StatisticsHelper.addCommonParams(json)
                AppLog.onEventV3("homeClick", json)
                ActivityNavigator.startActivity(CategoryActivity::class.java)
            }

            R.id.gif, R.id.text5 -> {
                val params = mapOf(dfPage to dfPage, "vip" to "vip")
                val json = JSONObject(params)
                StatisticsHelper.addCommonParams(json)
                AppLog.onEventV3("homeClick", json)
                // This is the only branch that opens no screen. Subscribers to this message with
                // arguments 137 and 2 handle it.
                EventBus.getDefault().post(EventMessage(137, 2))
            }
            R.id.ivRecharge, R.id.tvRecharge -> {
                val params = mapOf(dfPage to dfPage, "Pay" to "Pay")
                val json = JSONObject(params)
                StatisticsHelper.addCommonParams(json)
                AppLog.onEventV3("homeClick", json)
                val bundle = Bundle()
                // Vip2Activity gets "hotTab" under the key "form" and a blank comicId.
                bundle.putString("form", "hotTab")
                bundle.putString("comicId", "")
                ActivityNavigator.startActivity(
                    Vip2Activity::class.java,
                    bundle
                )
            }
            R.id.image3, R.id.text3 -> {
                val params = mapOf(dfPage to dfPage, "btGold" to "btGold")
                val json = JSONObject(params)
                StatisticsHelper.addCommonParams(json)
                AppLog.onEventV3("homeClick", json)
                ActivityNavigator.startActivity(WelfareActivity::class.java)
            }
            R.id.image1, R.id.text1 -> {
                val params = mapOf(dfPage to dfPage, "btRanking" to "btRanking")
                val json = JSONObject(params)
                StatisticsHelper.addCommonParams(json)
                AppLog.onEventV3("homeClick", json)
                ActivityNavigator.startActivity(LeaderboardActivity::class.java)
            }
        }
    }

    /**
     * Every click branch reads this page label when the tap happens. Changing it affects only
     * later events.
     */
    var dfPage = ""
    /**
     * Visibility depends only on VipUtils.isVipUser(), so calling this again after VIP status
     * changes refreshes both recharge views.
     */
    fun setVipVisibility(vipInfo: UserInfo?) {
        if (VipUtils.isVipUser()) {
            binding.ivRecharge.visibility = View.GONE
            binding.tvRecharge.visibility = View.GONE
        } else {
            binding.ivRecharge.visibility = View.VISIBLE
            binding.tvRecharge.visibility = View.VISIBLE
        }
    }

}
