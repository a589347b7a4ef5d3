package app.contract;

public interface SearchCallback {
    void onReset();

    void onSearch(String str);
}
