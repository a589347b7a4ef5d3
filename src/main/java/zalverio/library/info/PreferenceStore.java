/*
 * Reads and writes strings in private SharedPreferences, using the context from AdmAdConfig. There
 * is one file per slot name and a default file for a null slot. Failures are printed and
 * swallowed: a write is dropped and a read returns null.
 */
package zalverio.library.info;

import zalverio.library.config.AdmAdConfig;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static PreferenceStore instance;

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    public void putString2(String slot, String key, String val) {
        try {
            SharedPreferences.Editor edit = getPreferences(slot).edit();
            edit.putString(key, val);
            // apply() updates the in-memory values at once and writes to disk asynchronously.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getString2(String slot, String key) {
        try {
            SharedPreferences preferences = getPreferences(slot);
            // Returns null for a missing key, the same result as a failure, so callers cannot tell
            // the two apart.
            return preferences.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private SharedPreferences getPreferences(String slot) {
        // Any non-null slot appends "." plus the slot to the base name, so each slot gets its own
        // file.
        if (slot == null) {
            return AdmAdConfig.getInstance().getContext().getSharedPreferences("cn.zalretro.admobile", Context.MODE_PRIVATE);
        } else {
            return AdmAdConfig.getInstance().getContext().getSharedPreferences("cn.zalretro.admobile." + slot, Context.MODE_PRIVATE);
        }
    }
}
