/*
 * Immutable screen state holding one optional limit argument, null until the view model fills it.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitelimit

import androidx.compose.runtime.Immutable
import tj.alif.mobi.requisite.presentation.arguments.LimitRequisiteArg

@Immutable
data class RequisiteLimitUIState(
    val limitInfo: LimitRequisiteArg? = null
)
