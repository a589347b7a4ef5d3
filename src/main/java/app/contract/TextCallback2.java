package app.contract;

/**
 * Text callback.
 */
public interface TextCallback2 {
    void updateAutoBuy(String autoBuy);
}
