// Stand-in for the admobile SDK: its ad client, as AdClientImpl (in the tree, "Ads, part 2") implements it; here
// PlaceholderAdClient answers instead of the admobile ad server.
package zalverio.library.ad;

import zalverio.library.ad.listener.AdLoadListener;

public interface IAdmobileAdClient {
    /** @param type STARTUP、BANNER、INFORMATION、REWARD_VIDEO、FULL_SCREEN_VIDEO、INNER_NOTICE、DRAW_VIDEO */
    void loadAd(boolean oneTimeShowAd, String type, AdLoadListener adLoadListener);

    void release();
}
