package app.contract;

/**
 * Single string callback.
 */
public interface MessageCallback2 {
    void onMessage(String message);
}
