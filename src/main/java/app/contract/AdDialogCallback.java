/*
 * Two no-argument notifications, onShow and onHide; no data passes with either.
 */
package app.contract;

public interface AdDialogCallback {
    void onHide();

    void onShow();
}
