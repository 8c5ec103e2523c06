/*
 * Declares the contract for prayer-time and Ramadan data: city choice, daily schedules, Ramadan
 * day lists, notification state, dua content and toggles. Results come in three shapes: Flow
 * streams, some wrapped in Resource or Result, suspend calls returning nullable models, and plain
 * synchronous getters. Schedule requests take a JSONObject of parameters plus a date string.
 */
package tj.alif.mobi.domain.data.praytime

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.core.common.RamadanTimeData
import tj.alif.core.common.RamadanTimeNotificationStateData
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.DuaData
import tj.alif.mobi.core.model.praytime.CitiesModel
import tj.alif.mobi.core.model.praytime.PrayTimeModel
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.core.model.praytime.UpdateCityModel

interface PrayTimeRepository {

    /**
     * Streams Resource-wrapped results, whereas getTodayPrayTime wraps its payload in the standard
     * Kotlin Result.
     */
    fun getPrayTime(
        params: JSONObject,
        date: String,
        today: Boolean = false
    ): Flow<Resource<PrayTimeModel>>

    fun getTodayPrayTime(): Flow<Result<PrayTimePayload>>

    fun getPrayTimeCity(): String

    fun getPrayTimeCityID() : String

    /**
     * The result is nullable, so callers must handle a missing model.
     */
    suspend fun updateCity(params: JSONObject): UpdateCityModel?

    fun getPrayTimeStatus(): Int

    /**
     * Takes the same Int form that getPrayTimeStatus returns.
     */
    fun changePrayTimeStatus(status: Int)

    suspend fun getCities(): CitiesModel?

    suspend fun getTodayRamadanTime(): RamadanTimeData?
    fun getTodayRamadanTimeTwoDay(): Flow<List<RamadanTimeData>>
    fun getNotificationStateData() : Flow<RamadanTimeNotificationStateData>
    suspend fun changePushState(key: String)

    suspend fun todayIsRamadanDay(): Boolean

    suspend fun hasRamadanDays(): Boolean

    fun getRamadanDays(): Flow<List<RamadanTimeData>>

    fun uploadRamadanTime(): Flow<Unit>
    suspend fun resetNotificationState()

    fun getDuaData(): Flow<DuaData?>

    fun isRamadanTimeShowed(): Boolean

    /**
     * Takes the same arguments as getPrayTime but suspends and returns one nullable payload
     * instead of a stream.
     */
    suspend fun getNextPrayTime(params: JSONObject,date: String,today: Boolean = false) : PrayTimePayload?

    suspend fun changeNotificationState()
    fun getCurrentCityName() : Flow<String>

    suspend fun updatePrayTimeToggles(status: Boolean)
    /**
     * Synchronous and takes a TestModel, while updatePrayTimeToggles suspends and takes a single
     * Boolean.
     */
    fun setToggles(time: TestModel)
}
