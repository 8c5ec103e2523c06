// Stand-in for the values of the missing native library "native-lib" (loaded by
// tj.alif.mobi.AlifMobiApplication). Every value is made up for this build; none is a secret of
// the product. The stand-in server (stubs/server) signs and checks with SIGNATURE_KEY too.
package stub.nativelib;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StandInKeys {
    private StandInKeys() {}

    /** HMAC-SHA256 key of ChecksumInterceptor (Request-Hash / x-response-hash), shared with the server. */
    public static final String SIGNATURE_KEY = "stand-in-signature-key-not-a-secret";

    // AlifSecurityManager Base64-decodes these four.
    public static final String SECURE_KEY_ALIAS = b64("standin_master_key");
    /** Decoded: 16 ASCII bytes, an AES-128 key for binaryprefs' AesValueEncryption. */
    public static final String SECURE_FALLBACK_KEY = b64("StandInAesKey-16");
    public static final String SHARED_PREF_FILE_KEY = b64("standin_secure_store");
    public static final String SHARED_PREF_RECORD_KEY = b64("standin_secure_record");
    // SettingsUtils.setKeys Base64-decodes these: AES IV = 16 bytes; XOR key >= 16 bytes, halves not alike.
    public static final String PREFS_INITIAL_VECTOR = b64("StandInIVector16");
    public static final String PREFS_XOR_KEY = b64("XorStandIn-0123456789");

    static String b64(String ascii) {
        return Base64.getEncoder().encodeToString(ascii.getBytes(StandardCharsets.US_ASCII));
    }

    /** getSignature(packageName, data): an HMAC of data under the stand-in key, hex. */
    public static String signature(String packageName, String data) {
        return hmacHex(SIGNATURE_KEY, packageName + ":" + data);
    }

    /** The RSA key pair made up (at start) for the app as MyID's client: MyID's stand-in holds the private half. */
    public static final java.security.KeyPair MYID_CLIENT_KEYS = rsa();

    private static java.security.KeyPair rsa() {
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getMyIdHash(packageName): the client's public key (X.509, Base64), which the MyID SDK encrypts requests with. */
    public static String myIdHash(String packageName) {
        return Base64.getEncoder().encodeToString(MYID_CLIENT_KEYS.getPublic().getEncoded());
    }

    public static String hmacHex(String key, String data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
