/*
 * Extension that animates the next layout change inside a view group with an AutoTransition, which
 * fades views and moves their bounds. When the transition set finishes, it calls the caller's
 * ended callback.
 */
package tj.alif.mobi.payment

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * Animates the next layout change under this view group with an AutoTransition of the given
 * duration; ended runs when the transition ends.
 */
fun ViewGroup.runAutoTransition(
    duration: Long,
    ended: () -> Unit = { /* Do nothing */ }
) {
    // Captures the current children now and animates toward their state at the next layout pass.
    // Callers must therefore change views right after this call, not before it.
    TransitionManager.beginDelayedTransition(
        /* sceneRoot = */
        this,
        /* transition = */
        TransitionSet()
            .addTransition(AutoTransition())
            .setDuration(duration)
            .addListener(object : LayoutTransition.TransitionListener, Transition.TransitionListener {
                // This registration goes through TransitionSet.addListener, so the Transition
                // callbacks are the ones that fire, and ended runs from here when the set
                // finishes.
                override fun onTransitionEnd(transition: Transition) {
                    ended.invoke()
                }

                override fun startTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {

                }

                override fun endTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    ended.invoke()
                }

                override fun onTransitionStart(transition: Transition) {

                }

                override fun onTransitionCancel(transition: Transition) {

                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionResume(transition: Transition) {

                }
            })
    )
}
