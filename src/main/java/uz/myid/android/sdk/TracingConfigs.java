/*
 * Returns a fresh WebView TracingConfig.Builder from the no-argument platform constructor.
 */
package uz.myid.android.sdk;

import android.webkit.TracingConfig;

public final class TracingConfigs {

    public static TracingConfig.Builder newBuilder() {
        return new TracingConfig.Builder();
    }
}
