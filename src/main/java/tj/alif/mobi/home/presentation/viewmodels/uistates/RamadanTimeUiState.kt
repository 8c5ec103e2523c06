/*
 * Holds the Ramadan schedule screen state as one immutable value made of day lists, city name, dua
 * and notification data, and display flags.
 */
package tj.alif.mobi.home.presentation.viewmodels.uistates

import tj.alif.core.common.RamadanTimeData
import tj.alif.core.common.RamadanTimeNotificationStateData
import tj.alif.mobi.core.model.common.DuaData

/**
 * Every field has a default, so RamadanTimeUiState() is a complete starting state and new states
 * can be made with copy; noitificationButtonEnabled is the only flag that starts as true.
 */
data class RamadanTimeUiState(
    val days: List<RamadanTimeData> = arrayListOf(),
    val cityName: String = "",
    val duaData: DuaData = DuaData(),
    val ramadanTimeNotificationStateData: RamadanTimeNotificationStateData = RamadanTimeNotificationStateData(),
    val showSnackbarState: Boolean = false,
    val isRamadanTimeShowed: Boolean = false,
    val isRamadanTime: Boolean = false,
    val currentRamadanTime: List<RamadanTimeData> = emptyList(),
    val currentRamadanDay: RamadanTimeData? = null,
    val openRamadanTime: Boolean = false,
    val leftTime: String = "",
    val time: String = "",
    val type: Int = 0,
    val noitificationButtonEnabled : Boolean = true
)
