/*
 * A Compose disposal result that detaches one lifecycle observer from one lifecycle when the
 * effect leaves composition or restarts.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
