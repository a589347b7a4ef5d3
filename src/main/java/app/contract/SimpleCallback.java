/*
 * Single no-argument loadLikedComics action, matching ComicService.fetchLikedComics, which also
 * takes nothing.
 */
package app.contract;

public interface SimpleCallback {
    void loadLikedComics();
}
