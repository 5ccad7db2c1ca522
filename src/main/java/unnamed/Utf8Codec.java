/*
 * Converts between Java strings and UTF-8 bytes. decodeUtf8 reads each lead byte to find the
 * sequence length and builds UTF-16 chars, splitting code points above 65535 into surrogate pairs.
 * encodeUtf8 runs encodeUtf8Into twice, once with no output array to measure the length and once
 * to fill an array of exactly that size.
 */
package unnamed;

public final class Utf8Codec {

    static {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    private Utf8Codec() {
    }

    /**
     * Each byte from 0 to 127 becomes one char; lead bytes of 245 or more are passed through as
     * their own char value rather than rejected.
     */
    public static String decodeUtf8(byte[] data, int offset, int length, boolean flag) {
        StringBuffer buffer = new StringBuffer(length);
        int pos = 0;
        while (pos < length) {
            int next = pos + 1;
            int lead = data[pos] & 0xff;
            if (lead <= 127) {
                buffer.append((char) lead);
                pos = next;
                continue;
            }
            if (lead >= 245) {
                buffer.append((char) lead);
                pos = next;
                continue;
            }
            // derive the number of continuation bytes and the payload mask from the lead byte
            int extraBytes = 1;
            int threshold = 224;
            int mask = 31;
            // Each pass raises the threshold and shortens the mask: lead 195 stays at one extra
            // byte with mask 31, lead 226 passes 224 once for two extra bytes and mask 15, and
            // lead 240 passes 224 and 240 for three extra bytes and mask 7.
            while (lead >= threshold) {
                threshold = threshold >> 1 | 0x80;
                extraBytes++;
                mask >>= 1;
            }
            int codePoint = lead & mask;
            // Each continuation byte adds its low six bits, and past length the shift still
            // happens with zero bits. Example: bytes 195, 169 give (195 & 31) << 6 | 41 = 233.
            for (int k = 0; k < extraBytes; k++) {
                codePoint <<= 6;
                if (next < length) {
                    codePoint |= data[next] & 0x3f;
                    next++;
                }
            }
            // A decoded value inside the UTF-16 surrogate range cannot stand alone as a char, so
            // it is rejected.
            if (codePoint >= 55296 && codePoint <= 57343) {
                throw new IllegalArgumentException("Invalid UTF8");
            }
            if (codePoint <= 65535) {
                buffer.append((char) codePoint);
                pos = next;
                continue;
            }
            // split a supplementary code point into a surrogate pair
            int supplementary = codePoint - 65536;
            // Example: 128512 less 65536 is 62976, giving the high unit 0xD800 | 61 and the low
            // unit 0xDC00 | 512.
            buffer.append((char) (supplementary >> 10 | 0xd800));
            buffer.append((char) (supplementary & 0x3ff | 0xdc00));
            pos = next;
        }
        return buffer.toString();
    }

    public static byte[] encodeUtf8(String in) {
        // The first call with a null array only counts bytes, so the array is allocated at its
        // exact final size.
        byte[] outBuf = new byte[encodeUtf8Into(in, null, 0)];
        encodeUtf8Into(in, outBuf, 0);
        return outBuf;
    }

    // Writes the UTF-8 form of the string into out (when not null) and returns the end offset.
    private static int encodeUtf8Into(String in, byte[] out, int offset) {
        int codePoint;
        int outlen = offset;
        int len = in.length();
        for (int i = 0; i < len; i++) {
            char uc = in.charAt(i);
            char next;
            // 64512 keeps the top six bits of a char; a high surrogate gives 55296 and a low one
            // 56320, so an XOR of 1024 means the two chars are one high and one low in either
            // order.
            if (uc >= '\ud800' && uc <= '\udfff' && i + 1 < len
                    && (((next = in.charAt(i + 1)) & 64512) ^ (uc & 64512)) == 1024) {
                // combine a high/low surrogate pair into one code point
                i++;
                // When the high surrogate comes second, the two are swapped so that uc holds the
                // high half.
                if ((next & 64512) == 55296) {
                    char swap = next;
                    next = uc;
                    uc = swap;
                }
                codePoint = (((uc & 1023) << 10) | (next & 1023)) + 65536;
            } else {
                // A lone surrogate or any other char is used as its own code point, so an unpaired
                // surrogate is written as three bytes.
                codePoint = uc;
            }
            if (codePoint <= 127) {
                if (out != null) {
                    out[outlen] = (byte) codePoint;
                }
                outlen++;
            } else {
                int bytesToAdvance;
                if (codePoint <= 2047) {
                    if (out != null) {
                        // Example: 233 gives 233 >> 6 | 192 = 195 and 233 & 63 | 128 = 169.
                        out[outlen] = (byte) ((codePoint >> 6) | 192);
                        out[outlen + 1] = (byte) ((codePoint & 63) | 128);
                    }
                    bytesToAdvance = 2;
                } else if (codePoint <= 65535) {
                    if (out != null) {
                        out[outlen] = (byte) ((codePoint >> 12) | 224);
                        out[outlen + 1] = (byte) (((codePoint >> 6) & 63) | 128);
                        out[outlen + 2] = (byte) ((codePoint & 63) | 128);
                    }
                    bytesToAdvance = 3;
                } else {
                    if (out != null) {
                        // Code points above 65535 come only from surrogate pairs, so four bytes is
                        // the longest form written.
                        out[outlen] = (byte) ((codePoint >> 18) | 240);
                        out[outlen + 1] = (byte) (((codePoint >> 12) & 63) | 128);
                        out[outlen + 2] = (byte) (((codePoint >> 6) & 63) | 128);
                        out[outlen + 3] = (byte) ((codePoint & 63) | 128);
                    }
                    bytesToAdvance = 4;
                }
                outlen += bytesToAdvance;
            }
        }
        return outlen;
    }
}
