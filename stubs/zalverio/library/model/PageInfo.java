// Stand-in for the admobile SDK: where on the ad the user pressed and let go (in the ad view's pixels; -999 not known).
package zalverio.library.model;

public class PageInfo {
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
}
