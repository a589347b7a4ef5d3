package app.contract;

/**
 * Follow and unfollow each take one string, like PageService.
 */
public interface TitleCallback {
    void unfollow(String str);

    void follow(String str);
}
