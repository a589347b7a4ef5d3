/*
 * Four notifications: a chapter string, an int index, two settings strings and a source string.
 */
package app.contract;

public interface ReaderCallback {
    void onChapterChange(String str);

    void onIndex(int i);

    void onSettings(String str, String str2);

    void onSource(String str);
}
