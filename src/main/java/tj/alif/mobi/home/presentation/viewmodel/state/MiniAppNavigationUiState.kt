/*
 * Immutable state pairing an optional mini-app payload with a navigation flag; both default to
 * absent or false.
 */
package tj.alif.mobi.home.presentation.viewmodel.state

import tj.alif.mobi.core.model.superapp.MiniAppPayload

data class MiniAppNavigationUiState(
    val miniAppPayload: MiniAppPayload? = null,
    val canNavigate: Boolean = false,
)
