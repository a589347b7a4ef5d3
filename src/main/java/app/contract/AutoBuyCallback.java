/*
 * Receives the auto-buy value as a string, matching the string field that MyApi.setAutoBuy sends.
 */
package app.contract;

/**
 * Text callback.
 */
public interface AutoBuyCallback {
    void updateAutoBuy(String autoBuy);
}
