package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's result listener (com.tencent.tauth.IUiListener): the SDK answers a
 * QQ sign-in through it. The stand-in Tencent only ever calls onCancel.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
