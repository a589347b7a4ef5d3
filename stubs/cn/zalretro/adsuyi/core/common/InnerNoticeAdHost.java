// Stand-in for the ADSuyi ad SDK's internals: runs the inner notice ad of the app's config: after a random wait within its
// range it loads the ad and shows it over the Activity in front; after it closes (or fails) the next wait begins.
package cn.zalretro.adsuyi.core.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.internal.cache.CacheManager;

public class InnerNoticeAdHost {
    public final ADSuyiPosId posConfig;
    /** 两次之间等待的范围(秒) */
    public final long rangeStart;
    public final long rangeEnd;
    public ADSuyiInnerNoticeAd innerNoticeAd;
    public String loadInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private boolean released;

    public InnerNoticeAdHost(ADSuyiPosId posConfig, long rangeStart, long rangeEnd) {
        this.posConfig = posConfig;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /** 等范围内随机的秒数后开始 */
    public void schedule() {
        if (released) {
            return;
        }
        long seconds = rangeStart + (long) (random.nextDouble() * (rangeEnd - rangeStart + 1));
        loadInfo = posConfig.getPosId() + " after " + seconds + "s";
        CacheManager.b().startCountDown("inner_notice", seconds * 1000L, new InnerNoticeFinishListener(this));
    }

    public void start() {
        if (!released) {
            handler.post(new InnerNoticeLoadTask(this));
        }
    }

    /** 显示在前台的页面上;没有前台页面就等下一轮 */
    public void show(ADSuyiInnerNoticeAdInfo adInfo) {
        Activity activity = ADSuyiSdk.getInstance().getCurrentActivity();
        if (released || activity == null || activity.isFinishing()) {
            schedule();
            return;
        }
        adInfo.showInnerNoticeAd(activity);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        if (innerNoticeAd != null) {
            innerNoticeAd.release();
            innerNoticeAd = null;
        }
    }
}
