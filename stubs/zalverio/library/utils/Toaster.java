// Stand-in for the admobile SDK: a short toast, from any thread.
package zalverio.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import zalverio.library.config.AdmAdConfig;

public final class Toaster {
    private Toaster() {
    }

    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(AdmAdConfig.getInstance().getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
