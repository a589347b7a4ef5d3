/*
 * A Store that keeps nothing: put discards the record, and get returns null for every key.
 */
package zalverio.library.store;

import zalverio.library.base.data.record.StoreRecord;

/**
 * @description: 空的存储
 */

public class NullStore implements Store {
    @Override
    public StoreRecord get(String key) {
        return null;
    }

    @Override
    public void put(String key, StoreRecord content) {

    }
}
