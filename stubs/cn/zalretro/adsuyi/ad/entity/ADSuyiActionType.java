// Stand-in for the ADSuyi ad SDK: action (call-to-action) types of a feed ad and their button texts.
package cn.zalretro.adsuyi.ad.entity;

import android.text.TextUtils;

public final class ADSuyiActionType {
    /** 下载类广告 */
    public static final int DOWNLOAD = 2;

    private ADSuyiActionType() {
    }

    public static String getActionText(int actionType) {
        return actionType == DOWNLOAD ? "立即下载" : "查看详情";
    }

    /** 广告源给了按钮文案就用它,否则按类型取默认文案 */
    public static String getActionText(int actionType, String actionText) {
        return TextUtils.isEmpty(actionText) ? getActionText(actionType) : actionText;
    }
}
