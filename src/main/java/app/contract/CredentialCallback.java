/*
 * Two actions that each take two strings: onBind and loginByPassword, the latter shaped like
 * UserService.loginByPassword.
 */
package app.contract;

public interface CredentialCallback {
    void onBind(String str, String str2);

    void loginByPassword(String str, String str2);
}
