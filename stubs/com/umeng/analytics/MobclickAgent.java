package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK: records nothing.
 */
public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignOff() {
    }
}
