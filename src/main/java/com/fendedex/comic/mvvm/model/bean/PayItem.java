/*
 * Holds display strings, prices and numeric flags for one item, plus an optional nested storyExt
 * with its own price fields. Several getters replace null with a default so callers can use them
 * without checks: id, title, center_info and send_coin fall back to "", and price falls back to
 * "0". Every other getter returns its stored value unchanged, which may be null.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class PayItem {
    private String id;
    private String title;
    private String price;
    private storyExt story_ext;
    private String sub_title_a;
    private String sub_title_b;
    private String sub_title_c;
    private String center_info;
    /**
     * type and is_first are primitive ints, so a value that was never set reads as 0.
     */
    private int type;
    private String originalPrice;
    private String send_coin;
    private Integer expiry_date;
    private String equivalentPrice;
    private int is_first;

    /**
     * A null id reads back as "", so this getter never yields null, even after setId(null).
     */
    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the other defaulted getters, price falls back to "0" rather than "", so an unset
     * price reads as the string "0".
     */
    public final String getPrice() {
        String price = this.price;
        return price == null ? "0" : price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    /**
     * Null until set; no default storyExt object is created.
     */
    public final storyExt getStory_ext() {
        return this.story_ext;
    }

    public final void setStory_ext(storyExt story_ext) {
        this.story_ext = story_ext;
    }

    public final String getSub_title_a() {
        return this.sub_title_a;
    }

    public final void setSub_title_a(String sub_title_a) {
        this.sub_title_a = sub_title_a;
    }

    public final String getSub_title_b() {
        return this.sub_title_b;
    }

    public final void setSub_title_b(String sub_title_b) {
        this.sub_title_b = sub_title_b;
    }

    public final String getSub_title_c() {
        return this.sub_title_c;
    }

    public final void setSub_title_c(String sub_title_c) {
        this.sub_title_c = sub_title_c;
    }

    public final String getCenter_info() {
        String center_info = this.center_info;
        return center_info == null ? "" : center_info;
    }

    public final void setCenter_info(String center_info) {
        this.center_info = center_info;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Returned as stored, so it may be null, unlike getPrice.
     */
    public final String getOriginalPrice() {
        return this.originalPrice;
    }

    public final void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final String getSend_coin() {
        String send_coin = this.send_coin;
        return send_coin == null ? "" : send_coin;
    }

    public final void setSend_coin(String send_coin) {
        this.send_coin = send_coin;
    }

    /**
     * Boxed Integer, so a missing expiry_date reads as null, not 0.
     */
    public final Integer getExpiry_date() {
        return this.expiry_date;
    }

    public final void setExpiry_date(Integer expiry_date) {
        this.expiry_date = expiry_date;
    }

    public final String getEquivalentPrice() {
        return this.equivalentPrice;
    }

    public final void setEquivalentPrice(String equivalentPrice) {
        this.equivalentPrice = equivalentPrice;
    }

    /**
     * Getter and setter are named is_first and set_first, and the value is an int that defaults to
     * 0, not a boolean.
     */
    public final int is_first() {
        return this.is_first;
    }

    public final void set_first(int is_first) {
        this.is_first = is_first;
    }

    /**
     * Static nested class, so it can be created without a PayItem instance. All six strings have
     * no defaults, and their getters may return null.
     */
    public static final class storyExt {
        private String id;
        private String name;
        private String title;
        private String des;
        private String price;
        private String old_price;

        public final String getId() {
            return this.id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getDes() {
            return this.des;
        }

        public final void setDes(String des) {
            this.des = des;
        }

        public final String getPrice() {
            return this.price;
        }

        public final void setPrice(String price) {
            this.price = price;
        }

        public final String getOld_price() {
            return this.old_price;
        }

        public final void setOld_price(String old_price) {
            this.old_price = old_price;
        }
    }
}
