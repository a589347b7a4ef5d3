package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's server-side failure (com.alibaba.sdk.android.oss.ServiceException); the stand-in has no server. */
public class ServiceException extends Exception {
}
