/*
 * Launch screen that loads remote config, tidies local data and then routes to the next screen.
 * initView asks a ConfigPresenter for config, reads an A/B value, logs the page show and trims
 * reading history to the newest 200 rows. On a good config, onConfig caches it as JSON, stores it
 * in UserSession, records the analytics init status once, starts an IP lookup thread and rebuilds
 * the dynamic shortcuts. onConfig and onError both set configLoaded and then call initAndNavigate,
 * which starts analytics unless it is turned off and picks the next activity from
 * UserSession.launchType.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import app.comic.core.data.db.AppDatabase;
import app.state2.UserSession;
import app.contract.ConfigCallback;
import app.contract.LoadingCallback;
import app.ads.EventTracker;
import app.ads.IpLocationTask;
import app.comic.core.mvvm.view.util.ShortcutHelper;
import app.ads.StringCodec;
import app.presenter.ConfigPresenter;
import app.adapter.BasePermissionActivity;
import app.adapter.ViewModelHelper;
import app.navigation.ActivityNavigator;
import app.util.StatisticsHelper;
import app.ads.ToastUtils;

import com.fendedex.comic.R;
import com.fendedex.comic.app.App;
import com.fendedex.comic.mvvm.model.bean.Config;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.shulin.tools.bean.Bean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherActivity extends BasePermissionActivity implements ConfigCallback {
    /**
     * Set in initView from ViewModelHelper; nothing else in this class reads it after loadConfig
     * is called.
     */
    public LoadingCallback presenter;

    /**
     * Gates navigation: initAndNavigate only leaves this screen once one of the two callbacks has
     * set it.
     */
    public boolean configLoaded;

    @Override
    public void onConfig(Bean<Config> bean) {
        Config config;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Set before the response is checked, so a non-200 reply still lets initAndNavigate
        // navigate.
        configLoaded = true;
        // Caching, the session update and the shortcut rebuild happen only for code 200 with data;
        // other replies go straight to navigation.
        if (bean.getCode() == 200 && bean.getData() != null) {
            config = bean.getData();
            Intrinsics.checkNotNull(config);
            String configJson = StatisticsHelper.toJson(config);
            // If serialization gives null, the cached "config" entry is left unchanged.
            if (configJson != null) {
                SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                editor.putString("config", configJson);
                editor.apply();
            }
            UserSession.config = config;
            // Written only while still 0, so the first config decides: isInitYM true stores 1,
            // false stores 2. If onError ran first, initAndNavigate already stored 1 and this
            // branch is skipped.
            if (getSharedPreferences("UmInitStatus", MODE_PRIVATE).getInt("UmInitStatus", 0) == 0) {
                int status = UserSession.config.isInitYM() ? 1 : 2;
                SharedPreferences.Editor editor = getSharedPreferences("UmInitStatus", MODE_PRIVATE).edit();
                editor.putInt("UmInitStatus", status);
                editor.apply();
            }

            EmptyAction emptyAction = EmptyAction.instance;
            // The lookup runs on its own thread so the callback is not blocked; EmptyAction is
            // handed to the task.
            new Thread(new IpLocationTask(emptyAction)).start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Drop all existing dynamic shortcuts before publishing the new set
                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                // Existing IDs are gathered so they can be disabled and then removed as dynamic
                // shortcuts.
                List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
                ArrayList<String> shortcutIds = new ArrayList<>();
                for (ShortcutInfo info : dynamicShortcuts) {
                    shortcutIds.add(info.getId());
                }
                shortcutManager.disableShortcuts(shortcutIds);
                shortcutManager.removeDynamicShortcuts(shortcutIds);

                String vipTimeKet = UserSession.vipTimeKey;
                Intrinsics.checkNotNullParameter(this, "context");
                Intrinsics.checkNotNullParameter(vipTimeKet, "title");
                // The same key names both the preferences file and the entry; 0 means no stored
                // time.
                long vipTime = getSharedPreferences(vipTimeKet, MODE_PRIVATE).getLong(vipTimeKet, 0L);
                boolean isVipTime = true;
                Number vipWeeksCardStartTime = config.getViPWeeksCardStartTime();
                if (vipWeeksCardStartTime != null) {
                    // Elapsed seconds since the stored time are compared with the config
                    // threshold. Example: stored 600 s ago with a threshold of 300 gives true.
                    // With no threshold, isVipTime stays true.
                    isVipTime = ((System.currentTimeMillis() - vipTime) / 1000) > vipWeeksCardStartTime.intValue();
                }
                Integer quickLimitTimeVip = config.getQuickLimitTimeVip();
                // Collapses to 1 only when the config flag is 1 and isVipTime holds; every other
                // case gives 0.
                quickLimitTimeVip = quickLimitTimeVip != null && quickLimitTimeVip.intValue() == 1 && isVipTime ? 1 : 0;
                Intrinsics.checkNotNullParameter(this, "activity");
                String title;
                // For 0 the title comes from a salted-decoded string resource, with ID
                // "uninstall_1" and icon d3. For 1 it is the fixed title, with ID "2" and icon bh.
                if (quickLimitTimeVip != null && quickLimitTimeVip == 0) {
                    String text = App.getContext().getString(R.string.q);
                    title = text != null ? StringCodec.decodeWithSalt(text, "lf") : "";
                } else {
                    title = "限时秒杀折扣会员";
                }
                ShortcutInfo updateIntegral = ShortcutHelper.createShortcut(this, title,
                        quickLimitTimeVip != null && quickLimitTimeVip == 0 ? "uninstall_1" : "2",
                        quickLimitTimeVip != null && quickLimitTimeVip == 0 ? R.mipmap.d3 :
                                R.mipmap.bh);
                Context context = this;
                String q = App.getContext().getString(R.string.r);
                // The next three shortcuts all take decoded resource titles, with IDs
                // "uninstall_2" to "uninstall_4".
                String acquireIntegral = q != null ? StringCodec.decodeWithSalt(q, "lf") : "";
                ShortcutInfo acquireIntegral2 = ShortcutHelper.createShortcut(context, acquireIntegral, "uninstall_2", R.mipmap.d4);
                q = App.getContext().getString(R.string.s);
                acquireIntegral = q != null ? StringCodec.decodeWithSalt(q, "lf") : "";
                ShortcutInfo shortcutInfo = ShortcutHelper.createShortcut(this, acquireIntegral, "uninstall_3",
                        R.mipmap.d5);
                q = App.getContext().getString(R.string.t);
                acquireIntegral = q != null ? StringCodec.decodeWithSalt(q, "lf") : "";
                List mhQueries = CollectionsKt.mutableListOf(acquireIntegral2, shortcutInfo, ShortcutHelper.createShortcut(this, acquireIntegral,
                        "uninstall_4", R.mipmap.d6));
                // The first shortcut goes at the front of the list for 0 and at the end for 1,
                // which sets its place among the published shortcuts.
                if (quickLimitTimeVip != null && quickLimitTimeVip == 0) {
                    mhQueries.add(0, updateIntegral);
                } else {
                    mhQueries.add(updateIntegral);
                }
                Object systemService = getSystemService(ShortcutManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "activity.getSystemServic…rtcutManager::class.java)");
                ((ShortcutManager) systemService).setDynamicShortcuts(mhQueries);

            }
        }
        // Runs whatever the response was, after all the work above.
        initAndNavigate();
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Marks config as loaded and navigates first, so a failed request never leaves the user
        // stuck here.
        configLoaded = true;
        initAndNavigate();
        if (!Intrinsics.areEqual("获取漫画内容失败，建议尝试重启APP！", "")) {
            // One Toast is shared through ToastUtils and created only once. Duration and text are
            // set on every call, so a reused toast still shows this message.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(this, "获取漫画内容失败，建议尝试重启APP！", Toast.LENGTH_LONG);
            }
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast = ToastUtils.toast;
            if (toast != null) {
                toast.setText("获取漫画内容失败，建议尝试重启APP！");
            }
            toast = ToastUtils.toast;
            if (toast != null) {
                toast.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The first back press is consumed so the launcher can't be left by back; repeated key
        // events go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        presenter = ViewModelHelper.getViewModel(this, ConfigPresenter.class);
        // The result arrives through onConfig or onError on this activity.
        presenter.loadConfig();

        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("hot_ab", "title");
        getSharedPreferences("hot_ab", MODE_PRIVATE).getInt("hot_ab", 0);
        // A missing value defaults to 0.
        UserSession.recommendAb = getSharedPreferences("recommend_ab", MODE_PRIVATE).getInt("recommend_ab", 0);
        EventTracker.trackPageShow("launcherShow");

        //如果数据库存在200条以上的数据，则删除history表200以外的数据
        List<DtoComicHistory> historyList = null;
        try {
            // Loads history rows for the current uid or with an empty uid, newest UpdateTime
            // first. If the query throws, historyList stays null and trimming is skipped.
            historyList = AppDatabase.daoSession.getDtoComicHistoryDao().queryBuilder().whereOr(
                    DtoComicHistoryDao.Properties.Uid.eq(UserSession.uid),
                    DtoComicHistoryDao.Properties.Uid.eq("")).orderDesc(DtoComicHistoryDao.Properties.UpdateTime).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the 200 newest rows and collects IDs from the tail. Example: 250 rows gives
        // indices 249 down to 200, so 50 IDs.
        if (historyList != null && historyList.size() > 200) {
            List<Long> delIds = new ArrayList<>();
            int size = historyList.size();
            // Stops at index 199, the oldest row that is kept.
            while (--size >= 0) {
                if (size >= 200) {
                    delIds.add(historyList.get(size).getId());
                } else {
                    break;
                }
            }
            if (delIds.size() > 0) {
                DtoComicHistoryDao historyDao = null;
                DaoSession daoSession = AppDatabase.daoSession;
                if (daoSession != null) {
                    historyDao = daoSession.getDtoComicHistoryDao();
                }
                // A null DAO makes checkNotNull throw; that and any delete failure are caught and
                // printed, so launch continues. The delete runs in one transaction.
                try {
                    Intrinsics.checkNotNull(historyDao);
                    historyDao.deleteByKeyInTx(delIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void initAndNavigate() {
        // Any status other than 2 (including 0, before any config) is stored as 1 and analytics is
        // initialised with the build's channel string.
        if (getSharedPreferences("UmInitStatus", MODE_PRIVATE).getInt("UmInitStatus", 0) != 2) {
            SharedPreferences.Editor editor = getSharedPreferences("UmInitStatus", MODE_PRIVATE).edit();
            editor.putInt("UmInitStatus", 1);
            editor.apply();
            String channel = getString(com.shulin.tools.R.string.channel);
            Intrinsics.checkNotNullExpressionValue(channel, "context.getString(R.string.channel)");
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        // Before a callback has run, only the analytics step above happens.
        if (configLoaded) {
            switch (UserSession.launchType) {
                // An empty or "2" launch type opens the splash screen.
                case "":
                case "2":
                    ActivityNavigator.startActivity(SplashRotationV2Activity.class);
                    finish();
                    break;
                default:
                    // Any other value is passed on under "shortcut" to ExternalAdActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("shortcut", UserSession.launchType);
                    // Cleared before starting the activity so a later launch takes the normal
                    // splash path.
                    UserSession.INSTANCE.setLaunchType("");
                    ActivityNavigator.startActivity(ExternalAdActivity.class, bundle);
                    // Every running MainActivity not already finishing is closed, so
                    // ExternalAdActivity is not stacked on an old main screen.
                    if (ActivityNavigator.isActivityInStack(MainActivity.class)) {
                        for (Activity activity : ActivityNavigator.activities) {
                            if (!activity.isFinishing() && Intrinsics.areEqual(activity.getClass(), MainActivity.class)) {
                                activity.finish();
                            }
                        }
                    }
                    finish();
                    break;
            }
        }
    }

}
