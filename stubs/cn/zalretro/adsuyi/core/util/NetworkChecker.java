// Stand-in for the ADSuyi ad SDK's internals: whether the device has a usable network.
package cn.zalretro.adsuyi.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zalretro.adsuyi.ADSuyiSdk;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isAvailable() {
        Context context = ADSuyiSdk.getInstance().getContext();
        if (context == null) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
