package app.contract;

public interface TitleCallback {
    void onSubtitle(String str);

    void follow(String str);
}
