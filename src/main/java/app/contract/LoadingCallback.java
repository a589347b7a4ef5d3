/*
 * Single no-argument loadConfig action that takes no input and returns nothing.
 */
package app.contract;

public interface LoadingCallback {
    void loadConfig();
}
