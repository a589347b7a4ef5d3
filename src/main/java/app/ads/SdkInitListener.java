package app.ads;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

/**
 * 上传头像用的对象存储凭证,AdInitializer 创建 OSS 客户端时传入
 */
public final class SdkInitListener implements OSSCredentialProvider {
}
