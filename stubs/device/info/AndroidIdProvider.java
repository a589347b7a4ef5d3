// Stand-in for the AppLog (device register) SDK's internals: reads the device's Android id.
package device.info;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider implements SystemApi.Call<String> {
    private final Context context;

    public AndroidIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String invoke() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
