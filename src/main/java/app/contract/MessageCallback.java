/*
 * Single method that receives one string message and returns nothing.
 */
package app.contract;

public interface MessageCallback {
    void onMessage(String str);
}
