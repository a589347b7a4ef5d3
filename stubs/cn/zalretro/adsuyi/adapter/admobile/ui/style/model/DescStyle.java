// Stand-in for the ADSuyi admobile adapter's internals: text style of a template's description (size in sp, colours as #AARRGGBB / #RRGGBB).
package cn.zalretro.adsuyi.adapter.admobile.ui.style.model;

public class DescStyle {
    private int textSize = 14;
    private String textColor = "#333333";
    private String backgroundColor = "#00FFFFFF";
    private int cornerRadius;
    private int maxLines = 2;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getMaxLines() {
        return maxLines;
    }
}
