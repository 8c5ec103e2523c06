/*
 * Removes a global-layout listener from the view's tree observer when the Compose disposable
 * effect is disposed, which stops keyboard-state updates.
 */
package tj.alif.mobi.home.ui.home

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class KeyboardListenerDisposer(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
