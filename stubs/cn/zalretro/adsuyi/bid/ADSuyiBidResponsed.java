// Stand-in for the ADSuyi ad SDK: a bidding ad source's answer (its price and how to tell it that it won).
package cn.zalretro.adsuyi.bid;

public class ADSuyiBidResponsed {
    private final double cpm;
    private final ADSuyiBidNotice notice;

    public ADSuyiBidResponsed(double cpm, ADSuyiBidNotice notice) {
        this.cpm = cpm;
        this.notice = notice;
    }

    public double getCPM() {
        return cpm;
    }

    public ADSuyiBidNotice getNotice() {
        return notice;
    }
}
