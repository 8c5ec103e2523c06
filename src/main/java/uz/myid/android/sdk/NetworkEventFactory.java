/*
 * Static factory returning a fresh android.media.metrics NetworkEvent.Builder on each call.
 */
package uz.myid.android.sdk;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
