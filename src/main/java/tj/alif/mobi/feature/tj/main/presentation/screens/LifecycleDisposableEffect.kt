/*
 * Serves as the body of a DisposableEffect. On each run it registers an observer that copies every
 * lifecycle event into the given state. It returns a disposable that unregisters that same
 * observer instance when the effect ends.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

private class LifecycleDisposableEffect(
    private val lifecycle: Lifecycle,
    private val latestLifecycleEvent: MutableState<Lifecycle.Event>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") disposableEffectScope: DisposableEffectScope,
    ): DisposableEffectResult {
        val observer = LifecycleStateObserver(latestLifecycleEvent)
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
