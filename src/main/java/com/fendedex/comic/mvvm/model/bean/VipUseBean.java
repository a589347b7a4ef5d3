/*
 * Holds the member level, where 0 means not a member, and an end date that is absent for lifetime
 * members.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 会员使用情况 (member/used):会员等级 isvip(0 不是会员),会员到期日 vipetime(终身会员没有)
 */
public final class VipUseBean {
    private int isvip;
    private String vipetime;

    public final int getIsvip() {
        return this.isvip;
    }

    public final String getVipetime() {
        return this.vipetime;
    }
}
