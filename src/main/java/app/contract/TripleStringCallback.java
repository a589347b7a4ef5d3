/*
 * Reports one result as three strings: a title, a content and a code.
 */
package app.contract;

/**
 * Three-string callback.
 */
public interface TripleStringCallback {
    void onResult(String title, String content, String code);
}
