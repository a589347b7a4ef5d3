// Stand-in for the Pangle (Toutiao) ad SDK: the "dislike" (close reason) callbacks of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
