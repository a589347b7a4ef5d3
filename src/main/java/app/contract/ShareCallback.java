package app.contract;

public interface ShareCallback {
    void onShare(String str, String str2, String str3);
}
