/*
 * Screen state for an identification status check; status stays null until one is assigned.
 */
package tj.alif.mobi.feature.tj.identification.presentation.model.uiState

import tj.alif.mobi.core.model.salom.IdentificationStatus

data class IdentificationStatusUiState(
    val isLoading: Boolean = false,
    val error: String = "",
    val description: String = "",
    val status: IdentificationStatus? = null,
)
