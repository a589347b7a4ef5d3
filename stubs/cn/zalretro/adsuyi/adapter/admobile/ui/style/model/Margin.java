// Stand-in for the ADSuyi admobile adapter's internals: outer spacing (px) of a template element.
package cn.zalretro.adsuyi.adapter.admobile.ui.style.model;

public class Margin {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public Margin() {
    }

    public Margin(int left, int top, int right, int bottom) {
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
