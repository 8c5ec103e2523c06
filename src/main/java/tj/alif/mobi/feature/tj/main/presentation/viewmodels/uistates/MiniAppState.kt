/*
 * Pairs a loading flag and error text with a mini-app list that is null by default.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.superapp.MiniAppPayload

data class MiniAppState(
    val isLoading: Boolean = false,
    val error: String = "",
    val miniApps: List<MiniAppPayload>? = null,
)
