/*
 * Reads and writes StoreRecord values by key. Implementations decide whether anything persists.
 */
package zalverio.library.store;

import zalverio.library.base.data.record.StoreRecord;

/**
 * @description: 按key存取数据的抽象接口
 */

public interface Store {
    StoreRecord get(String key);

    void put(String key, StoreRecord content);
}
