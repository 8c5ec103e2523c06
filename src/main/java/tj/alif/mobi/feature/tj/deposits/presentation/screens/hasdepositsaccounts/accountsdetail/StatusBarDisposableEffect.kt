/*
 * Serves as the result of a Compose DisposableEffect, so dispose runs when that effect leaves
 * composition or restarts, resetting the window's status bar to transparent with dark icons.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import android.view.Window

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat

import com.google.accompanist.systemuicontroller.SystemUiController

class StatusBarDisposableEffect(
    private val window: Window,
    private val systemUiController: SystemUiController
) : DisposableEffectResult {
    override fun dispose() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        // Whatever fitting the window had before, dispose always leaves content laid out inside
        // the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }
}
