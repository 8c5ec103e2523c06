/*
 * Starts a ViewTranslationRequest builder for the view named by an autofill id and virtual child
 * id, and returns it before build is called.
 */
package uz.myid.android.sdk;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
