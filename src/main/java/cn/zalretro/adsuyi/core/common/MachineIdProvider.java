/*
 * Supplies a per-install machine id. It checks memory first, then the "machine" preferences file,
 * and finally generates and saves a new id so later launches read the same value.
 */
package cn.zalretro.adsuyi.core.common;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.zalretro.adsuyi.core.util.HashUtil;
import cn.zalretro.adsuyi.core.util.RandomStringUtil;

public class MachineIdProvider {
    public String machineId;

    public static MachineIdProvider instance;

    public static MachineIdProvider getInstance() {
        if (instance == null) {
            synchronized (MachineIdProvider.class) {
                if (instance == null) {
                    instance = new MachineIdProvider();
                }
            }
        }
        return instance;
    }

    public String getMachineId() {
        if (!TextUtils.isEmpty(machineId)) {
            return machineId;
        }
        machineId = SharedPrefsHelper.getInstance().getString("machine", "ADSUYI_MACHINE_ID");
        if (!TextUtils.isEmpty(machineId)) {
            return machineId;
        }
        try {
            // The seed is a 32-character random string with the boot-relative clock appended; if
            // that throws, the random string alone is hashed.
            machineId = HashUtil.hash(RandomStringUtil.generate(32) + SystemClock.elapsedRealtime());
        } catch (Exception e) {
            machineId = HashUtil.hash(RandomStringUtil.generate(32));
        }
        // Saved through the helper, which applies asynchronously and swallows write errors, so a
        // failed save means a new id is generated on the next process start.
        SharedPrefsHelper.getInstance().putString("machine", "ADSUYI_MACHINE_ID", machineId);
        return machineId;
    }
}
