// Stand-in for the ADSuyi ad SDK: tells a bidding ad source that it won.
package cn.zalretro.adsuyi.bid;

import java.util.Map;

public interface ADSuyiBidNotice {
    void sendWinNotice(Map<String, Object> noticeInfo);
}
