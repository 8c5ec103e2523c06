/*
 * Implements a Firebase app lifecycle listener that holds a context and a session initiator. The
 * constructor alone sets these public final fields. Its onDeleted callback does nothing with the
 * app name or options it receives.
 */
package uz.myid.android.sdk;

import android.content.Context;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.sessions.SessionInitiator;

public final class FirebaseSessionListener implements FirebaseAppLifecycleListener {
    public final Context context;
    public final SessionInitiator sessionInitiator;

    public FirebaseSessionListener(Context context, SessionInitiator sessionInitiator) {
        this.context = context;
        this.sessionInitiator = sessionInitiator;
    }

    @Override
    public void onDeleted(String name, FirebaseOptions options) {
    }
}
