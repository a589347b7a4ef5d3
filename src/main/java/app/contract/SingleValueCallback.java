/*
 * Has a single method taking one string, like the taskId that MyApi.finishTask sends.
 */
package app.contract;

/**
 * Single-value callback.
 */
public interface SingleValueCallback {
    void finishTask(String value);
}
