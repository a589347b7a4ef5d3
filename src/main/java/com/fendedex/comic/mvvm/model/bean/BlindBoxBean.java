/*
 * Blind-box note; string getters return an empty string for missing values.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 盲盒纸条: 年龄、城市、内容与微信号
 */
public final class BlindBoxBean {
    private int age;
    private String city;
    private String content;
    private String wx_id;

    /**
     * 0 when no age was given.
     */
    public final int getAge() {
        return this.age;
    }

    public final String getCity() {
        String city = this.city;
        return city == null ? "" : city;
    }

    public final String getContent() {
        String content = this.content;
        return content == null ? "" : content;
    }

    public final String getWx_id() {
        String wx_id = this.wx_id;
        return wx_id == null ? "" : wx_id;
    }
}
