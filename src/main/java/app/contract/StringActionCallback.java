/*
 * Pairs a URL callback with a profile-edit call that takes a string, an int and a string.
 */
package app.contract;

public interface StringActionCallback {
    void onUrl(String url);
    void editUserInfo(String key, int value, String data);
}
