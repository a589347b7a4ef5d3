// Stand-in for the admobile SDK's internals: the device-collection switches the media passes at init.
package zalverio.library.common.model;

public class DgCo {
    private final boolean canGetWifiInfo;

    public DgCo(boolean canGetWifiInfo) {
        this.canGetWifiInfo = canGetWifiInfo;
    }

    public boolean isCanGetWifiInfo() {
        return canGetWifiInfo;
    }
}
