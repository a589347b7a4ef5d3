package app.contract;

/**
 * Int pair callback.
 */
public interface IntPairCallback {
    void onPairChanged(int currentPage, int totalPage);
}
