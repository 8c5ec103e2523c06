/*
 * Connects the prayer-time screen to its repositories and use cases. Write actions start
 * fire-and-forget coroutines in viewModelScope on the IO dispatcher. Reads return a new LiveData
 * for each call, filled later with postValue. All of these coroutines are cancelled when the
 * ViewModel is cleared.
 */
package tj.alif.mobi.home.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import org.json.JSONObject

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.ramadanNotificationState
import tj.alif.mobi.core.model.praytime.CitiesModel
import tj.alif.mobi.core.model.praytime.CitiesPayload
import tj.alif.mobi.core.model.praytime.UpdateCityModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase

@HiltViewModel
class PrayTimeViewModel @Inject constructor(
    private val prayTimeRepository: PrayTimeRepository,
    private val configRepository: ConfigRepository,
    private val defaultPrefs: SharedPreferences,
    private val ramadanTimeUseCase: RamadanTimeUseCase,
    private val prayTimeUseCase: PrayTimeUseCase,
) : ViewModel() {
    var cities: ArrayList<CitiesPayload> = arrayListOf()

    /**
     * Despite being suspend, it only launches a coroutine and returns at once, so callers cannot
     * wait for the config to be saved.
     */
    suspend fun changeConfig(params: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            // The notification state is changed only while the saved flag is true, and always
            // before the config is saved.
            if (defaultPrefs.ramadanNotificationState) {
                prayTimeRepository.changeNotificationState()
            }
            configRepository.saveConfig(params)
        }
    }

    /**
     * Each call sends a JSON body with keys autoDetect and cityId and returns a separate LiveData
     * that gets a single value.
     */
    fun updateCity(autoDetect: Boolean, city: String): LiveData<UpdateCityModel>  {
        val data = MutableLiveData<UpdateCityModel>()
        val params = JSONObject()
        params.put("autoDetect", autoDetect)
        params.put("cityId", city)
        viewModelScope.launch {
            data.postValue(prayTimeRepository.updateCity(params))
        }
        return data
    }

    fun updatePrayTimeToggles(status: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            prayTimeUseCase.updatePrayTimeToggles(status)
        }
    }

    fun updateRamadanTime() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flow is cold, so the empty collect() is what makes the upload run to completion.
            prayTimeRepository.uploadRamadanTime().collect()
        }
    }

    fun updateWidgetStatus(status: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only 1 counts as enabled; 0, 2 or -1 all pass false.
            prayTimeUseCase.updateWidgetState(status == 1)
        }
    }

    fun getCities(): LiveData<CitiesModel> {
        val data = MutableLiveData<CitiesModel>()
        viewModelScope.launch {
            data.postValue(
                prayTimeRepository.getCities()
            )
        }
        return data
    }

}
