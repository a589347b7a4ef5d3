// Stand-in for the ADSuyi ad SDK's internals: the device's ids as the SDK may read them (no OAID service or UDID on this device; the SDK's own machine id).
package cn.zalretro.adsuyi.core.common;

public final class IdProvider {
    private static final IdProvider INSTANCE = new IdProvider();

    private IdProvider() {
    }

    public static IdProvider getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return "";
    }

    public String getUdid() {
        return "";
    }

    public String getDeviceId() {
        return MachineIdProvider.getInstance().getMachineId();
    }
}
