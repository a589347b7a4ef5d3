/*
 * Keeps a static stack of live activities and starts pages from the one on top. The list's add
 * override records the application Context as a side effect, so currentContext can fall back to it
 * when every activity is finishing or gone. startActivity reads that context and adds the new-task
 * flag whenever it is not an Activity.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动栈与页面跳转。BaseActivity / BasePermissionActivity 创建时把自己加入 {@link #activities},
 * 销毁时移出;新页面从栈顶的存活 Activity 打开,没有时用应用 Context 在新任务中打开。
 */
public final class ActivityNavigator {

    public static final ActivityNavigator INSTANCE = new ActivityNavigator();

    /** 最近一个入栈 Activity 的应用 Context,栈空时用来打开页面、弹出 Toast */
    private static Context appContext;

    /** 存活的 Activity,按创建顺序排列,最后一个在栈顶 */
    public static final List<Activity> activities = new ArrayList<Activity>() {
        @Override
        public boolean add(Activity activity) {
            // Only add is overridden, so appContext changes when activities enter through add, not
            // through addAll or set.
            appContext = activity.getApplicationContext();
            return super.add(activity);
        }
    };

    private ActivityNavigator() {
    }

    /** 栈顶未在结束中的 Activity,没有时为 null */
    public static Activity currentActivity() {
        // Scans from the top down and skips finishing activities; with stack [A, B] and B
        // finishing, A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** 栈顶 Activity,没有时为应用 Context(一个 Activity 都还没创建过时为 null) */
    public static Context currentContext() {
        Activity activity = currentActivity();
        return activity != null ? activity : appContext;
    }

    /** 栈中是否有该类的 Activity */
    public static boolean isActivityInStack(Class<?> activityClass) {
        for (Activity activity : activities) {
            // Exact class match: subclasses do not count, while finishing activities still do.
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    /** 打开页面,extras 可为 null */
    public static void startActivity(Class<?> activityClass, Bundle extras) {
        Context context = currentContext();
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            // On Android, starting an activity from a non-Activity Context requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(activityClass, null);
    }
}
