/*
 * Casts any object to WindowInsetsAnimationControlListener. Other types throw ClassCastException,
 * and null is returned unchanged.
 */
package uz.myid.android.sdk;

import android.view.WindowInsetsAnimationControlListener;

public final class InsetsListenerCast {
    public static WindowInsetsAnimationControlListener asInsetsListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }
}
