package app.contract;

/**
 * Int pair callback.
 */
public interface IntPairCallback {
    /**
     * Takes totalPage, unlike fetchVideos, whose second argument is limit.
     */
    void loadVideos(int currentPage, int totalPage);
}
