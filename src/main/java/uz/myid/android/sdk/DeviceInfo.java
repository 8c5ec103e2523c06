/*
 * Static device probes: the manufacturer string from Build, and whether one fixed path exists on
 * the file system.
 */
package uz.myid.android.sdk;

import android.os.Build;

import java.io.File;

public abstract class DeviceInfo {
    public static String manufacturer;

    public static String getManufacturer() {
        // Build.MANUFACTURER is read twice; a null value falls back to the literal "Unknown"
        // rather than returning null.
        if (Build.MANUFACTURER == null) {
            return "Unknown";
        }
        return Build.MANUFACTURER;
    }

    // Detects the BlueStacks emulator by its shared folder.
    public static boolean hasSharedFolder() {
        try {
            return new File("/mnt/windows/BstSharedFolder").exists();
        } catch (Throwable th) {
            return false;
        }
    }
}
