/*
 * Casts an untyped object to AutofillManager.AutofillCallback; any other type throws
 * ClassCastException, and null passes through.
 */
package uz.myid.android.sdk;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackCaster {

    public static AutofillManager.AutofillCallback asAutofillCallback(Object autofillCallback) {
        return (AutofillManager.AutofillCallback) autofillCallback;
    }
}
