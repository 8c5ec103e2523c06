/*
 * A lifecycle observer that stores every event it receives in a Compose state, so readers of that
 * state see the most recent event and recompose when it changes.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleStateObserver(
    private val latestLifecycleEvent: MutableState<Lifecycle.Event>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        @Suppress("UNUSED_PARAMETER") source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        latestLifecycleEvent.value = event
    }
}
