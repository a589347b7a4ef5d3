// Stand-in for the AppLog (device register) SDK's internals: the system calls the SDK makes, each by its name, so that a
// privacy policy can stop them (none does here).
package device.info;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemApi {
    private static SystemApi instance;

    /** 一次系统调用 */
    public interface Call<T> {
        T invoke();
    }

    public static synchronized SystemApi getInstance(Context context) {
        if (instance == null) {
            instance = new SystemApi();
        }
        return instance;
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public <T> T call(String name, Call<T> call) {
        return call.invoke();
    }
}
