/*
 * Applies the reading screen's brightness slider. While the user drags, each progress value is
 * only stored in the activity's brightness field. On release, the activity switches from system to
 * manual brightness mode, which is persisted only on that first switch. The window brightness is
 * then set from the stored value, the value is persisted, and the activity refreshes its
 * brightness views.
 */
package app.comic.listener;

import app.track.ClickTracker;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReadActivityV2 activity;

    public BrightnessSeekBarListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // No window change happens here, so the screen does not update until onStopTrackingTouch
        // runs at the end of the drag.
        this.activity.brightness = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ClickTracker.trackViewOnClick(seekBar);
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ComicReadActivityV2 comicReadActivityV2 = this.activity;
        // Switch from following the system brightness to the manual value
        if (comicReadActivityV2.brightnessMode == 0) {
            comicReadActivityV2.brightnessMode = 1;
            Intrinsics.checkNotNullParameter(comicReadActivityV2, "context");
            Intrinsics.checkNotNullParameter("brightnessMode", "title");
            // Mode 1 goes into its own private preferences file named brightnessMode, under the
            // same key; apply() writes to disk asynchronously.
            SharedPreferences.Editor edit = comicReadActivityV2.getSharedPreferences("brightnessMode", 0).edit();
            edit.putInt("brightnessMode", 1);
            edit.apply();
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            int i = this.activity.brightness;
            Intrinsics.checkNotNullParameter(activity2, "activity");
            Window window = activity2.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Progress is divided by 255, so 255 gives full brightness 1.0 and 128 gives about
            // 0.502; this override applies to this activity's window only.
            attributes.screenBrightness = ((float) i) / 255.0f;
            window.setAttributes(attributes);
            Context comicReadActivityV22 = this.activity;
            if (comicReadActivityV22 != null) {
                int i2 = this.activity.brightness;
                Intrinsics.checkNotNullParameter(comicReadActivityV22, "context");
                Intrinsics.checkNotNullParameter("brightness", "title");
                // The raw progress value, not the 0.0 to 1.0 fraction, is stored under key
                // brightness in a separate private preferences file.
                SharedPreferences.Editor edit2 = comicReadActivityV22.getSharedPreferences("brightness", 0).edit();
                edit2.putInt("brightness", i2);
                edit2.apply();
                // Runs after the window and both preference writes, so the views are refreshed
                // against the already updated mode and value.
                this.activity.updateBrightnessViews();
                return;
            }
            throw null;
        }
        throw null;
    }
}
