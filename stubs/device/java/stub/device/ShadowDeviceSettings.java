// Stand-in for the device's settings: a real device always has a Settings.Secure.ANDROID_ID, which
// Robolectric leaves unset. This shadow answers a fixed made-up id when none was stored and keeps
// Robolectric's own Secure settings store for everything else. Registered in robolectric.properties.
package stub.device;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@Implements(value = Settings.Secure.class)
public class ShadowDeviceSettings extends ShadowSettings.ShadowSecure {
    public static final String ANDROID_ID = "5d1c0a7e9b3f4a21";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}
