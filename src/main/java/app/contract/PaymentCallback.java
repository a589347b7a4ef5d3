package app.contract;

public interface PaymentCallback {
    void onPayCancel();

    void onPayDone();

    void onPayItem(int i);

    void onPayOrder(String str, int i, String str2);

    void onPrepare(String str);
}
