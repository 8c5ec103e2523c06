/*
 * Maps the prayer-time, UI and config repositories onto the use-case interface. Fetching calls
 * return cold flows that emit one ResultData: Success when a payload comes back and Error
 * otherwise. Settings calls hand their value straight to a repository. Status, city name and city
 * id are read through from the repository on every access.
 */
package tj.alif.mobi.domain.usecase.praytime

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.praytime.CitiesPayload
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.core.model.praytime.UpdateCityPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.data.ui.UIRepository

class PrayTimeUseCaseImpl @Inject constructor(
    private val repository: PrayTimeRepository,
    private val uiRepository: UIRepository,
    private val configRepository: ConfigRepository,
): PrayTimeUseCase {

    override var prayTimeStatus: Int
        get() = repository.getPrayTimeStatus()
        set(value) {
            repository.changePrayTimeStatus(value)
        }

    /**
     * Before emitting, each entry's time string is reformatted with toTime. A null response emits
     * Error with a message-less exception.
     */
    override fun getNextPrayTime(params: JSONObject, date: String): Flow<ResultData<PrayTimePayload>> = flow {
        repository.getNextPrayTime(params, date, false)?.let {
            emit(
                ResultData.Success(it.copy(times = it.times
                    .map { time -> time.copy(time = time.time.toTime())})))
        }?:kotlin.run{
            emit(ResultData.Error(Exception()))
        }
    }.flowOn(Dispatchers.IO)

    override val prayTimeCity: String
        get() = repository.getPrayTimeCity()
    override val prayTimeCityId: String
        get() = repository.getPrayTimeCityID()

    /**
     * Builds a one-key config object, so status 1 becomes {"prayStatus":1}, and passes it to
     * saveConfig.
     */
    override suspend fun changeConfig(status : Int) {
        val config = JSONObject()
        config.put("prayStatus", status)
        configRepository.saveConfig(config)
    }

    override suspend fun togglePrayTime(time: TestModel) {
        repository.setToggles(time)
    }

    override fun getPrayTimeCities(): Flow<ResultData<List<CitiesPayload>>> = flow {

        // There are two failure paths. No response emits Error with an empty message. A response
        // without a payload emits Error with the server message, or empty text when that is null.
        repository.getCities()?.let{model->
            model.payload?.let { emit(ResultData.Success(it)) }?:kotlin.run {
                emit(ResultData.Error(Exception(model.message?:"") ))
            }
        }?:kotlin.run{
            emit(ResultData.Error(Exception("")))
        }
    }

    override fun updateCity(autoDetect: Boolean, city: String): Flow<ResultData<UpdateCityPayload>> = flow {
        val param = JSONObject()
            param.put("autoDetect", autoDetect)
            param.put("cityId", city)
        val model = repository.updateCity(param)
        // When the response itself is null, model?.message is null too, so the Error carries no
        // message.
        model?.payload?.let { emit(ResultData.Success(it)) }?:kotlin.run {
            emit(ResultData.Error(Exception(model?.message)) )
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun updatePrayTimeToggles(status: Boolean) {
        repository.updatePrayTimeToggles(status)
    }

    override suspend fun updateWidgetState(status: Boolean) {
        // Returns silently if no UI item of type "namazTime" exists. Otherwise it stores a copy
        // with the new visibility before calling syncWidgets, so the sync includes the change.
        val widget: MainScreenItem = uiRepository.findUIByType("namazTime")?:return
        val newWidget = widget.copy(isVisible = status)
        uiRepository.updateData(newWidget)
        uiRepository.syncWidgets()
    }

}
