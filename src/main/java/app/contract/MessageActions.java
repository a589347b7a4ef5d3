/*
 * Groups message-screen actions: loading system messages, loading interact messages, and reporting
 * a failure as a string.
 */
package app.contract;

public interface MessageActions {
    void loadSystemMessages(int currentPage, int totalPage);
    void onFailure(String error);
    void loadInteractMessages(int distanceX, int distanceY);
}
