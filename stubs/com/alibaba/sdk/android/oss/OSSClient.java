package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the Alibaba Cloud OSS SDK's client (com.alibaba.sdk.android.oss.OSSClient). There is no
 * object storage here: an upload copies the file into this machine's folder of the bucket,
 * {app files dir}/oss/{bucket}/{objectKey}, and the object's URL is that file's file: URL. The endpoint
 * and the credentials are kept but not used.
 */
public class OSSClient implements OSS {
    private final File root;
    public final String endpoint;
    public final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.root = new File(context.getApplicationContext().getFilesDir(), "oss");
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    /**
     * This returns nothing, while the SDK's asyncPutObject returns an OSSAsyncTask that the caller
     * can use to cancel or wait for the upload.
     */
    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            File target = file(request.getBucketName(), request.getObjectKey());
            try {
                target.getParentFile().mkdirs();
                Files.copy(new File(request.getUploadFilePath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                callback.onFailure(request, new ClientException(e.getMessage()), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult());
        }, "oss-upload").start();
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return file(bucketName, objectKey).toURI().toString();
    }

    private File file(String bucketName, String objectKey) {
        return new File(new File(root, bucketName), objectKey);
    }
}
