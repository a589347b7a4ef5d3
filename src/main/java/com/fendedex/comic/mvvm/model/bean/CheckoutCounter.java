/*
 * One payment option. getType returns an empty string when the type is missing, while name, icon
 * and conf may be null.
 */
package com.fendedex.comic.mvvm.model.bean;

/**
 * 收银台中的一种支付方式: type 为支付类型 ("7" 为微信小程序支付, 其参数在 conf 中)
 */
public final class CheckoutCounter {
    private String type;
    private String name;
    private String icon;
    private Conf conf;

    public final String getType() {
        String type = this.type;
        return type == null ? "" : type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Conf getConf() {
        return this.conf;
    }

    /**
     * 小程序支付参数: 小程序 id 与页面路径
     */
    public static final class Conf {
        private String miniAppId;
        private String path;

        /**
         * Both values may be null when conf arrives without them.
         */
        public final String getMiniAppId() {
            return this.miniAppId;
        }

        public final String getPath() {
            return this.path;
        }
    }
}
