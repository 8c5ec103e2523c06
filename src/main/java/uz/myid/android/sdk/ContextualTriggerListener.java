/*
 * Adapts Firebase In-App Messaging programmatic contextual triggers to an RxJava FlowableEmitter,
 * so subscribers of that Flowable receive each trigger name as an item.
 */
package uz.myid.android.sdk;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

import io.reactivex.FlowableEmitter;

public final class ContextualTriggerListener implements ProgramaticContextualTriggers.Listener {
    public final FlowableEmitter emitter;

    public ContextualTriggerListener(FlowableEmitter flowableEmitter) {
        this.emitter = flowableEmitter;
    }

    /** Each programmatic trigger goes to the emitter's flowable. */
    @Override
    public void onEventTrigger(String trigger) {
        emitter.onNext(trigger);
    }
}
