/*
 * Holds a mobile string and four int fields with plain accessors. Only getMobile substitutes a
 * default, returning "" for null.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class SafeInfo {
    private String mobile;
    private int isPwd;
    /**
     * The bind fields are ints that read 0 until set; this class gives no meaning to their values.
     */
    private int bindWechat;
    private int bindQQ;
    private int bindMobile;

    public final String getMobile() {
        String mobile = this.mobile;
        return mobile == null ? "" : mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * isPwd is an int, not a boolean, with getter isPwd() and setter setPwd.
     */
    public final int isPwd() {
        return this.isPwd;
    }

    public final void setPwd(int isPwd) {
        this.isPwd = isPwd;
    }

    public final int getBindWechat() {
        return this.bindWechat;
    }

    public final void setBindWechat(int bindWechat) {
        this.bindWechat = bindWechat;
    }

    public final int getBindQQ() {
        return this.bindQQ;
    }

    public final void setBindQQ(int bindQQ) {
        this.bindQQ = bindQQ;
    }

    public final int getBindMobile() {
        return this.bindMobile;
    }

    public final void setBindMobile(int bindMobile) {
        this.bindMobile = bindMobile;
    }
}
