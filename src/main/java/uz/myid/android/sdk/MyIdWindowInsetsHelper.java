/*
 * Creates a WindowInsets.Builder seeded with the values of existing insets.
 */
package uz.myid.android.sdk;

import android.view.WindowInsets;

public final class MyIdWindowInsetsHelper {

    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

}
