/*
 * Keeps reward listeners by ID and wraps a media resource cache. The cache is built once, from the
 * application context, when the singleton is created. cacheUrl, isCached and preload all go
 * through that cache. If no context is set at construction or building fails, the cache stays null
 * for the life of the singleton. In that case isCached returns false, cacheUrl returns its input,
 * and preload does nothing.
 */
package zalverio.library.info;

import zalverio.library.ad.listener.IAdmobileRewardListener;
import zalverio.library.config.AdmAdConfig;
import zalverio.library.media.video.cache.CacheRequest;
import zalverio.library.media.video.cache.ResourceCache;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RewardListenerRegistry {
    private static RewardListenerRegistry instance;
    private Map<String, IAdmobileRewardListener> listeners = new HashMap<>();
    private ResourceCache cache;

    private RewardListenerRegistry() {
        if (cache == null) {
            Context context = AdmAdConfig.getInstance().getContext();
            if (context != null) {
                try {
                    // 512 × 1024 × 1024 = 536,870,912 bytes, which fits in an int.
                    cache = new ResourceCache.CacheBuilder(context.getApplicationContext())
                            .maxCacheSize(512 * 1024 * 1024)
                            .build();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static RewardListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (RewardListenerRegistry.class) {
                if (instance == null) {
                    instance = new RewardListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void removeListener(String listenerId) {
        if (listenerId != null) {
            listeners.remove(listenerId);
        }
    }

    public boolean isCached(String url) {
        return cache != null && cache.isCached(url);
    }

    /**
     * A null ID or listener is ignored. An existing ID is overwritten by the new listener.
     */
    public void putListener(String listenerId, IAdmobileRewardListener listener) {
        if (listener != null && listenerId != null) {
            listeners.put(listenerId, listener);
        }
    }

    public IAdmobileRewardListener getListener(String listenerId) {
        return listeners.get(listenerId);
    }

    /**
     * Registers the request with the cache when one is given, then returns the cache's proxy URL.
     * It returns the input unchanged when the URL is empty, the cache is missing, or a call
     * throws.
     */
    public String cacheUrl(String url, CacheRequest cacheRequest) {
        if (cache != null && !TextUtils.isEmpty(url)) {
            try {
                if (cacheRequest != null) {
                    cache.register(cacheRequest, url);
                }
                return cache.getProxyUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Passes the request to cache.unregister. Exceptions are printed and swallowed.
     */
    public void preload(CacheRequest cacheRequest) {
        if (cache != null && cacheRequest != null) {
            try {
                cache.unregister(cacheRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
