// Stand-in for the admobile SDK's video cache (a local caching proxy in the SDK). No network and nothing cached here: a
// video is played from its own address.
package zalverio.library.media.video.cache;

import android.content.Context;

public class ResourceCache {
    private ResourceCache() {
    }

    public boolean isCached(String url) {
        return false;
    }

    /** 播放用的地址 */
    public String getProxyUrl(String url) {
        return url;
    }

    public void register(CacheRequest request, String url) {
    }

    public void unregister(CacheRequest request) {
    }

    public static class CacheBuilder {
        public CacheBuilder(Context context) {
        }

        public CacheBuilder maxCacheSize(long bytes) {
            return this;
        }

        public ResourceCache build() {
            return new ResourceCache();
        }
    }
}
