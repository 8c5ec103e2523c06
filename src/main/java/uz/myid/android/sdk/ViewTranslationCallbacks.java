/*
 * Casts an object to ViewTranslationCallback. A null argument comes back as null, and an object of
 * another type throws ClassCastException.
 */
package uz.myid.android.sdk;

import android.view.translation.ViewTranslationCallback;

public final class ViewTranslationCallbacks {

    public static ViewTranslationCallback cast(Object obj) {
        return (ViewTranslationCallback)obj;
    }
}
