package app.contract;

/**
 * Item update callback.
 */
public interface ItemUpdateCallback {
    void onItemUpdated(String message, int position);
}
