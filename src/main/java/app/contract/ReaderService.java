/*
 * Chapter actions that return nothing; unlockChapterByAd has the same parameters as the
 * ComicService method but yields no Observable.
 */
package app.contract;

public interface ReaderService {
    void loadPreviousChapter(String str, String str2);

    void unlockChapterByAd(String str, int i);

    void loadChapter(String str, String str2);

    void loadNextChapter(String str, String str2);
}
