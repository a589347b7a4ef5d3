/*
 * Single setPassword action with one string, the same shape as UserService.setPassword.
 */
package app.contract;

public interface PickCallback {
    void setPassword(String str);
}
