/*
 * Creates a WindowInsetsAnimation for an inset type mask, an interpolator and a duration in
 * milliseconds through the platform constructor.
 */
package uz.myid.android.sdk;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimations {

    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
