package app.contract;

public interface DeleteCallback {
    void onDelete(String str, String str2, String str3);
}
