/*
 * Completion handler for an OSS put. On success it asks App.oss for a public URL built from the
 * request's bucket and the stored objectKey, and passes that URL to the uploader's callback. On
 * failure it passes a message instead. If the uploader's callback is null, both paths do nothing.
 */
package app.ads;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fendedex.comic.app.App;

/**
 * 上传结果:成功时把文件的访问地址交给上传工具的 callback,失败时交出原因
 */
public final class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final AdInitializer uploader;
    public final String objectKey;

    public UploadCallback(AdInitializer uploader, String objectKey) {
        this.uploader = uploader;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (uploader.callback != null) {
            uploader.callback.onSuccess(App.oss.presignPublicObjectURL(request.getBucketName(), objectKey));
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (uploader.callback != null) {
            // Prefers the client exception's message; otherwise it uses the service exception's
            // string form, which is "null" if that is also null.
            uploader.callback.onFailure(clientException != null ? clientException.getMessage() : String.valueOf(serviceException));
        }
    }
}
