/*
 * Starts a media-metrics TrackChangeEvent.Builder for the given track type, passed straight
 * through.
 */
package uz.myid.android.sdk;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventBuilders {

    public static TrackChangeEvent.Builder newBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
