/*
 * Starts a new AudioFocusRequest.Builder preloaded with every setting of an existing request.
 */
package uz.myid.android.sdk;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestBuilders {

    public static AudioFocusRequest.Builder newBuilderFrom(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }
}
