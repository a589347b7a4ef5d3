/*
 * Click handler for the badge of a chapter ad row. It tracks the tap through ClickTracker and
 * builds a map that holds the current local time, formatted as yyyy-MM-dd HH:mm:ss, under the key
 * time. It then opens Vip2Activity through ActivityNavigator.
 */
package app.comic.adapter;

import android.content.Context;
import android.view.View;

import app.navigation.ActivityNavigator;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.view.activity.Vip2Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VipActivityClickListener implements View.OnClickListener {
    public final ChapterImageAdapter adapter;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Context context = adapter.context;
        Map map = new HashMap();
        // The time comes from the device clock, formatted with SimpleDateFormat's default time
        // zone and locale.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(time, "formatter.format(curDate)");
        map.put("time", time);
        ActivityNavigator navigator = ActivityNavigator.INSTANCE;
        ActivityNavigator.startActivity(Vip2Activity.class);
    }

    public VipActivityClickListener(ChapterImageAdapter adapter) {
        this.adapter = adapter;
    }
}
