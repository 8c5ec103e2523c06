/*
 * Pairs a FirebaseInstanceIdInternal.NewTokenListener with the FirebaseMessaging instance passed
 * at construction, which is kept in a final public field.
 */
package uz.myid.android.sdk;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenListener implements FirebaseInstanceIdInternal.NewTokenListener {

    public final FirebaseMessaging messaging;
    public TokenListener(FirebaseMessaging mFirebaseMessaging){
        this.messaging = mFirebaseMessaging;
    }
}
