/*
 * Shows reward-video ads for a welfare fragment and, when the ad closes, runs a reward action
 * picked by type. The fragment's hasLoaded flag is shared state: onVideoComplete sets it, and
 * onAdClose reads it and then clears it, so a reward that depends on a full view counts only if
 * the video completes before it closes. Failures show a long toast.
 */
package app.comic.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ads.AdState
import app.ads.AdState.AdCallback
import app.ads.ToastUtils
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.fendedex.comic.mvvm.model.bean.AdGroup

class RewardAdCallback(
    private val activity: FragmentActivity,
    private val fragment: WelfareFragment,
    private val type: Int,
    private val value: String,
) : AdCallback<ADSuyiRewardVodAdInfo> {
    override fun onStart() {

    }

    /**
     * The ad object is cast to the reward type, and a null group passes null.
     */
    override fun onReceive(group: AdGroup<ADSuyiRewardVodAdInfo>?) {
        ADSuyiAdUtil.showRewardVodAdConvenient(
            activity,
            group?.let { it.adObject as ADSuyiRewardVodAdInfo }
        )
    }

    override fun onErrorWithGroup(reason: String?, group: AdGroup<ADSuyiRewardVodAdInfo>?) {

    }

    override fun onNotice(reason: String?) {

    }

    override fun onFinish() {

    }

    override fun onExpose() {

    }

    override fun onAdClose() {
        AdState.adRequesting = true
        // Type 0 reports the task only after a full view, type 1 always claims gold with "1" or
        // "0" for the view, type 2 signs in regardless, and other values do nothing.
        when (type) {
            0 -> if (fragment.hasLoaded) fragment.taskReporter?.finishTask(value)
            1 -> fragment.welfarePresenter?.claimTaskGold(value, if (fragment.hasLoaded) "1" else "0")
            2 -> fragment.userPresenter?.signIn("0")
        }
        // Cleared so the next ad starts as not watched.
        fragment.hasLoaded = false
    }

    override fun onAdClick() {

    }

    override fun onVideoComplete() {
        fragment.hasLoaded = true
    }

    override fun onAdFailed(reason: String?) {
        val context = fragment.nonNullContext
        val message = "网络有点问题，请稍后重试！"
        if (message != "") {
            // One Toast is created lazily and reused.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            }
            ToastUtils.toast?.duration = Toast.LENGTH_LONG
            ToastUtils.toast?.setText(message)
            ToastUtils.toast?.show()
        }
    }

    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {

    }
}
