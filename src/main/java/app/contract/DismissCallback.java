package app.contract;

public interface DismissCallback {
    void onDismiss();
}
