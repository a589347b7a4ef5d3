package app.contract;

public interface MessageActions {
    void onPageChanged(int currentPage, int totalPage);
    void onFailure(String error);
    void onScrollChanged(int distanceX, int distanceY);
}
