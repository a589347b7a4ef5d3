/*
 * Robolectric tests of the start path (launcher, splash, main screen) and what it does on the way:
 * shortcuts, the config load, shortcut routing and trimming reading history. The comic and ad base
 * URLs both point at one ComicServer for the class, and resetSession resets the static UserSession
 * before each test. The static helpers here are shared with other test classes. await and
 * keepIdling pump the main looper with real sleeps so answers from io threads get delivered, and
 * peekStarted and nextStarted read the queue of started activities.
 */
package com.fendedex.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.comic.core.data.db.AppDatabase;
import app.state2.UserSession;

import com.fendedex.comic.mvvm.model.bean.Config;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.fendedex.comic.mvvm.view.activity.ExternalAdActivity;
import com.fendedex.comic.mvvm.view.activity.LauncherActivity;
import com.fendedex.comic.mvvm.view.activity.MainActivity;
import com.fendedex.comic.mvvm.view.activity.ShortcutLauncher;
import com.fendedex.comic.mvvm.view.activity.SplashRotationV2Activity;
import com.fendedex.comic.mvvm.view.activity.WelfareActivity;
import com.google.gson.JsonElement;

import comicserver.ComicServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launcher -> splash -> main screen, against the comic-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static ComicServer server;

    /** the App reads the base URL when it is created, before @Before */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ComicServer.start();
        System.setProperty("comic.baseUrl", server.baseUrl());
        System.setProperty("adsuyi.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetSession() {
        // UserSession fields are static, so each test reassigns them to start from the same config
        // and an empty uid.
        UserSession.config = new Config(1, "100000000", "service_account");
        UserSession.uid = "";
    }

    /** runs the main looper until the condition holds (the config request runs on an io thread) */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms of looper time plus 10 ms of real sleep; the sleep
        // gives io threads time to post their answers. A condition that turns true after 3 rounds
        // returns after about 30 ms.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked once more, so a condition still false after the last round fails the test.
        assertTrue(condition.getAsBoolean());
    }

    /** runs the main looper for about millis while the io threads answer: time for what should not come */
    static void keepIdling(int millis) throws InterruptedException {
        // Runs millis / 10 rounds, so 300 gives 30 rounds and anything under 10 runs none. Unlike
        // await, it asserts nothing; callers check afterwards that nothing changed.
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * FileProvider keeps the roots it read in a static cache, while Robolectric gives each test its
     * own data folders: a test that shares a file forgets the roots of the tests before it.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field, so get(null) reads it; clearing the map makes
        // FileProvider read its roots again on the next lookup.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static Intent peekStarted() {
        // peekNextStartedActivity leaves the intent queued, so await can test for it and
        // nextStarted can still take it later.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherLoadsConfigThenSplashOpensMainScreen() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // coMember 1 comes from the server's config, which shows the config answer was applied by
        // the time the splash is started.
        await(() -> peekStarted() != null);
        assertEquals("1", UserSession.config.getCoMember());
        Intent splash = nextStarted();
        assertEquals(SplashRotationV2Activity.class.getName(), splash.getComponent().getClassName());
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        Set<String> titles = new HashSet<>();
        for (ShortcutInfo shortcut : shortcuts) {
            titles.add(shortcut.getShortLabel().toString());
        }
        // The labels are compared as a set, so the order of the dynamic shortcuts does not matter.
        assertEquals(new HashSet<>(Arrays.asList("免费领会员", "签到领金币", "免费看漫画", "意见反馈")), titles);

        SplashRotationV2Activity splashActivity = Robolectric.buildActivity(SplashRotationV2Activity.class, splash).setup().get();
        // Once the splash ad is shown, the container holds one view; at that moment nothing may
        // have been started, and the main screen follows later.
        await(() -> ((ViewGroup) splashActivity.findViewById(R.id.splash_container)).getChildCount() == 1);
        assertEquals(null, peekStarted());
        await(() -> peekStarted() != null);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewPager pager = activity.binding.viewPager;
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("书架", activity.binding.tabBar.getTabAt(1).getText());
    }

    @Test
    public void launcherGoesOnWhenTheConfigAnswerHoldsNoData() throws Exception {
        // JsonObject.remove returns the removed config so finally can restore it; without it, the
        // launcher must still move on to the splash.
        JsonElement config = server.state().remove("config");
        try {
            Robolectric.buildActivity(LauncherActivity.class).setup();
            await(() -> peekStarted() != null);
            assertEquals(SplashRotationV2Activity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.state().add("config", config);
        }
    }

    @Test
    public void signInShortcutOpensTheMainScreenThenWelfare() throws Exception {
        // ShortcutLauncher must forward straight to LauncherActivity.
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), ShortcutLauncher.class).putExtra("shortcut", "uninstall_2");
        Robolectric.buildActivity(ShortcutLauncher.class, shortcut).setup();
        Intent launcher = nextStarted();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());

        Robolectric.buildActivity(LauncherActivity.class, launcher).setup();
        await(() -> peekStarted() != null);
        Intent external = nextStarted();
        // With the shortcut intent, the launcher goes to ExternalAdActivity instead of the splash
        // and leaves launchType empty.
        assertEquals(ExternalAdActivity.class.getName(), external.getComponent().getClassName());
        assertEquals("", UserSession.launchType);

        Robolectric.buildActivity(ExternalAdActivity.class, external).setup();
        // ExternalAdActivity starts two activities; they are compared as a set because their order
        // is not checked.
        Set<String> opened = new HashSet<>(Arrays.asList(nextStarted().getComponent().getClassName(), nextStarted().getComponent().getClassName()));
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), WelfareActivity.class.getName())), opened);
    }

    @Test
    public void launcherKeepsTheNewest200HistoryRowsOfThisUser() {
        UserSession.uid = "7";
        DtoComicHistoryDao dao = AppDatabase.daoSession.getDtoComicHistoryDao();
        for (long i = 1; i <= 208; i++) {
            DtoComicHistory history = new DtoComicHistory();
            // Rows 1 to 3 belong to another user. From 4 on, even rows have an empty uid and odd
            // rows uid 7. updateTime equals i, so a larger i is newer.
            history.setUid(i <= 3 ? "another user" : i % 2 == 0 ? "" : "7");
            history.setUpdateTime(i);
            dao.insert(history);
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The 205 rows with uid 7 or an empty uid are trimmed together to the newest 200, times 9
        // to 208, which removes times 4 to 8; the 3 rows of the other user stay, 203 in all.
        assertEquals(203, dao.count());
        assertEquals(3, dao.queryBuilder().where(DtoComicHistoryDao.Properties.Uid.eq("another user")).count());
        // Deleting the other user's rows leaves only the trimmed rows, so the oldest remaining
        // updateTime must be 9.
        dao.queryBuilder().where(DtoComicHistoryDao.Properties.Uid.eq("another user")).buildDelete().executeDeleteWithoutDetachingEntities();
        assertEquals(9, dao.queryBuilder().orderAsc(DtoComicHistoryDao.Properties.UpdateTime).limit(1).unique().getUpdateTime());
    }
}
