package app.contract;

/**
 * Item update callback.
 */
public interface ItemUpdateCallback {
    /**
     * Takes message then position, unlike sendSmsCode's mobile, int, sign.
     */
    void sendSmsCode(String message, int position);
}
