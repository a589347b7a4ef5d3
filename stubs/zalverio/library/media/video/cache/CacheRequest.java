// Stand-in for the admobile SDK's video cache: one who waits for a video to be cached.
package zalverio.library.media.video.cache;

import java.io.File;

public interface CacheRequest {
    /** @param code 缓存进度,100 为缓存完成 */
    void onCacheProgress(File file, String uri, int code);
}
