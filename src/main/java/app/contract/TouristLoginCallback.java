package app.contract;

/**
 * Single string callback.
 */
public interface TouristLoginCallback {
    /**
     * Receives a single message string.
     */
    void onMessage(String message);
}
