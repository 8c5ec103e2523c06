/*
 * Declares the Ramadan-time operations offered to callers: flows of the city name, Ramadan days,
 * today's times, dua data and notification state, a config-backed status value, plus calls that
 * load days and change or reset notification state.
 */
package tj.alif.mobi.domain.usecase.ramadantime

import kotlinx.coroutines.flow.Flow
import tj.alif.core.common.RamadanTimeData
import tj.alif.core.common.RamadanTimeNotificationStateData
import tj.alif.mobi.core.model.common.DuaData

interface RamadanTimeUseCase {
    val currentCityName: Flow<String>
    val prayTimeStatus: Int
    val ramadanDays: Flow<List<RamadanTimeData>>
    val todayRamadanTime: Flow<RamadanTimeData?>
    val todayRamadanTimeTwoDay: Flow<List<RamadanTimeData?>>
    suspend fun isRamadanTime(): Boolean
    val isRamadanTimeShowed: Boolean
    val notificationStateData: Flow<RamadanTimeNotificationStateData>
    fun loadRamadanDays(): Flow<Unit>
    suspend fun resetNotificationState()
    val duaData: Flow<DuaData?>
    fun changeNotificationState(): Flow<RamadanTimeNotificationStateData>
}
