/*
 * Interprets taps and swipes on the reading list. A tap first closes an open settings or
 * brightness panel; otherwise its vertical position chooses between paging up, toggling the menu
 * and paging down. Fast vertical flings and long scrolls close the menu and both panels. The first
 * long scroll while the activity's scrollEventCount is zero is logged as a ReadPageClick event
 * carrying the work id and the VIP flag.
 */
package app.comic.listener;

import com.bytedance.applog.AppLog;

import android.view.MotionEvent;

import app.state2.UserSession;
import app.util.StatisticsHelper;
import app.util.BannerIndexUtil;

import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;
import com.fendedex.comic.mvvm.view.widget.ComicReadRecyclerView;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadTouchListener implements ComicReadRecyclerView.OnTouchGestureListener {
    public final ComicReadActivityV2 activity;

    public ComicReadTouchListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onSingleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        ComicReadActivityV2 comicReadActivityV2 = this.activity;
        // The settings panel is checked before the brightness panel, and a tap that closes a panel
        // does nothing else.
        if (comicReadActivityV2.isSettingsPanelShown) {
            ComicReadActivityV2.hideSettingsPanel(comicReadActivityV2);
        } else if (comicReadActivityV2.isBrightnessPanelShown) {
            ComicReadActivityV2.hideBrightnessPanel(comicReadActivityV2);
        } else {
            // The screen is split into thirds: top pages up, middle toggles the menu, bottom pages down
            float y = motionEvent.getY();
            // A screen height of 2400 gives h = 800. Taps above 800 scroll up by 1600, taps from
            // 800 to below 1600 toggle the menu, and lower taps scroll down by 1600.
            float h = UserSession.screenHeight / 3.0f;
            if (y < h) {
                ComicReadActivityV2.getBinding(this.activity).recyclerView.smoothScrollBy(0, (int) (-h * 2));
                // Paging by tap counts as user scrolling, just like the long drags in onScroll.
                this.activity.hasUserScrolled = true;
            } else if (y < h * 2) {
                ComicReadActivityV2 comicReadActivityV22 = this.activity;
                if (comicReadActivityV22.isMenuShown) {
                    comicReadActivityV22.hideMenu();
                } else {
                    comicReadActivityV22.showMenu();
                }
            } else {
                ComicReadActivityV2.getBinding(this.activity).recyclerView.smoothScrollBy(0, (int) (h * 2));
                this.activity.hasUserScrolled = true;
            }
        }
    }

    @Override
    public void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "e1");
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Only the vertical velocity f2 is tested, in either direction, against 2000; horizontal
        // flings never close the overlays.
        if (Math.abs(f2) > 2000.0f) {
            this.activity.hideMenu();
            ComicReadActivityV2.hideSettingsPanel(this.activity);
            ComicReadActivityV2.hideBrightnessPanel(this.activity);
        }
    }

    @Override
    public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "e1");
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // The vertical distance from the gesture's start must exceed 200; shorter drags leave the
        // menu and panels alone.
        if (Math.abs(motionEvent2.getY() - motionEvent.getY()) > 200.0f) {
            ComicReadActivityV2 comicReadActivityV2 = this.activity;
            // Only the first scroll is reported
            if (comicReadActivityV2.scrollEventCount == 0) {
                comicReadActivityV2.scrollEventCount++;
                Map map = BannerIndexUtil.paramsOf("readScroll", "attr", "readScroll", comicReadActivityV2.workId);
                UserInfo userInfo = UserSession.userInfo;
                // String.valueOf turns a null Integer into "null", so userVip reads "null" when
                // UserSession.userInfo is null.
                map.put("userVip", String.valueOf(userInfo != null ? Integer.valueOf(userInfo.getIsvip()) : null));
                JSONObject jSONObject = new JSONObject(map);
                // Common parameters are merged into the JSON before it is sent through
                // AppLog.onEventV3.
                StatisticsHelper.addCommonParams(jSONObject);
                AppLog.onEventV3("ReadPageClick", jSONObject);
                String str = this.activity.workId;
            }
            this.activity.hideMenu();
            ComicReadActivityV2.hideSettingsPanel(this.activity);
            ComicReadActivityV2.hideBrightnessPanel(this.activity);
            this.activity.hasUserScrolled = true;
        }
    }
}
