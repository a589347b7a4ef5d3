package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's upload result. */
public class PutObjectResult {
}
