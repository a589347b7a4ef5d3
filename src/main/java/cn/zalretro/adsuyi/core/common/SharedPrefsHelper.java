/*
 * Thin wrapper over SharedPreferences files chosen by an optional name: null selects the base
 * file, and any other name selects a file with that suffix. Every read and write method catches
 * exceptions, prints the stack trace and falls back to null, false or 0, so callers see no failure
 * from a missing SDK context or a storage error. Writes use apply, so they are queued rather than
 * committed before the method returns.
 */
package cn.zalretro.adsuyi.core.common;

import android.content.SharedPreferences;

import cn.zalretro.adsuyi.ADSuyiSdk;

public class SharedPrefsHelper {
    public static SharedPrefsHelper instance;

    public static SharedPrefsHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The Default variants forward a null name and so always use the base file.
     */
    public void putDefaultString(String key, String value) {
        putString(null, key, value);
    }

    public void putString(String name, String key, String value) {
        try {
            getPrefs(name).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDefaultString(String key) {
        return getString(null, key);
    }

    public String getString(String name, String key) {
        try {
            return getPrefs(name).getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putDefaultBoolean(String key, boolean value) {
        putBoolean(null, key, value);
    }

    public void putBoolean(String name, String key, boolean value) {
        try {
            getPrefs(name).edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getDefaultBoolean(String key) {
        return getBoolean(null, key);
    }

    public boolean getBooleanOrDefault(String name, String key, boolean def) {
        try {
            return getPrefs(name).getBoolean(key, def);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception this returns false, not def.
            return false;
        }
    }


    public boolean getBoolean(String name, String key) {
        try {
            return getPrefs(name).getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void putLong(String name, String key, long value) {
        try {
            getPrefs(name).edit().putLong(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getLong(String name, String key) {
        try {
            // A missing key reads as 0, the same as a failed read, so callers cannot tell the two
            // apart.
            return getPrefs(name).getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; e.g. name "machine" opens the file
     * "cn.zalretro.adsuyi.machine". This needs ADSuyiSdk to hold a context, and a failure there
     * surfaces as the exception the callers catch.
     */
    public final SharedPreferences getPrefs(String name) {
        if (name == null) {
            return ADSuyiSdk.getInstance().getContext().getSharedPreferences("cn.zalretro.adsuyi", 0);
        }
        return ADSuyiSdk.getInstance().getContext().getSharedPreferences("cn.zalretro.adsuyi." + name, 0);
    }
}
