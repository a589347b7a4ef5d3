/*
 * refreshUserInfo takes nothing; refreshToken takes one string, like UserService.refreshToken.
 */
package app.contract;

public interface SearchCallback {
    void refreshUserInfo();

    void refreshToken(String str);
}
