/*
 * Builds a MediaCodec video performance point for a width, a height and a frame rate through the
 * platform constructor.
 */
package uz.myid.android.sdk;

import android.media.MediaCodecInfo;

public final class PerformancePoints {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(int width, int height, int rate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, rate);
    }
}
