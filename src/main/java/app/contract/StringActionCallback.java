package app.contract;

public interface StringActionCallback {
    void onUrl(String url);
    void onDataReceived(String key, int value, String data);
}
