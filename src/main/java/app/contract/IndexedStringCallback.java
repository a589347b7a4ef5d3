package app.contract;

/**
 * Indexed string callback.
 */
public interface IndexedStringCallback {
    void onIndexedResult(int index, String value);
}
