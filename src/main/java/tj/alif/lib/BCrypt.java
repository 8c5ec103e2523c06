/*
 * Generates bcrypt salt strings and converts bytes to and from bcrypt's Base64. BASE64_CODE maps
 * 6-bit values to characters, and INDEX_64, filled once in the static block, maps them back.
 * gensalt feeds 16 random bytes through encode_base64, and decode_base64 reverses that encoding.
 */
package tj.alif.lib;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

/**
 * The parts of bcrypt the key store uses: salts and bcrypt's own Base64 (alphabet "./A-Za-z0-9",
 * no padding), kept public here because the library's copies are private.
 */
public final class BCrypt {
    /**
     * The cost, written into the salt as a two-digit log2 of the round count.
     */
    private static final int GENSALT_DEFAULT_LOG2_ROUNDS = 10;
    /**
     * 16 bytes encode to 22 characters: five full 3-byte groups give 20 characters, and the last
     * byte gives 2.
     */
    private static final int BCRYPT_SALT_LEN = 16;

    private static final char[] BASE64_CODE =
            "./ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    /**
     * Covers character codes 0 to 127; every slot not in the alphabet stays -1, which char64
     * treats as invalid.
     */
    private static final byte[] INDEX_64 = new byte[128];

    static {
        java.util.Arrays.fill(INDEX_64, (byte) -1);
        for (int i = 0; i < BASE64_CODE.length; i++) {
            // For example '.' maps to 0 and '9' to 63, the reverse of BASE64_CODE's order.
            INDEX_64[BASE64_CODE[i]] = (byte) i;
        }
    }

    private BCrypt() {
    }

    /** Encodes the first len bytes of d; every 3 bytes become 4 characters, a tail 2 or 3. */
    public static String encode_base64(byte[] d, int len) throws IllegalArgumentException {
        if (len <= 0 || len > d.length) {
            throw new IllegalArgumentException("Invalid len");
        }
        StringBuilder rs = new StringBuilder();
        int off = 0;
        while (off < len) {
            int c1 = d[off++] & 0xff;
            rs.append(BASE64_CODE[(c1 >> 2) & 0x3f]);
            // Keeps the first byte's low 2 bits, shifted to the top of the next 6-bit value.
            c1 = (c1 & 0x03) << 4;
            // A single trailing byte ends with two characters; byte 0xFF gives indices 63 and 48.
            if (off >= len) {
                rs.append(BASE64_CODE[c1 & 0x3f]);
                break;
            }
            int c2 = d[off++] & 0xff;
            c1 |= (c2 >> 4) & 0x0f;
            rs.append(BASE64_CODE[c1 & 0x3f]);
            c1 = (c2 & 0x0f) << 2;
            // Two trailing bytes end here with three characters.
            if (off >= len) {
                rs.append(BASE64_CODE[c1 & 0x3f]);
                break;
            }
            c2 = d[off++] & 0xff;
            // The third byte's top 2 bits complete the third character, and its low 6 bits form
            // the fourth.
            c1 |= (c2 >> 6) & 0x03;
            rs.append(BASE64_CODE[c1 & 0x3f]);
            rs.append(BASE64_CODE[c2 & 0x3f]);
        }
        return rs.toString();
    }

    private static int char64(char x) {
        // Characters at code 128 or above return -1 instead of indexing past INDEX_64.
        return x < 0 || x >= INDEX_64.length ? -1 : INDEX_64[x];
    }

    /** Decodes s into at most maxolen bytes, stopping at the first character outside the alphabet. */
    public static byte[] decode_base64(String s, int maxolen) throws IllegalArgumentException {
        if (maxolen <= 0) {
            throw new IllegalArgumentException("Invalid maxolen");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int off = 0;
        int slen = s.length();
        int olen = 0;
        // At least two characters must remain, since one character carries only 6 of a byte's 8
        // bits, so a lone trailing character is ignored.
        while (off < slen - 1 && olen < maxolen) {
            int c1 = char64(s.charAt(off++));
            int c2 = char64(s.charAt(off++));
            if (c1 == -1 || c2 == -1) {
                break;
            }
            out.write((c1 << 2) | ((c2 & 0x30) >> 4));
            // Stops once maxolen bytes are written or the input runs out; 22 characters with
            // maxolen 16 yield exactly 16 bytes.
            if (++olen >= maxolen || off >= slen) {
                break;
            }
            int c3 = char64(s.charAt(off++));
            if (c3 == -1) {
                break;
            }
            out.write(((c2 & 0x0f) << 4) | ((c3 & 0x3c) >> 2));
            if (++olen >= maxolen || off >= slen) {
                break;
            }
            int c4 = char64(s.charAt(off++));
            if (c4 == -1) {
                break;
            }
            // c4 needs no mask, because the -1 case was ruled out and char64 otherwise returns 0
            // to 63.
            out.write(((c3 & 0x03) << 6) | c4);
            ++olen;
        }
        return out.toByteArray();
    }

    /** A fresh "$2a$10$" salt: 16 random bytes in bcrypt Base64. */
    public static String gensalt() {
        byte[] rnd = new byte[BCRYPT_SALT_LEN];
        new SecureRandom().nextBytes(rnd);
        StringBuilder rs = new StringBuilder("$2a$");
        // Pads a one-digit cost with a zero; at 10 the check fails and "10" is appended as it is.
        if (GENSALT_DEFAULT_LOG2_ROUNDS < 10) {
            rs.append('0');
        }
        rs.append(GENSALT_DEFAULT_LOG2_ROUNDS).append('$');
        // The 22 encoded characters follow "$2a$10$", making a 29-character salt.
        rs.append(encode_base64(rnd, rnd.length));
        return rs.toString();
    }
}
