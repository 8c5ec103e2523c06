/*
 * Builds a camera2 OutputConfiguration from a size and a target class, passing both straight
 * through.
 */
package uz.myid.android.sdk;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class MyIdCameraConfigHelper {

    public static OutputConfiguration createOutputConfiguration(Size size, Class<?> klass) {
        return new OutputConfiguration(size, klass);
    }

}
