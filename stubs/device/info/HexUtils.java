// Stand-in for the AppLog (device register) SDK's internals: bytes to lower-case hex.
package device.info;

public final class HexUtils {

    private HexUtils() {
    }

    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
