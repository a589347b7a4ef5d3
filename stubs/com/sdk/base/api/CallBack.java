package com.sdk.base.api;

/**
 * Stand-in for the carrier one-tap sign-in SDK's callback (China Unicom's com.sdk.base.api.CallBack),
 * which app/login/prefetch/PreFetchCallback implements. Nothing here pre-fetches a number: with no
 * carrier, a one-tap sign-in ends as cancelled by the user and the app's own login screens are used.
 */
public interface CallBack<T> {
    void onSuccess(int code, String msg, int status, T response, String seq);

    void onFailed(int code, int status, String msg, String seq);
}
