/*
 * Builds a new BlendModeColorFilter from a packed color integer and a blend mode on each call.
 */
package uz.myid.android.sdk;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeFilters {
    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
