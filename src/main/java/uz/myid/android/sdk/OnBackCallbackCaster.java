/*
 * Casts an untyped handler to OnBackInvokedCallback; a non-matching object raises
 * ClassCastException.
 */
package uz.myid.android.sdk;

import android.window.OnBackInvokedCallback;

public final class OnBackCallbackCaster {

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object handler) {
        return (OnBackInvokedCallback) handler;
    }
}
