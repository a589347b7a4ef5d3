// Stand-in for the admobile SDK: fills the macros of a tracking address (the time, the click's position).
package zalverio.library.utils;

import zalverio.library.model.PageInfo;

public final class UrlUtil {
    private UrlUtil() {
    }

    /** 上报前填入时间戳 __TS__ */
    public static String prepareReportUrl(String url) {
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    /** 点击的按下、抬起坐标,不知道时为 -999 */
    public static String replaceMacros(String url, PageInfo pageInfo) {
        PageInfo page = pageInfo == null ? new PageInfo() : pageInfo;
        return url.replace("__DOWN_X__", String.valueOf(page.downX)).replace("__DOWN_Y__", String.valueOf(page.downY))
                .replace("__UP_X__", String.valueOf(page.upX)).replace("__UP_Y__", String.valueOf(page.upY));
    }
}
