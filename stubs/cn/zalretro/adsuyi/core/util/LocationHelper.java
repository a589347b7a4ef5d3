// Stand-in for the ADSuyi ad SDK's internals: the last known location, when the app holds the location permission.
package cn.zalretro.adsuyi.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

public final class LocationHelper {
    private LocationHelper() {
    }

    public static Location getLastKnownLocation(Context context) {
        if (context == null || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
