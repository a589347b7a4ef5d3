/*
 * A callback with argument-less show and hide events.
 */
package app.ui.keyboard;

public interface LayoutCallback {

    void onShow();

    void onHide();
}
