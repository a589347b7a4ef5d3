package app.contract;

public interface TitleCallback {
    void onSubtitle(String str);

    void onTitle(String str);
}
