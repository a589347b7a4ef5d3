// Stand-in for the admobile SDK's internals: a Store kept in the app's SharedPreferences.
package zalverio.library.store;

import android.content.Context;
import android.content.SharedPreferences;

import zalverio.library.base.data.record.StoreRecord;

public class ContextStore implements Store {
    private static final String PREFS_NAME = "zalverio.library.store";
    private static final String TIME_SUFFIX = "#time";

    private final SharedPreferences preferences;

    public ContextStore(Context appContext) {
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public StoreRecord get(String key) {
        String content = preferences.getString(key, null);
        if (content == null) {
            return null;
        }
        return new StoreRecord(content, preferences.getLong(key + TIME_SUFFIX, 0L));
    }

    @Override
    public void put(String key, StoreRecord content) {
        SharedPreferences.Editor editor = preferences.edit();
        if (content == null) {
            editor.remove(key).remove(key + TIME_SUFFIX);
        } else {
            editor.putString(key, content.getContent()).putLong(key + TIME_SUFFIX, content.getSaveTime());
        }
        editor.apply();
    }
}
