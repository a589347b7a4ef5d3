/*
 * createWithContext returns a ContextStore built on the given context, while create returns a
 * NullStore, which keeps nothing.
 */
package zalverio.library.store;

import android.content.Context;

/**
 * @description: Store的创建工厂
 */

public class StoreFactory {
    public static Store createWithContext(Context appContext) {
        return new ContextStore(appContext);
    }

    public static Store create() {
        return new NullStore();
    }
}
