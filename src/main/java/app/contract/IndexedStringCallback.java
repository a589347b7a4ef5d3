package app.contract;

/**
 * Indexed string callback.
 */
public interface IndexedStringCallback {
    /**
     * Same int-then-String order as UserService.setPrivacyMode.
     */
    void changePrivacyMode(int index, String value);
}
