/*
 * Records the most recent lifecycle event into Compose state, which composables can read.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LatestLifecycleEventObserver(
    private val latestLifecycleEvent: MutableState<Lifecycle.Event>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Overwrites the previous value, so only the latest event is kept.
        latestLifecycleEvent.value = event
    }
}
