/*
 * Writes a given string into the prayer state's calendarData and keeps the other prayer-state
 * fields as they are.
 */
package tj.alif.mobi.home.presentation.viewmodels

import kotlinx.coroutines.flow.update

private class PrayTimeTextUpdater(
    private val model: HomeViewModel
) {

    operator fun invoke(it: String) {
        model._prayTimeState.update { uiState ->
            uiState.copy(calendarData = it)
        }
    }
}
