/*
 * Single no-argument onRefresh notification; no data passes with it.
 */
package app.contract;

public interface RefreshCallback {
    void onRefresh();
}
