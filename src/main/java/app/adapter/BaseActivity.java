/*
 * Base activity that builds a view binding, sets up a secure edge-to-edge window, and hooks itself
 * into EventBus, the shared ActivityNavigator list and the disposable registry. onCreate creates
 * the binding before setting the content view, then registers and calls initView followed by
 * initData, so subclasses can rely on binding being set in both. onDestroy undoes each
 * registration and clears disposables stored under the activity's simple class name. Permission
 * results for request code 43096 are reduced to one granted or denied callback.
 */
package app.adapter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.navigation.ActivityNavigator;
import app.rx.DisposableManager;

import com.shulin.tools.R;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<B extends ViewBinding> extends FragmentActivity implements View.OnClickListener {
    public B binding;
    public boolean fullScreen;
    /**
     * Simple class name, set in onCreate; it is the key into DisposableManager, so every instance
     * of one activity class shares the same entry.
     */
    public String mTag;

    public BaseActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView reads its root; getBinding returns null
        // until this runs.
        this.binding = this.createBinding();
        Class<?> activityClass = this.getClass();
        this.mTag = activityClass.getSimpleName();
        this.setContentView(this.getBinding().getRoot());
        this.getWindow().setBackgroundDrawableResource(R.color.bg);
        // FLAG_SECURE
        this.getWindow().addFlags(8192);
        Window window = this.getWindow();
        // Drop the translucent status bar and draw the system bar backgrounds instead
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        // Layout stable + layout fullscreen
        window.getDecorView().setSystemUiVisibility(1280);
        window.setStatusBarColor(0);
        // The guard avoids EventBus's error on registering the same subscriber twice, for example
        // when a subclass registered earlier.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityNavigator.activities.add(this);
        this.initView();
        this.initData();
        // Cutout mode is applied after initView and initData, and only on API 28 and above, where
        // the field exists.
        if (Build.VERSION.SDK_INT >= 28) {
            Window wind = this.getWindow();
            WindowManager.LayoutParams lp = wind.getAttributes();
            // Android 9.0 (P)
            lp.layoutInDisplayCutoutMode = 1;
            this.getWindow().setAttributes(lp);
        }

    }

    /**
     * Records the flag and switches the decor view between the light-status-bar flags and the
     * normal stable fullscreen flags; below API 23 only the field changes.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = this.getWindow().getDecorView();
            if (fullScreen) {
                // Adds the light status bar flag to the stable fullscreen layout
                decorView.setSystemUiVisibility(9216);
            } else {
                decorView.setSystemUiVisibility(1280);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gets the singleton lazily under its lock, creating it with a null argument if no
        // instance exists yet.
        DisposableManager manager;
        synchronized (DisposableManager.lock) {
            if (DisposableManager.instance == null) {
                DisposableManager.instance = new DisposableManager(null);
            }
            manager = DisposableManager.instance;
        }
        if (manager != null) {
            String key = this.mTag;
            // Clears the subscriptions stored for this tag and then drops the entry; when no entry
            // exists nothing happens.
            if (manager.disposables.keySet().contains(key)) {
                manager.disposables.get(key).clear();
                manager.disposables.remove(key);
            }
        }
        ActivityNavigator.activities.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result other than 0 (PERMISSION_GRANTED) ends the loop and reports denial; an empty
        // result array counts as granted.
        if (requestCode == 43096) {
            for (int result : grantResults) {
                if (result != 0) {
                    this.onPermissionDenied();
                    return;
                }
            }
            this.onPermissionGranted();
        }

    }

    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * 绑定Layout
     *
     * @return B
     */
    public abstract B createBinding();

    public final B getBinding() {
        return this.binding;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull String action) {
    }
}
