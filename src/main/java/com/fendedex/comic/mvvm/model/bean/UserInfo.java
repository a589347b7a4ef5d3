/*
 * Holds the signed-in user's profile. The id, idnumber, username and sign getters turn null into
 * "". Every other field is returned as stored. setSex is the only mutator. equals and hashCode
 * both cover all fourteen fields, so two copies that differ in any field, even only the access
 * token, are not equal.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.Objects;

/**
 * 当前登录用户的资料
 * isvip: 会员类型 (2, 3, 4, 5, 10 限时会员, 7 终身会员, 其它为非会员)
 */
public final class UserInfo {
    private String id;
    private String idnumber;
    private String username;
    private String thumb;
    private String sign;
    private int sex;
    private int isvip;
    private String vipetime;
    private int score;
    private int auto_buy;
    private int privacyMode;
    private int isTourist;
    private int todaySign;
    private String access_token;

    /**
     * The id, idnumber, username and sign getters return "" for null. thumb, vipetime and
     * access_token do not, and may return null.
     */
    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final String getIdnumber() {
        String idnumber = this.idnumber;
        return idnumber == null ? "" : idnumber;
    }

    public final String getUsername() {
        String username = this.username;
        return username == null ? "" : username;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getSign() {
        String sign = this.sign;
        return sign == null ? "" : sign;
    }

    public final int getSex() {
        return this.sex;
    }

    /**
     * The only setter. Sex takes part in hashCode, so changing it on an instance already used as a
     * key in a HashMap or HashSet makes that entry unreachable.
     */
    public final void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Per the class comment, 2, 3, 4, 5 and 10 are time-limited and 7 is lifetime. Any other
     * value, including the default 0, counts as no membership.
     */
    public final int getIsvip() {
        return this.isvip;
    }

    /**
     * Null when not set, for example for a lifetime member with no end date.
     */
    public final String getVipetime() {
        return this.vipetime;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getAuto_buy() {
        return this.auto_buy;
    }

    public final int getPrivacyMode() {
        return this.privacyMode;
    }

    /**
     * Returns an int flag, not a boolean, despite the is prefix.
     */
    public final int isTourist() {
        return this.isTourist;
    }

    public final int getTodaySign() {
        return this.todaySign;
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    /**
     * Value equality over every field. Primitives are compared with ==, and strings with
     * Objects.equals so that two nulls match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo that = (UserInfo) other;
        return this.sex == that.sex
                && this.isvip == that.isvip
                && this.score == that.score
                && this.auto_buy == that.auto_buy
                && this.privacyMode == that.privacyMode
                && this.isTourist == that.isTourist
                && this.todaySign == that.todaySign
                && Objects.equals(this.id, that.id)
                && Objects.equals(this.idnumber, that.idnumber)
                && Objects.equals(this.username, that.username)
                && Objects.equals(this.thumb, that.thumb)
                && Objects.equals(this.sign, that.sign)
                && Objects.equals(this.vipetime, that.vipetime)
                && Objects.equals(this.access_token, that.access_token);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal objects always produce
        // equal hashes.
        return Objects.hash(this.id, this.idnumber, this.username, this.thumb, this.sign, this.sex, this.isvip,
                this.vipetime, this.score, this.auto_buy, this.privacyMode, this.isTourist, this.todaySign,
                this.access_token);
    }
}
