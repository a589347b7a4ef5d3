/*
 * Holds process-wide state as public static fields that any class can read and write directly,
 * with no locking beyond what the atomic fields give. All the clock fields are captured once, when
 * the class is first initialized, mixing wall-clock time from System.currentTimeMillis with
 * SystemClock.uptimeMillis, which does not count deep sleep.
 */
package app.state;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppState {

    /**
     * Starts at 0 by Java default, while retryLimit below starts at 4.
     */
    public static int retryCount;
    public static String accountInitUrlV3 = "https://sdk.example//flash/accountInit/v3";
    public static String accountInitUrlV4 = "https://sdk.example//flash/accountInit/v4";

    public static long startTimeMillis = System.currentTimeMillis();
    public static boolean enabled = true;
    public static int retryLimit = 4;
    public static long launchTimeMillis = System.currentTimeMillis();
    /**
     * Only this clock field is volatile, so a write on one thread is visible to readers on other
     * threads without further synchronization.
     */
    public static volatile long bootUptimeMillis = SystemClock.uptimeMillis();
    public static long lastUptimeMillis = SystemClock.uptimeMillis();
    public static long lastWallMillis = System.currentTimeMillis();
    public static long checkpointUptime = SystemClock.uptimeMillis();
    public static long lastRecordUptime = SystemClock.uptimeMillis();
    public static int sequence = 0;
    public static boolean flag = false;

    /**
     * These flags allow compare-and-set transitions across threads; firstRun alone starts true.
     */
    public static AtomicBoolean firstRun = new AtomicBoolean(true);
    public static AtomicBoolean running = new AtomicBoolean(false);
    public static AtomicBoolean paused = new AtomicBoolean(false);
    public static AtomicBoolean uploading = new AtomicBoolean(false);
    public static AtomicBoolean stopped = new AtomicBoolean(false);
    public static AtomicBoolean ready = new AtomicBoolean(false);
    public static AtomicInteger pendingCount = new AtomicInteger(0);
}
