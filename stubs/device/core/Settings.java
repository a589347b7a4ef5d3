// Stand-in for the AppLog SDK's settings (of the device register; none are read here).
package device.core;

public class Settings {
}
