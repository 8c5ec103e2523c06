/*
 * Immutable snapshot of the mini-app list with a loading flag, an error string and a tasbehId.
 */
package tj.alif.mobi.home.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.superapp.MiniAppPayload

data class MiniAppState(
    val isLoading: Boolean = false,
    val error: String = "",
    val miniApps: List<MiniAppPayload> = emptyList(),
    val tasbehId: String = ""
)
