// Stand-in for the ADSuyi admobile adapter's internals: inner spacing (px) of a template element.
package cn.zalretro.adsuyi.adapter.admobile.ui.style.model;

public class BorderStyle {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public BorderStyle() {
    }

    public BorderStyle(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
