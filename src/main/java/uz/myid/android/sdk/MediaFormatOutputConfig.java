/*
 * Implements the CameraX encoder OutputConfig type by holding the MediaFormat it is given,
 * unchecked, so the final public field may be null.
 */
package uz.myid.android.sdk;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.OutputConfig;

public final class MediaFormatOutputConfig implements OutputConfig {

    public final MediaFormat mediaFormat;

    public MediaFormatOutputConfig(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }
}
