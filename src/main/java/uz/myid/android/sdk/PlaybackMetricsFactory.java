/*
 * Static factory returning a new PlaybackMetrics.Builder on every call, never a shared one.
 */
package uz.myid.android.sdk;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder(){
        return new PlaybackMetrics.Builder();
    }
}
