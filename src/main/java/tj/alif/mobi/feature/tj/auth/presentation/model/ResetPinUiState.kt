/*
 * Holds loading and error flags plus the reset options, which stay null until something assigns
 * them.
 */
package tj.alif.mobi.feature.tj.auth.presentation.model

import tj.alif.mobi.core.model.auth.ResetPinPayload

data class ResetPinUiState(
    val loading: Boolean = false,
    val options: ResetPinPayload? = null,
    val isError: Boolean = false,
)
