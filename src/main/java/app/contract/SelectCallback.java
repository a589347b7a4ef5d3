package app.contract;

public interface SelectCallback {
    void onCleared();

    void onSelected(String str);
}
