/*
 * Single changePassword action with two strings, the same shape as UserService.changePassword.
 */
package app.contract;

public interface StatusCallback {
    void changePassword(String str, String str2);
}
