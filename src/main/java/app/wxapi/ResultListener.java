/*
 * Callback receiving a result JSON string together with a code.
 */
package app.wxapi;

public interface ResultListener {
    void onResult(String json, String code);
}
