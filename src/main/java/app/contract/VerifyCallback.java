/*
 * Single bindMobile action with two strings; it returns nothing.
 */
package app.contract;

public interface VerifyCallback {
    void bindMobile(String str, String str2);
}
