/*
 * onProgress takes two ints; batchUnfollow takes one string, the same shape as
 * PageService.batchUnfollow.
 */
package app.contract;

public interface ProgressCallback {
    void onProgress(int i, int i2);

    void batchUnfollow(String str);
}
