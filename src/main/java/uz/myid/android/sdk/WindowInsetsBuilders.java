/*
 * Returns a new, empty WindowInsets.Builder on each call for assembling insets.
 */
package uz.myid.android.sdk;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
