package app.contract;

public interface SelectionCallback {
    void onClear();

    void onSelect(String str);
}
