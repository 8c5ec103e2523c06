/*
 * Pairs lower and upper Insets into a WindowInsetsAnimation.Bounds, which gives the range an inset
 * animation moves between.
 */
package uz.myid.android.sdk;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsBounds {

    public static WindowInsetsAnimation.Bounds create(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
