package app.contract;

/**
 * Two-string callback.
 */
public interface StringPairCallback {
    void onPairResult(String title, String content);
}
