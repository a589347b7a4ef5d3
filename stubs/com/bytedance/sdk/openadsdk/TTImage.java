// Stand-in for the Pangle (Toutiao) ad SDK: an image of a self-rendered ad.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();

    boolean isValid();
}
