package app.contract;

public interface ConfirmCallback {
    void onCancel();

    void onSubmit(String str, String str2);
}
