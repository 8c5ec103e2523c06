/*
 * Returns a fresh, unconfigured PlaybackErrorEvent.Builder on each call, so callers never share
 * builder state.
 */
package uz.myid.android.sdk;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorBuilders {

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
