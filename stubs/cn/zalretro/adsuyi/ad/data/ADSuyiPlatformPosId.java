// Stand-in for the ADSuyi ad SDK: one ad source of a position in the SDK's config (platform, its own position id, order, timeout, frequency cap).
package cn.zalretro.adsuyi.ad.data;

/**
 * 广告位下的一个广告源:平台名(适配器包名)、平台广告位 id、优先级、单源超时,以及控频——
 * 每 frequencyInterval 秒内最多展示 frequencyCount 次(0 为不控频),达到后记下达到的时间。
 */
public class ADSuyiPlatformPosId {
    private int id;
    private String posId;
    private String platform;
    private String platformPosId;
    /** 平台给应用的 id 与密钥(admobile 的初始化用) */
    private String appId;
    private String appKey;
    private int priority;
    private long timeout;
    private boolean bid;
    private String templateType;
    private int frequencyCount;
    private long frequencyInterval;
    /** 本轮控频的开始时间与已展示次数(由 CacheManager 从缓存填入并更新) */
    private long frequencyStartTime;
    private int frequencyShown;
    /** 达到频次的时间,0 为未达到 */
    private long frequencyFinishTime;

    public int getId() {
        return id;
    }

    /** 所属的广告位 id */
    public String getPosId() {
        return posId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getPriority() {
        return priority;
    }

    public long getTimeout() {
        return timeout;
    }

    /** 竞价(出价)类型的广告源 */
    public boolean isBidType() {
        return bid;
    }

    /** 模板广告的模板样式(admobile 的 PIC、FLOW ...) */
    public String getTemplateType() {
        return templateType;
    }

    public int getFrequencyCount() {
        return frequencyCount;
    }

    public long getFrequencyStartTime() {
        return frequencyStartTime;
    }

    public int getFrequencyShown() {
        return frequencyShown;
    }

    public void setFrequency(long startTime, int shown) {
        this.frequencyStartTime = startTime;
        this.frequencyShown = shown;
    }

    /** 当前控频周期是否已过 */
    public boolean isFrequencyExpired(long now) {
        return now - frequencyStartTime >= frequencyInterval * 1000L;
    }

    /** 本周期内展示次数已满 */
    public boolean isFrequencyFinished() {
        return frequencyCount > 0 && frequencyShown >= frequencyCount
                && !isFrequencyExpired(System.currentTimeMillis());
    }

    public long getFrequencyFinishTime() {
        return frequencyFinishTime;
    }

    public void setFrequencyFinishTime(long frequencyFinishTime) {
        this.frequencyFinishTime = frequencyFinishTime;
    }
}
