/*
 * Base activity without a binding that registers with EventBus and the shared ActivityNavigator
 * list, calls initView, then sets the display cutout mode on API 28 and above. onDestroy
 * unregisters and removes itself before calling super. Permission results for request code 43096
 * collapse into onPermissionGranted or onPermissionDenied.
 */
package app.adapter;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.navigation.ActivityNavigator;

public abstract class BasePermissionActivity extends FragmentActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityNavigator.activities.add(this);
        this.initView();
        if (Build.VERSION.SDK_INT >= 28) {
            Window wind = this.getWindow();
            WindowManager.LayoutParams lp = wind.getAttributes();
            // Android 9.0 (P)
            lp.layoutInDisplayCutoutMode = 1;
            this.getWindow().setAttributes(lp);
        }

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        ActivityNavigator.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant result must be PERMISSION_GRANTED; the first other value reports denial and
        // returns, and an empty array is reported as granted.
        if (requestCode == 43096) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    this.onPermissionDenied();
                    return;
                }
            }

            this.onPermissionGranted();
        }

    }

    /**
     * Empty hooks for subclasses to override; they are called only for request code 43096.
     */
    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    public abstract void initView();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull String action) {
    }
}
