// Stand-in for the ADSuyi Toutiao adapter's internals: takes a load result (the ad, or an AdError) when the aggregate layer holds results back.
package cn.zalretro.adsuyi.adapter.toutiao.helper;

public interface AdLoadHolder {
    /** @param result 加载到的广告,或 {@link AdError} */
    void onResult(Object result);

    void release();
}
