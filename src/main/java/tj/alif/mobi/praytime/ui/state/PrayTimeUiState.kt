/*
 * Immutable prayer-time screen state holding the times list, the selected city and its id, and a
 * current-day triple, all empty by default.
 */
package tj.alif.mobi.praytime.ui.state

import tj.alif.mobi.core.model.praytime.TestModel

data class PrayTimeUiState(
    val isLoading: Boolean = false,
    val times: List<TestModel> = listOf(),
    val selectedCity: String = "",
    val currentDay: Triple<String, Int, String> = Triple("", 0, ""),
    val selectedCityId: String = "",
)
