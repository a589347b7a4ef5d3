package app.contract;

public interface NicknameCallback {
    void onNickname(String str);
}
