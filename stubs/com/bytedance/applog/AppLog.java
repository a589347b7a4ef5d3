package com.bytedance.applog;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance's AppLog analytics SDK: records nothing.
 */
public final class AppLog {
    public static void onEventV3(String event, JSONObject params) {
    }
}
