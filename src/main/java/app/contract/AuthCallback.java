/*
 * Three actions: bind with two strings, log out, or pass one text message.
 */
package app.contract;

public interface AuthCallback {
    void bindThirdLogin(String str, String str2);

    void onLogout();

    void onMessage(String str);
}
