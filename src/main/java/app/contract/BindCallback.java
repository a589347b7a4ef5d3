/*
 * onBind takes two strings and onUnbind takes one; neither returns anything.
 */
package app.contract;

public interface BindCallback {
    void onBind(String str, String str2);

    void onUnbind(String str);
}
