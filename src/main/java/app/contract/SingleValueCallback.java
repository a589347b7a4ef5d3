package app.contract;

/**
 * Single-value callback.
 */
public interface SingleValueCallback {
    void onValue(String value);
}
