/*
 * Contract for the settings screen: the UI observes uiState and sends each user action as a
 * PrayTimeSettingIntent to onEventDispatcher.
 */
package tj.alif.mobi.praytime.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.praytime.ui.intent.PrayTimeSettingIntent
import tj.alif.mobi.praytime.ui.state.PrayTimeSettingUiState

interface PrayTimeSettingViewModel {
    val uiState: StateFlow<PrayTimeSettingUiState>

    fun onEventDispatcher(event: PrayTimeSettingIntent)
}
