/*
 * RequestOptions subclass whose applyOptions merges other options while keeping this class as the
 * return type.
 */
package app.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 生成 API 的请求选项(GlideOptions)：GlideRequestManager 把设给它的默认选项合入其中。
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /** 合入 someOptions，返回自身 */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> someOptions) {
        // The cast relies on apply returning an object of this class.
        return (GlideRequestOptions) super.apply(someOptions);
    }
}
