/*
 * Immutable snapshot of the prayer-time settings screen; its defaults mean the feature is off, no
 * city is chosen and the city list is still loading.
 */
package tj.alif.mobi.praytime.ui.state

import tj.alif.mobi.core.model.praytime.CitiesPayload

data class PrayTimeSettingUiState(
    val isEnabled: Boolean = false,
    val selectedCity: String = "",
    val cityID: String = "",
    val cities: List<CitiesPayload> = listOf(),
    val loadingCities: Boolean = true,
    val loadingProgressDialog: Boolean = false,
)
