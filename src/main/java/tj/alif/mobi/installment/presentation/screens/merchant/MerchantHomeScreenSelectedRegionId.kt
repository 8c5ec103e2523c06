/*
 * Each call creates a new MutableState that is not remembered, so callers must wrap it in remember
 * to keep it across recompositions.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MerchantHomeScreenSelectedRegionId : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
