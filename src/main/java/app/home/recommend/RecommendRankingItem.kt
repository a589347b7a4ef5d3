/*
 * Binds one Recommend section into a home-list card with a header, a "more" row and a view pager
 * of its items. The header styling comes from mode, and the title layout comes from titleType. The
 * items are cut into pages of four. Each page is its own RecyclerView driven by RankingAdapter.
 * Tapping the more row opens RecommendListActivity with the section's title and id. Tapping an
 * item passes that BannerInfo to AdNavigator.openBanner.
 */
package app.home.recommend

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemHolder
import app.adapter.BaseRecyclerAdapter
import app.adapter.ViewListPagerAdapter
import app.ui.binding.CardTagBinding
import app.ui.binding.ItemHomeRecommendListRankingBinding
import app.image.GlideImageLoader
import app.navigation.ActivityNavigator
import app.track.ClickTracker
import app.comic.adapter.RankingAdapter
import app.ads.AdNavigator
import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.BannerInfo
import com.fendedex.comic.mvvm.model.bean.Recommend
import com.fendedex.comic.mvvm.view.activity.RecommendListActivity

/**
 * 推荐 - 排行榜分类项（卡片 + ViewPager，多页）
 */
class RecommendRankingItem(data: Recommend?, val mode: Int = 0) : BaseItemHolder<Recommend?, ViewBinding>(data) {

    /**
     * The cast only holds because createBinding always binds ItemHomeRecommendListRankingBinding.
     */
    private val rankingBinding: ItemHomeRecommendListRankingBinding
        get() = binding as ItemHomeRecommendListRankingBinding

    override fun getLayoutId(): Int =
        R.layout.item_home_recommend_content_view_7

    override fun createBinding(rootView: View): ViewBinding {
        return ItemHomeRecommendListRankingBinding.bind(rootView)
    }

    override fun initView() {
        // Cleared first so that a holder rebound with null data keeps no click target from earlier
        // data.
        rankingBinding.llMore.setOnClickListener(null)
        val item: Recommend? = data
        if (item != null) {
            // Mode 0 gives dark text on a fully opaque more row, and mode 1 gives white text on a
            // faded row. Any other mode leaves whatever styling the views already had.
            if (mode == 0) {
                rankingBinding.llMore.alpha = 1f
                rankingBinding.tv.setTextColor(ContextCompat.getColor(context, R.color.default_black2))
                rankingBinding.arrow.setBackgroundResource(R.drawable.more_img)
            } else if (mode == 1) {
                rankingBinding.llMore.alpha = 0.1f
                rankingBinding.tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                rankingBinding.arrow.setBackgroundResource(R.drawable.arrow_img)
            }
            // titleType 0 shows a text title, and the pager is anchored 17dp below it. Values
            // other than 0 and 1 leave visibility and constraints unchanged.
            if (item.titleType == 0) {
                rankingBinding.tvSubTitle.visibility = View.GONE
                rankingBinding.ivTitImg.visibility = View.GONE
                rankingBinding.tv.visibility = View.VISIBLE
                var mLayoutParams = rankingBinding.vp.layoutParams as ConstraintLayout.LayoutParams
                // The dp value is converted with the system display metrics, not with the
                // context's.
                mLayoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, Resources.getSystem().displayMetrics).toInt()
                mLayoutParams.topToBottom = rankingBinding.tv.id
            } else if (item.titleType == 1) {
                rankingBinding.tv.visibility = View.GONE
                rankingBinding.ivTitImg.visibility = View.VISIBLE
                GlideImageLoader.with(context).load(item.titleImg).into(rankingBinding.ivTitImg)
                rankingBinding.tvSubTitle.text = item.title
                rankingBinding.tvSubTitle.visibility = View.VISIBLE
                var mLayoutParams = rankingBinding.vp.layoutParams as ConstraintLayout.LayoutParams
                mLayoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
                mLayoutParams.topToBottom = rankingBinding.tvSubTitle.id
            }
            // The title is written into tv for every titleType, even when tv is hidden.
            rankingBinding.tv.text = item.title
            rankingBinding.llMore.setOnClickListener(RecommendMoreListener(item))
            val list = item.list
            if (list != null && !list.isEmpty()) {
                // Each BannerInfo records its index in the whole list, so items keep a global
                // position after being split into pages.
                for (i in 0 until list.size) list[i].position = i
                val views: MutableList<View> = ArrayList()
                var i = 0
                // Adds full pages of four. With 10 items, i runs 0 and 1, giving pages [0,4) and
                // [4,8), and the loop exits with i=2. The check after the loop then adds [8,10).
                // With 8 items, 8<8 is false, so no extra page is made.
                while (i < list.size / 4) {
                    views.add(buildPage(list.subList(i * 4, i * 4 + 4)))
                    i++
                }
                if (i * 4 < list.size) views.add(buildPage(list.subList(i * 4, list.size)))
                rankingBinding.vp.adapter = ViewListPagerAdapter(views)
                rankingBinding.vp.setNestedScrollingEnabled(false)
            }
        }
    }

    /**
     * With horizontal orientation, the span count of 4 sets rows, not columns, so a four-item page
     * shows as one column of four.
     */
    fun buildPage(list: List<BannerInfo>): RecyclerView {
        val rv = RecyclerView(context)
        val adapter = RankingAdapter(context, this.mode)
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        rv.setLayoutManager(layoutManager)
        rv.setNestedScrollingEnabled(false)
        rv.setAdapter(adapter)
        adapter.setItems(list)
        adapter.listener = BannerItemClickListener()
        return rv
    }

    /**
     * Holds the Recommend captured at bind time, not the holder's current data.
     */
    private class RecommendMoreListener(private val recommend: Recommend) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracker.trackViewOnClick(v)
            val mBundle = Bundle()
            mBundle.putString("title", recommend.title)
            mBundle.putString("id", recommend.id)
            ActivityNavigator.startActivity(RecommendListActivity::class.java, mBundle)
        }
    }

    /**
     * Only the tapped BannerInfo is used; the view, binding and position are ignored.
     */
    private class BannerItemClickListener : BaseRecyclerAdapter.OnItemClickListener<CardTagBinding, BannerInfo> {
        override fun onItemClick(view: View, binding: CardTagBinding, data: BannerInfo, pos: Int) {
            AdNavigator.openBanner(data)
        }
    }
}
