/*
 * Disposal result for a composable effect. When the effect leaves composition, it sets the status
 * bar back to transparent with dark icons and leaves the window fitting system windows.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.SystemUiController

class OpenAccountDetailDisposable(
    private val window: Window,
    private val systemUiController: SystemUiController
) : DisposableEffectResult {
    override fun dispose() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = true
        )
        // This call runs last, so the decor ends up fitting system windows whatever the effect had
        // set before.
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }
}
