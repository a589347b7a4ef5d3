/*
 * Handles page changes in a video pager. It acts only when the pager has children, playState
 * equals 3 and the selected page differs from currentIndex. It releases the holder two pages
 * behind the direction of travel and pauses the one just left. For VIP users it resumes the new
 * page. It then records the new index and asks for the next page when few items remain.
 */
package app.comic.ui

import androidx.viewpager2.widget.ViewPager2
import app.ads.VipUtils
import app.video.holder.VideoHolder

class PagePlayListener(private val owner: VideoFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (owner.mBinding.vp2.childCount > 0 && owner.playState == 3 && position != owner.currentIndex) {
            val holder = (owner.mAdapter.lists[position] as VideoHolder)
            if (owner.currentIndex > position) {
                // When swiping back, the page just left is position + 1. takeIf drops indices
                // outside 0 until itemCount, so with itemCount 6 and position 5 nothing is
                // released.
                val releaseIndex = (position + 2).takeIf { it >= 0 && owner.mAdapter.itemCount > it }
                val threeIndex = (position + 1).takeIf { it >= 0 && owner.mAdapter.itemCount > it }
                releaseIndex?.let { (owner.mAdapter.lists[it] as VideoHolder).release() }
                threeIndex?.let {
                    (owner.mAdapter.lists[it] as VideoHolder).pauseVideo()
                }
            } else if (owner.currentIndex < position) {
                val releaseIndex = (position - 2).takeIf { it >= 0 && owner.mAdapter.itemCount > it }
                val threeIndex = (position - 1).takeIf { it >= 0 && owner.mAdapter.itemCount > it }
                releaseIndex?.let { (owner.mAdapter.lists[it] as VideoHolder).release() }
                threeIndex?.let {
                    (owner.mAdapter.lists[it] as VideoHolder).pauseVideo()
                }
            }

            if (VipUtils.isVipUser()) {
                holder.apply {
                    playing = true
                    resumePlayback()
                }
            }
            owner.currentIndex = position
            // With itemCount 30 and position 21 the gap is 9, which triggers loadNextPage.
            if (owner.mAdapter.itemCount - position < 10) {
                owner.loadNextPage()
            }
        }
    }
}
