/*
 * Acts as a DisposableEffect result that removes the given observer from the lifecycle on
 * disposal.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Without this, the observer would stay registered after the effect ends.
        lifecycle.removeObserver(observer)
    }
}
