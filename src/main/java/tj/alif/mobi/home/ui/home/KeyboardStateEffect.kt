/*
 * Disposable effect that keeps a Boolean state saying whether the soft keyboard is open,
 * recomputed on each global layout of the view. It registers the listener on the view's tree
 * observer, and the returned disposer removes that same listener on dispose.
 */
package tj.alif.mobi.home.ui.home

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class KeyboardStateEffect(
    private val view: View,
    private val keyboardState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val appView = view
        val state = keyboardState
        // Keyboard counts as open when it covers more than 15% of the root view height.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            appView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = appView.rootView.height
            // Example: root height 2000 and visible bottom 1200 give 800 > 300, so the keyboard is
            // open; bottom 1800 gives 200, so it is closed.
            state.value = (screenHeight - rect.bottom) > (screenHeight * 0.15)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return KeyboardListenerDisposer(view, listener)
    }
}
