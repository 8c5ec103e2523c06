/*
 * Implements the Ramadan-time use case by forwarding every member to PrayTimeRepository, except
 * prayTimeStatus, which is read from ConfigRepository. Properties use custom getters, so each
 * access asks the repository again instead of holding a stored value.
 */
package tj.alif.mobi.domain.usecase.ramadantime

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.core.common.RamadanTimeData
import tj.alif.core.common.RamadanTimeNotificationStateData
import tj.alif.mobi.core.model.common.DuaData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository

class RamadanTimeUseCaseImpl @Inject constructor(
    private val prayTimeRepository: PrayTimeRepository,
    private val configRepository: ConfigRepository
) : RamadanTimeUseCase {
    override val currentCityName: Flow<String>
        get() = prayTimeRepository.getCurrentCityName()

    override val prayTimeStatus: Int get() = configRepository.getPrayTimeState()
    override val ramadanDays: Flow<List<RamadanTimeData>>
        get() = prayTimeRepository.getRamadanDays()
    override val duaData: Flow<DuaData?>
        get() = prayTimeRepository.getDuaData()
    /**
     * Wraps the suspend lookup in a cold flow, so each collector triggers its own lookup and
     * receives exactly one value, which may be null.
     */
    override val todayRamadanTime: Flow<RamadanTimeData?>
        get() = flow {
            emit(prayTimeRepository.getTodayRamadanTime())
        }

    override val todayRamadanTimeTwoDay: Flow<List<RamadanTimeData?>>
        get() = prayTimeRepository.getTodayRamadanTimeTwoDay()

    override suspend fun isRamadanTime(): Boolean {
        return prayTimeRepository.todayIsRamadanDay()
    }

    override val isRamadanTimeShowed: Boolean
        get() = prayTimeRepository.isRamadanTimeShowed()

    override val notificationStateData: Flow<RamadanTimeNotificationStateData>
        get() = prayTimeRepository.getNotificationStateData()
    /**
     * The change runs before subscribing, so the first emitted state already reflects it; the
     * returned flow completes only when the repository's state flow does.
     */
    override fun changeNotificationState(): Flow<RamadanTimeNotificationStateData> = flow {
        prayTimeRepository.changeNotificationState()
        prayTimeRepository.getNotificationStateData().collect {
            emit(it)
        }
    }

    // Uploads the Ramadan days only when none are stored yet
    override fun loadRamadanDays(): Flow<Unit> = flow {
        // If days already exist the flow completes without emitting anything; otherwise each
        // upload emission first resets notification state and then emits Unit.
        if (!prayTimeRepository.hasRamadanDays()) {
            prayTimeRepository.uploadRamadanTime().collect {
                prayTimeRepository.resetNotificationState()
                emit(Unit)
            }
        }
    }

    override suspend fun resetNotificationState() {
        prayTimeRepository.resetNotificationState()
    }
}
