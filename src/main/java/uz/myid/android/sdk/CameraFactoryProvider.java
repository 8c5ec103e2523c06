/*
 * Supplies CameraX with a Camera2-based camera factory. Each newInstance call builds a fresh
 * Camera2CameraFactory from the given context, thread config, camera selector and retry timeout.
 */
package uz.myid.android.sdk;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector, long retryTimeoutMs)
            throws InitializationException {
        // An InitializationException from this constructor is not caught here and reaches the
        // caller of newInstance.
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector, retryTimeoutMs);
    }
}
