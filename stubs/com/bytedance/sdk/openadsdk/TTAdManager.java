// Stand-in for the Pangle (Toutiao) ad SDK: makes the ad requester of a page.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
