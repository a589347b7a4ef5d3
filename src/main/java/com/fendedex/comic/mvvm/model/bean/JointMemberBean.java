/*
 * Carries a description, a conversion_code string and a status through accessors that store and
 * return each value unchanged.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class JointMemberBean {
    private String desc;
    private String conversion_code;
    /**
     * Boxed Integer, so an unset status reads back as null rather than 0, and callers that unbox
     * it must check for null first.
     */
    private Integer status;

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getConversion_code() {
        return this.conversion_code;
    }

    public final void setConversion_code(String conversion_code) {
        this.conversion_code = conversion_code;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
