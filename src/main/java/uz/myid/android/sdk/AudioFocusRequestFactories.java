/*
 * Creates an AudioFocusRequest.Builder for the given focus gain type, passed straight through.
 */
package uz.myid.android.sdk;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFactories {

    public static AudioFocusRequest.Builder newBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
