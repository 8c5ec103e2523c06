/*
 * Static setter that writes colorMode straight into the caller's Configuration object.
 */
package uz.myid.android.sdk;

import android.content.res.Configuration;

public final class ConfigurationHelper {
    public static void setColorMode(Configuration configuration, int colorMode){
        configuration.colorMode = colorMode;
    }
}
