/*
 * Supplies a fresh Compose state holding false on each call, giving every caller its own flag.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CashbackHasLaunchedState : () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(false)
}
