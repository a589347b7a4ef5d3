/*
 * Decodes strings that were Base64-encoded twice with extra characters inserted between the two
 * layers. decodeWithSalt and decode both run base64Decode, remove as many evenly spaced characters
 * as the salt has, and run base64Decode again. Any failure yields an empty string instead of an
 * exception.
 */
package app.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * 两遍去盐 Base64 解码。
 * <p>
 * 先做第一遍 Base64 解码,得到噪声字符串;
 * 再按固定步长删除噪声字符,还原出原始 Base64 密文,最后再次 Base64 解码得到真实明文。
 */
public final class StringCodec {

    /** Base64 解码(UTF-8) */
    public static final String base64Decode(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            byte[] bytesUtf8 = str.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytesUtf8, "(this as java.lang.String).getBytes(charset)");
            // Flag 0 is Base64.DEFAULT; malformed input throws inside the try, so the method
            // returns an empty string.
            byte[] decoded = Base64.decode(bytesUtf8, 0);
            Intrinsics.checkNotNullExpressionValue(decoded, "Base64.decode(\n         …ULT\n                    )");
            return new String(decoded, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 两遍去盐解码:str 为混淆后的 Base64 密文,salt 为盐字符串 */
    public static final String decodeWithSalt(String str, String salt) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(salt, "salt");
        try {
            // 第一遍 Base64 解码 -> 噪声字符串
            String decodedOnce = base64Decode(str);
            StringBuilder sb = new StringBuilder(decodedOnce);

            // 按盐长度删除噪声字符,还原原始 Base64 密文
            int deleteStep = (int) Math.ceil(((double) sb.length() - salt.length()) / salt.length());
            for (int i = 0; i < salt.length(); i++) {
                sb.deleteCharAt((i * deleteStep) - i);
            }

            // 第二遍 Base64 解码 -> 真实明文
            return base64Decode(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 两遍去盐解码(盐长度取固定字符串的长度 66) */
    public static final String decode(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            String decodedOnce = base64Decode(str);
            StringBuilder sb = new StringBuilder(decodedOnce);

            int deleteStep = (int) Math.ceil((sb.length() - 66) / 66.0d);
            for (int i = 0; i < "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS".length(); i++) {
                sb.deleteCharAt((i * deleteStep) - i);
            }

            return base64Decode(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
