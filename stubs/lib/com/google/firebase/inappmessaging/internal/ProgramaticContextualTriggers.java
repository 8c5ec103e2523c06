// Stand-in for Firebase In-App Messaging's internal ProgramaticContextualTriggers (firebase-inappmessaging
// is not on the build's class path): hands each programmatic trigger to the listener set on it.
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void removeListener(Listener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void triggerEvent(String eventName) {
        Listener current = listener;
        if (current != null) current.onEventTrigger(eventName);
    }

    public interface Listener {
        void onEventTrigger(String trigger);
    }
}
