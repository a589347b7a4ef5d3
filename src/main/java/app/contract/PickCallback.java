package app.contract;

public interface PickCallback {
    void onPick(String str);
}
