package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's client-side failure (com.alibaba.sdk.android.oss.ClientException). */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
