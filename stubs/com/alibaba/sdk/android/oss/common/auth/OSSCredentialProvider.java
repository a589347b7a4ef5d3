package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the OSS SDK's credential provider: the stand-in client asks it for nothing. */
public interface OSSCredentialProvider {
}
