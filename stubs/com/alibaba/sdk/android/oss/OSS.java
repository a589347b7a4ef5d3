package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Stand-in for the Alibaba Cloud OSS SDK's client interface (com.alibaba.sdk.android.oss.OSS), with
 * only the calls the app makes: an upload and the public URL of an uploaded object. See OSSClient.
 */
public interface OSS {
    /** uploads the request's file as bucket/objectKey; the callback answers on another thread */
    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    /** the URL the object is read at */
    String presignPublicObjectURL(String bucketName, String objectKey);
}
