/*
 * Declares the prayer-time operations the app calls. One-shot flows fetch the next prayer times
 * and the city list, and change the city, while suspend calls save the status, toggles and
 * home-widget visibility.
 */
package tj.alif.mobi.domain.usecase.praytime

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.praytime.CitiesPayload
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.core.model.praytime.UpdateCityPayload

interface PrayTimeUseCase {
    /**
     * In the shown implementation this is read from and written to the repository on each access,
     * so nothing is cached here.
     */
    var prayTimeStatus : Int
    fun getNextPrayTime(params : JSONObject, date : String): Flow<ResultData<PrayTimePayload>>
    fun getPrayTimeCities(): Flow<ResultData<List<CitiesPayload>>>
    val prayTimeCity : String
    val prayTimeCityId : String
    suspend fun changeConfig(status : Int)
    suspend fun togglePrayTime(time : TestModel)
    fun updateCity(autoDetect : Boolean, city : String): Flow<ResultData<UpdateCityPayload>>
    suspend fun updatePrayTimeToggles(status : Boolean)

    suspend fun updateWidgetState(status: Boolean)

}
