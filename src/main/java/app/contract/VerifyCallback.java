package app.contract;

public interface VerifyCallback {
    void onVerify(String str, String str2);
}
