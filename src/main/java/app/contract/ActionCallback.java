/*
 * Pairs onStart with onFinish so that a caller can bracket an operation.
 */
package app.contract;

/**
 * Start/finish callback.
 */
public interface ActionCallback {
    void onStart();
    void onFinish();
}
