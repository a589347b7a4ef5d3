/*
 * Passes two strings, a title and a content, to a handler that submits feedback.
 */
package app.contract;

/**
 * Two-string callback.
 */
public interface StringPairCallback {
    void submitFeedback(String title, String content);
}
