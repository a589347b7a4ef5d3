/*
 * Holds process-wide session values. The config is set once by init, while the machine ID, package
 * list and wifi flag can be overwritten at any time. RequestParamsBuilder reads the config and
 * machine ID from here when building parameters.
 */
package zalverio.library.info;

import zalverio.library.common.model.DgCo;

import android.content.Context;

import java.util.List;

public class SessionState {
    private static SessionState instance;
    private DgCo config;
    private boolean initialized;
    private boolean canGetWifiInfo;
    private List<String> packages;
    private String machineId;

    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    public DgCo getConfig() {
        return config;
    }

    public boolean getCanGetWifiInfo() {
        return canGetWifiInfo;
    }

    public List<String> getPackages() {
        return packages;
    }

    public String getMachineId() {
        return machineId;
    }

    public void init(Context context, DgCo config) {
        // Only the first init stores a config. Later calls are ignored even with a different
        // config, and a null first config stays null.
        if (!initialized) {
            initialized = true;
            this.config = config;
        }
    }

    public void setCanGetWifiInfo(boolean canGetWifiInfo) {
        this.canGetWifiInfo = canGetWifiInfo;
    }

    public void setPackages(List<String> packages) {
        this.packages = packages;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
}
