package app.login.prefetch;

import android.content.Context;

/**
 * Stand-in for the one-tap sign-in SDK's reporter of a number pre-fetch (the SDK's internals that
 * PreFetchCallback calls): it records nothing. No carrier answers here, so nothing pre-fetches.
 */
public class PreFetchReporter {
    public final Context context;

    public PreFetchReporter(Context context) {
        this.context = context;
    }

    public void reportSuccess(int code, String sessionId, String message, String extra, String seq, int requestType,
                              long elapsed, long timeoutMillis, long deadlineMillis, boolean cached, String msg) {
    }

    public void reportFailure(int code, String sessionId, String message, int requestType, String status, String msg,
                              long elapsed, long timeoutMillis, long deadlineMillis, boolean cached) {
    }
}
