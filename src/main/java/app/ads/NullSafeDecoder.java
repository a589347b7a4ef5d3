/*
 * Maps null to an empty string; any other input is decoded with the two-character salt lf.
 */
package app.ads;

/** 空值安全的 lf 盐解码 */
public final class NullSafeDecoder {

    public static final String decode(String str) {
        return str != null ? StringCodec.decodeWithSalt(str, "lf") : "";
    }
}
