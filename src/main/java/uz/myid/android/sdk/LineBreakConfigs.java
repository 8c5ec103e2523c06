/*
 * Returns a fresh LineBreakConfig.Builder from the platform's no-argument constructor.
 */
package uz.myid.android.sdk;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigs {

    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
