/*
 * Single resetPassword action with three strings, the same shape as UserService.resetPassword.
 */
package app.contract;

public interface ShareCallback {
    void resetPassword(String str, String str2, String str3);
}
