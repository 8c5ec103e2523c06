// Part of the stand-in backend (see StandInServer): bcrypt ($2a$) hashing of PINs, as the app
// checks them with BCrypt.checkpw against the "pin" the server sends. JDK only; the Blowfish
// initial tables are the hexadecimal digits of pi, computed here at first use.
package stub.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public final class BCryptStandIn {
    private BCryptStandIn() {}

    private static final char[] CODE =
        "./ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    private static final int[] MAGIC = words("OrpheanBeholderScryDoubt".getBytes(StandardCharsets.US_ASCII));
    private static int[] P0, S0;
    private static final SecureRandom RANDOM = new SecureRandom();

    private int[] P, S;

    private static int[] words(byte[] b) {
        int[] w = new int[b.length / 4];
        for (int k = 0; k < w.length; k++)
            w[k] = (b[4 * k] & 0xff) << 24 | (b[4 * k + 1] & 0xff) << 16 | (b[4 * k + 2] & 0xff) << 8 | (b[4 * k + 3] & 0xff);
        return w;
    }

    private static synchronized void tables() {
        if (P0 != null) return;
        int nWords = 18 + 1024;
        int bits = nWords * 32 + 64;
        BigInteger one = BigInteger.ONE.shiftLeft(bits);
        BigInteger pi = atanInv(5, one).multiply(BigInteger.valueOf(16)).subtract(atanInv(239, one).multiply(BigInteger.valueOf(4)));
        BigInteger frac = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits)).shiftRight(64);
        int[] all = new int[nWords];
        for (int k = 0; k < nWords; k++) all[k] = frac.shiftRight((nWords - 1 - k) * 32).intValue();
        P0 = java.util.Arrays.copyOfRange(all, 0, 18);
        S0 = java.util.Arrays.copyOfRange(all, 18, nWords);
    }

    private static BigInteger atanInv(int x, BigInteger one) {
        BigInteger xx = BigInteger.valueOf((long) x * x), term = one.divide(BigInteger.valueOf(x)), sum = term;
        for (int k = 1; term.signum() != 0; k++) {
            term = term.divide(xx);
            BigInteger t = term.divide(BigInteger.valueOf(2L * k + 1));
            sum = (k & 1) == 1 ? sum.subtract(t) : sum.add(t);
        }
        return sum;
    }

    private void encipher(int[] lr, int off) {
        int l = lr[off], r = lr[off + 1], n;
        l ^= P[0];
        for (int i = 0; i <= 14; ) {
            n = S[(l >>> 24) & 0xff]; n += S[0x100 | ((l >> 16) & 0xff)]; n ^= S[0x200 | ((l >> 8) & 0xff)]; n += S[0x300 | (l & 0xff)];
            r ^= n ^ P[++i];
            n = S[(r >>> 24) & 0xff]; n += S[0x100 | ((r >> 16) & 0xff)]; n ^= S[0x200 | ((r >> 8) & 0xff)]; n += S[0x300 | (r & 0xff)];
            l ^= n ^ P[++i];
        }
        lr[off] = r ^ P[17];
        lr[off + 1] = l;
    }

    private static int word(byte[] data, int[] off) {
        int w = 0;
        for (int k = 0; k < 4; k++) { w = (w << 8) | (data[off[0]] & 0xff); off[0] = (off[0] + 1) % data.length; }
        return w;
    }

    private void key(byte[] key, byte[] data) {
        int[] ko = {0}, dof = {0};
        int[] lr = {0, 0};
        for (int i = 0; i < P.length; i++) P[i] ^= word(key, ko);
        for (int i = 0; i < P.length; i += 2) {
            if (data != null) { lr[0] ^= word(data, dof); lr[1] ^= word(data, dof); }
            encipher(lr, 0); P[i] = lr[0]; P[i + 1] = lr[1];
        }
        for (int i = 0; i < S.length; i += 2) {
            if (data != null) { lr[0] ^= word(data, dof); lr[1] ^= word(data, dof); }
            encipher(lr, 0); S[i] = lr[0]; S[i + 1] = lr[1];
        }
    }

    private byte[] raw(byte[] password, byte[] salt, int logRounds) {
        tables();
        P = P0.clone(); S = S0.clone();
        key(password, salt);
        for (long i = 0, n = 1L << logRounds; i < n; i++) { key(password, null); key(salt, null); }
        int[] c = MAGIC.clone();
        for (int i = 0; i < 64; i++) for (int j = 0; j < 3; j++) encipher(c, j << 1);
        byte[] out = new byte[24];
        for (int i = 0, j = 0; i < 6; i++) {
            out[j++] = (byte) (c[i] >>> 24); out[j++] = (byte) (c[i] >>> 16); out[j++] = (byte) (c[i] >>> 8); out[j++] = (byte) c[i];
        }
        return out;
    }

    private static String encode(byte[] d, int len) {
        StringBuilder rs = new StringBuilder();
        int off = 0, c1, c2;
        while (off < len) {
            c1 = d[off++] & 0xff; rs.append(CODE[(c1 >> 2) & 0x3f]); c1 = (c1 & 0x03) << 4;
            if (off >= len) { rs.append(CODE[c1 & 0x3f]); break; }
            c2 = d[off++] & 0xff; c1 |= (c2 >> 4) & 0x0f; rs.append(CODE[c1 & 0x3f]); c1 = (c2 & 0x0f) << 2;
            if (off >= len) { rs.append(CODE[c1 & 0x3f]); break; }
            c2 = d[off++] & 0xff; c1 |= (c2 >> 6) & 0x03; rs.append(CODE[c1 & 0x3f]); rs.append(CODE[c2 & 0x3f]);
        }
        return rs.toString();
    }

    private static int val(char c) {
        for (int k = 0; k < 64; k++) if (CODE[k] == c) return k;
        return -1;
    }

    private static byte[] decode(String s, int maxLen) {
        byte[] out = new byte[maxLen];
        int off = 0, olen = 0, slen = s.length();
        while (off < slen - 1 && olen < maxLen) {
            int c1 = val(s.charAt(off++)), c2 = val(s.charAt(off++));
            if (c1 < 0 || c2 < 0) break;
            out[olen++] = (byte) ((c1 << 2) | ((c2 & 0x30) >> 4));
            if (olen >= maxLen || off >= slen) break;
            int c3 = val(s.charAt(off++));
            if (c3 < 0) break;
            out[olen++] = (byte) (((c2 & 0x0f) << 4) | ((c3 & 0x3c) >> 2));
            if (olen >= maxLen || off >= slen) break;
            int c4 = val(s.charAt(off++));
            out[olen++] = (byte) (((c3 & 0x03) << 6) | c4);
        }
        return java.util.Arrays.copyOf(out, olen);
    }

    public static String gensalt(int logRounds) {
        byte[] rnd = new byte[16];
        RANDOM.nextBytes(rnd);
        return "$2a$" + (logRounds < 10 ? "0" : "") + logRounds + "$" + encode(rnd, 16);
    }

    /** bcrypt of password with salt "$2a$NN$<22 chars>" (a full hash works as the salt too). */
    public static String hashpw(String password, String salt) {
        char minor = salt.charAt(2) == '$' ? 0 : salt.charAt(2);
        int off = minor == 0 ? 3 : 4;
        int rounds = Integer.parseInt(salt.substring(off, off + 2));
        String realSalt = salt.substring(off + 3, off + 25);
        byte[] pw = (password + (minor >= 'a' ? "\000" : "")).getBytes(StandardCharsets.UTF_8);
        byte[] saltb = decode(realSalt, 16);
        byte[] hashed = new BCryptStandIn().raw(pw, saltb, rounds);
        return "$2" + (minor == 0 ? "" : String.valueOf(minor)) + "$" + (rounds < 10 ? "0" : "") + rounds + "$"
            + encode(saltb, 16) + encode(hashed, 23);
    }

    public static boolean checkpw(String password, String hashed) {
        return hashed != null && hashed.startsWith("$2") && hashed.equals(hashpw(password, hashed));
    }
}
