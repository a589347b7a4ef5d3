/*
 * Converts between raw bytes and text in the standard 64-character alphabet with '=' padding.
 * encode packs each three bytes into a 24-bit block and writes four six-bit characters, adding a
 * space after every 15 groups. decode collects the output of decodeToStream, which reads four
 * characters at a time, skips whitespace between groups and stops at the first padding character.
 */
package app.gifview;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    /**
     * Index i holds the character for six-bit value i, and charToValue maps each character back to
     * its index.
     */
    public static final char[] ALPHABET =
            ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
                    .toCharArray();
    public static String encode(byte[] buffer) {
        int bufferLength = buffer.length;
        // Only a capacity guess, since the output is about 4/3 of the input plus spaces.
        StringBuffer result = new StringBuffer(bufferLength * 3 / 2);
        int index;
        int count = 0;
        // The loop runs while at least three bytes remain; with 7 bytes this is 4, so full groups
        // start at indexes 0 and 3 and one byte is left for the tail.
        int lastDecodableIndex = bufferLength - 3;
        for (index = 0; index <= lastDecodableIndex;) {
            int byte0 = buffer[index++] & 0xff;
            int byte1 = buffer[index++] & 0xff;
            int byte2 = buffer[index++] & 0xff;
            int block = (byte0 << 16) | (byte1 << 8) | byte2;
            result.append(ALPHABET[(block >> 18) & 0x3f]);
            result.append(ALPHABET[(block >> 12) & 0x3f]);
            result.append(ALPHABET[(block >>  6) & 0x3f]);
            result.append(ALPHABET[ block        & 0x3f]);
            count++;
            // a space separates every 15 groups of four characters
            if (count >= 15) {
                count = 0;
                result.append(" ");
            }
        }
        // Two leftover bytes give 16 bits, padded with zeros to 18 for three characters and one
        // '='; for example 0x4D 0x61 gives "TWE=".
        if (index == bufferLength - 2) {
            int byte0 = buffer[index++] & 0xff;
            int byte1 = buffer[index  ] & 0xff;
            int block = (byte0 << 16) | (byte1 << 8);
            result.append(ALPHABET[(block >> 18) & 0x3f]);
            result.append(ALPHABET[(block >> 12) & 0x3f]);
            result.append(ALPHABET[(block >>  6) & 0x3f]);
            result.append("=");
        } else
        if (index == bufferLength - 1) {
            int byte0 = buffer[index  ] & 0xff;
            int block = (byte0 << 16);
            result.append(ALPHABET[(block >> 18) & 0x3f]);
            result.append(ALPHABET[(block >> 12) & 0x3f]);
            result.append("==");
        }
        return result.toString();
    }
    /**
     * '=' maps to 0 so padding adds no bits to the block; any other character outside the alphabet
     * throws, including whitespace inside a group.
     */
    public static int charToValue(char c) {
        if ('A' <= c && c <= 'Z') return    c - 'A';
        if ('a' <= c && c <= 'z') return 26 + c - 'a';
        if ('0' <= c && c <= '9') return 52 + c - '0';
        switch (c) {
            case '+': return 62;
            case '/': return 63;
            case '=': return  0;
            default : throw new RuntimeException("unexpected code: " + c);
        }
    }
    public static void decodeToStream(String s, OutputStream out)
            throws IOException {
        int sLength = s.length();
        int thisIndex;
        // Skips leading characters at or below space, which covers the spaces encode inserts and
        // any line breaks.
        for (thisIndex = 0;
        thisIndex < sLength && s.charAt(thisIndex) <= ' ';
        thisIndex++);
        // Empty or all-whitespace input writes nothing.
        if (thisIndex == sLength) return;
        int first4 =
                (charToValue(s.charAt(thisIndex++)) << 18)
                        + (charToValue(s.charAt(thisIndex++)) << 12)
                        + (charToValue(s.charAt(thisIndex++)) << 6)
                        +  charToValue(s.charAt(thisIndex++));
        out.write((first4 >> 16) & 0xff);
        // A '=' in the third slot means the group holds only one byte, and a '=' in the fourth
        // slot means it holds two, so padding ends decoding.
        if (s.charAt(thisIndex - 2) == '=') return;
        out.write((first4 >> 8) & 0xff);
        if (s.charAt(thisIndex - 1) == '=') return;
        out.write(first4 & 0xff);
        // Repeats the per-group step above until the input runs out or padding is reached.
        for (;;) {
            while (thisIndex < sLength && s.charAt(thisIndex) <= ' ') thisIndex++;
            if (thisIndex == sLength) return;
            int next4 =
                    (charToValue(s.charAt(thisIndex++)) << 18)
                            + (charToValue(s.charAt(thisIndex++)) << 12)
                            + (charToValue(s.charAt(thisIndex++)) << 6)
                            +  charToValue(s.charAt(thisIndex++));
            out.write((next4 >> 16) & 0xff);
            if (s.charAt(thisIndex - 2) == '=') {
                return;
            }
            out.write((next4 >> 8) & 0xff);
            if (s.charAt(thisIndex - 1) == '=') return;
            out.write(next4 & 0xff);
        }
    }
    /**
     * An IOException from decodeToStream is rethrown as an unchecked exception without its cause.
     */
    public static byte[] decode(String s) {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            decodeToStream(s, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
