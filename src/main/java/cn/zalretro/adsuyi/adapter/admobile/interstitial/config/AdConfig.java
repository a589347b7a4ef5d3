/*
 * Holds the size and style settings for an interstitial ad template as public fields, each with a
 * plain getter. Field initializers and the constructor give every style object a fresh default
 * instance, so none of them is null until something overwrites it. The nested Builder changes a
 * single AdConfig it creates up front and hands that same object back from build. Because every
 * field is public, callers can also change values directly, including those the Builder has no
 * setter for.
 */
package cn.zalretro.adsuyi.adapter.admobile.interstitial.config;

import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.DescStyle;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.Margin;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.BorderStyle;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.ShadowStyle;
import cn.zalretro.adsuyi.adapter.admobile.ui.style.model.IconStyle;

public class AdConfig {

    /**
     * 广告模式
     */
    public int getMode() {
        // Returns a fixed 0; no field backs it, so neither the Builder nor direct field access can
        // change the mode.
        return 0;
    }

    /**
     * 广告的宽度
     */
    public int width = -1;
    /**
     * 广告的高度
     */
    public int height = -2;

    /**
     * 背景色 默认透明色
     */
    public String backgroundColor = "#00FFFFFF";

    /**
     * 边框样式
     */
    public BorderStyle borderStyle = new BorderStyle();

    /**
     * 图标样式
     */
    public IconStyle iconStyle;

    /**
     * 标题样式
     */
    public Margin titleStyle = new Margin();

    public DescStyle shapeStyle;

    /**
     * Set to 3 by the constructor; setSpanCount is the only Builder path that changes it.
     */
    public int spanCount;

    public ShadowStyle shadowStyle;

    public Margin contentStyle;

    /**
     * 按钮样式
     */
    public Margin buttonStyle;

    public BorderStyle paddingStyle;

    public BorderStyle marginStyle;

    public Margin dividerStyle;

    /**
     * Set to 1 by the constructor and changed through setOrientation.
     */
    public int orientation;

    public Margin extraStyle;

    /**
     * 描述最多几行
     */
    public int maxLines = 2;

    /**
     * Field initializers (width, height, backgroundColor, borderStyle, titleStyle, maxLines) run
     * before this body, and the body fills the remaining style references, so a new instance has
     * no null style object; only a Builder setter or a direct assignment can bring a null back.
     */
    public AdConfig() {
        // 创建后未保留
        new ShadowStyle();
        spanCount = 3;
        shadowStyle = new ShadowStyle();
        contentStyle = new Margin();
        iconStyle = new IconStyle();
        buttonStyle = new Margin();
        paddingStyle = new BorderStyle();
        shapeStyle = new DescStyle();
        dividerStyle = new Margin();
        marginStyle = new BorderStyle();
        orientation = 1;
        extraStyle = new Margin();
        new ShadowStyle();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    public Margin getTitleStyle() {
        return titleStyle;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public ShadowStyle getShadowStyle() {
        return shadowStyle;
    }

    public Margin getContentStyle() {
        return contentStyle;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public Margin getButtonStyle() {
        return buttonStyle;
    }

    public BorderStyle getPaddingStyle() {
        return paddingStyle;
    }

    public DescStyle getShapeStyle() {
        return shapeStyle;
    }

    public Margin getDividerStyle() {
        return dividerStyle;
    }

    public BorderStyle getMarginStyle() {
        return marginStyle;
    }

    public int getOrientation() {
        return orientation;
    }

    public Margin getExtraStyle() {
        return extraStyle;
    }

    /**
     * Each setter writes straight into config and returns this, so calls chain, for example new
     * Builder().setWidth(600).setMaxLines(1).build(). Background color, shadow, content, padding,
     * margin and extra styles have no setter here and keep their constructor defaults unless the
     * public fields are assigned.
     */
    public static class Builder {
        /**
         * Created eagerly, so a Builder that never calls a setter still yields a fully defaulted
         * config.
         */
        public AdConfig config = new AdConfig();

        public Builder() {
        }

        /**
         * 设置广告元素宽度
         */
        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        /**
         * 设置广告元素高度
         */
        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        /**
         * Stores the argument named type as the span count; no range check is made, so zero or
         * negative values pass through.
         */
        public Builder setSpanCount(int type) {
            config.spanCount = type;
            return this;
        }

        /**
         * 设置广告方向
         */
        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        /**
         * 设置边框样式
         */
        public Builder setBorderStyle(BorderStyle borderStyle) {
            // Stored as given, including null, which replaces the default instance set at
            // construction.
            config.borderStyle = borderStyle;
            return this;
        }

        /**
         * 设置按钮样式
         */
        public Builder setButtonStyle(Margin buttonStyle) {
            config.buttonStyle = buttonStyle;
            return this;
        }

        /**
         * 设置图标样式
         */
        public Builder setIconStyle(IconStyle iconStyle) {
            config.iconStyle = iconStyle;
            return this;
        }

        public Builder setDividerStyle(Margin dividerStyle) {
            config.dividerStyle = dividerStyle;
            return this;
        }

        /**
         * 设置标题样式
         */
        public Builder setTitleStyle(Margin titleStyle) {
            config.titleStyle = titleStyle;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            config.maxLines = maxLines;
            return this;
        }

        public Builder setShapeStyle(DescStyle shapeStyle) {
            config.shapeStyle = shapeStyle;
            return this;
        }

        /**
         * Returns the same instance on every call with no copy and no validation, so setter calls
         * made after build still change the config that was already returned.
         */
        public AdConfig build() {
            return config;
        }
    }
}
