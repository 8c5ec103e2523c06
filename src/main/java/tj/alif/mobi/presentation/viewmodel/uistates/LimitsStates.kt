/*
 * Immutable state for the limits screen; a limitProfileId of -1 means no profile id has been
 * received.
 */
package tj.alif.mobi.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.config.TransactionLimits

data class LimitsStates(
    val isLoading: Boolean = false,
    val error: String = "",
    val result: List<TransactionLimits> = emptyList(),
    val limitProfileId: Int = -1
)
