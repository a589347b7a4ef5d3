/*
 * Counts started activities in the shared App.activityCount and uses that count to spot the app
 * leaving and returning from the background. When the count falls to zero on stop, the current
 * time is saved in preferences. When the first activity starts again, that saved time decides
 * whether SplashRotationV2Activity is launched. There is no launch if a SpecialEventActivity is in
 * the stack, if the user is stored as VIP, or if UserSession.skipNextSplash is set. Each start
 * adds one and each stop subtracts one, so the two callbacks must stay paired.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.fendedex.comic.app.App;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.SpecialEventActivity;
import com.fendedex.comic.mvvm.view.activity.SplashRotationV2Activity;

import app.navigation.ActivityNavigator;
import app.state2.SessionCache;
import app.state2.UserSession;

/**
 * 监听前后台切换
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (ActivityNavigator.isActivityInStack(SpecialEventActivity.class)) {
            App.activityCount++;
        } else {
            Context context;
            boolean isVip;

            context = app.context;
            isVip = context.getSharedPreferences("user_is_vip", 0).getBoolean("user_is_vip", false);
            if (isVip) {
                App.activityCount++;
            } else {
                // A count of zero means no activity was visible, so this start is a return from
                // the background.
                if (App.activityCount == 0) {
                    context = app.context;
                    // This defaults to 0 when nothing was saved, so the elapsed-time check below
                    // passes. For example, a stop at 10,000 ms and a start at 16,000 ms give 6,000
                    // ms, which is over the 5,000 limit. A start at 13,000 ms gives 3,000 ms, so
                    // no splash is shown.
                    long t = context.getSharedPreferences("SplashActivity", 0).getLong("SplashActivity", 0L);
                    // back from background for more than 5 seconds
                    if (ActivityNavigator.isActivityInStack(MainActivity.class)
                            && !(activity instanceof SplashRotationV2Activity)
                            && System.currentTimeMillis() - t > 5000) {
                        // This one-shot flag blocks a single relaunch and is cleared here.
                        if (UserSession.skipNextSplash) {
                            UserSession.skipNextSplash = false;
                        } else {
                            for (String key : SessionCache.flags.keySet()) {
                                SessionCache.flags.put(key, false);
                            }

                            // Here isVip is reused to mean the ad id is empty, and only then is
                            // the splash started.
                            if (UserSession.adId.length() == 0) {
                                isVip = true;
                            } else {
                                isVip = false;
                            }

                            if (isVip) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("adType", 36);
                                ActivityNavigator.startActivity(SplashRotationV2Activity.class, bundle);
                            }
                        }
                    }
                }
                // This runs whether or not a splash was launched, which keeps the count in step
                // with onActivityStopped.
                App.activityCount++;
            }

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        App.activityCount--;
        if (App.activityCount == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // The time is written through the stopping activity's context to the same preference
            // key that onActivityStarted reads.
            SharedPreferences.Editor putLong =
                    activity.getSharedPreferences("SplashActivity", 0)
                            .edit()
                            .putLong("SplashActivity", currentTimeMillis);
            putLong.apply();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
