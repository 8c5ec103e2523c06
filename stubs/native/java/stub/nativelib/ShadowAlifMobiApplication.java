// Stand-in for the missing native library "native-lib": a Robolectric shadow of the external
// funs of tj.alif.mobi.AlifMobiApplication. Registered in src/test/resources/robolectric.properties
// (shadows=stub.nativelib.ShadowAlifMobiApplication). A shadowed class is instrumented by
// Robolectric: its System.loadLibrary call becomes a no-op (Robolectric's NoOpInterceptor) and its
// native methods dispatch here. It extends ShadowApplication, the shadow Robolectric expects of an Application. Values are made up (StandInKeys); no secret of the product.
package stub.nativelib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import tj.alif.mobi.AlifMobiApplication;

@Implements(value = AlifMobiApplication.class, isInAndroidSdk = false)
public class ShadowAlifMobiApplication extends ShadowApplication {
    @Implementation protected String secureKeyAlias() { return StandInKeys.SECURE_KEY_ALIAS; }
    @Implementation protected String secureFallbackKey() { return StandInKeys.SECURE_FALLBACK_KEY; }
    @Implementation protected String sharedPrefFileKey() { return StandInKeys.SHARED_PREF_FILE_KEY; }
    @Implementation protected String sharedPrefRecordKey() { return StandInKeys.SHARED_PREF_RECORD_KEY; }
    @Implementation protected String secureBinaryPrefsInitialVector() { return StandInKeys.PREFS_INITIAL_VECTOR; }
    @Implementation protected String secureBinaryPrefsXORKey() { return StandInKeys.PREFS_XOR_KEY; }
    @Implementation public String getSignature(String packageName, String data) { return StandInKeys.signature(packageName, data); }
    @Implementation public String getMyIdHash(String packageName) { return StandInKeys.myIdHash(packageName); }
    @Implementation public String getSignatureKey(String packageName) { return StandInKeys.SIGNATURE_KEY; }
}
