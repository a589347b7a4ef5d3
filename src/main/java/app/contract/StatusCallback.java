package app.contract;

public interface StatusCallback {
    void onStatusChanged(String str, String str2);
}
