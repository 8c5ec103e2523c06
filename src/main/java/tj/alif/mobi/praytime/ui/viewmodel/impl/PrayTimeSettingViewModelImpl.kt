/*
 * Backs the prayer-time settings screen by holding one PrayTimeSettingUiState in a
 * MutableStateFlow and changing it in response to intents routed through onEventDispatcher. The
 * stored status and city are read synchronously from PrayTimeUseCase when the object is built. The
 * city list and city updates come from use-case flows collected in viewModelScope. Toggling the
 * feature writes the new status back through the use case on the IO dispatcher.
 */
package tj.alif.mobi.praytime.ui.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.praytime.ui.intent.PrayTimeSettingIntent
import tj.alif.mobi.praytime.ui.state.PrayTimeSettingUiState
import tj.alif.mobi.praytime.ui.viewmodel.PrayTimeSettingViewModel

@HiltViewModel
class PrayTimeSettingViewModelImpl @Inject constructor(
    private val prayTimeUseCase: PrayTimeUseCase
) : ViewModel(), PrayTimeSettingViewModel {

    /**
     * The same flow is exposed as the read-only StateFlow the interface requires, and every change
     * goes through update so concurrent copies do not overwrite each other.
     */
    override val uiState: MutableStateFlow<PrayTimeSettingUiState> = MutableStateFlow(PrayTimeSettingUiState())

    init {
        loadPrayTimeStatus()
        loadPrayTimeCity()
    }

    private fun loadPrayTimeCities() {

        // Cities are stored only on ResultData.Success; until then loadingCities keeps its default
        // of true.
        prayTimeUseCase.getPrayTimeCities()
            .onEach { mResult ->

                if (mResult is ResultData.Success) {
                    val data = mResult.data
                    uiState.update {
                        it.copy(
                            cities = data,
                            loadingCities = false
                        )
                    }
                }

                if (mResult is ResultData.Error) {
                    val errorData = mResult.error
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadPrayTimeCity() {
        val selectedCity = prayTimeUseCase.prayTimeCity
        val selectedCityId = prayTimeUseCase.prayTimeCityId

        uiState.update {
            it.copy(selectedCity = selectedCity, cityID = selectedCityId)
        }
    }

    private fun loadPrayTimeStatus() {
        val status = prayTimeUseCase.prayTimeStatus

        // The stored status is an integer flag: 1 maps to enabled, and any other value, such as 0,
        // maps to disabled.
        uiState.update { it.copy(isEnabled = status == 1) }
    }

    private fun updateCity(
        autoDetect: Boolean,
        city: String,
    ) {
        // The progress dialog is shown before the request, and every emission of the update flow
        // hides it again whatever the result.
        uiState.update {
            it.copy(
                loadingProgressDialog = true
            )
        }

        prayTimeUseCase.updateCity(
            autoDetect = autoDetect,
            city = city
        )
            .onEach { mResult ->

                uiState.update {
                    it.copy(
                        loadingProgressDialog = false
                    )
                }

                if (mResult is ResultData.Success) {
                    val updateCityPayload = mResult.data
                    uiState.update {
                        it.copy(cityID = updateCityPayload.cityId)
                    }

                    // Once the new city id is in state, true is sent on the shared prayer-time
                    // channel.
                    EventBus.prayTimeChannel.send(true)
                }

                if (mResult is ResultData.Error) {
                    val errorBody = mResult.error
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onEventDispatcher(event: PrayTimeSettingIntent) {
        when (event) {
            PrayTimeSettingIntent.LoadCities -> loadPrayTimeCities()
            PrayTimeSettingIntent.LoadCityDefaultCity -> loadPrayTimeCity()
            is PrayTimeSettingIntent.OnEnabledChange -> {
                // The switch flips in the UI at once, before the background write completes.
                uiState.update {
                    it.copy(isEnabled = event.isEnabled)
                }

                viewModelScope.launch(
                    context = Dispatchers.IO
                ) {

                    // The flag is encoded as 1 or 0 to match the status == 1 check in
                    // loadPrayTimeStatus; for example, false stores 0, which reads back as
                    // disabled.
                    val boolean = if (event.isEnabled) 1 else 0

                    // The config change, the stored status and the widget state are updated in
                    // this order within one coroutine on Dispatchers.IO.
                    prayTimeUseCase.changeConfig(boolean)

                    prayTimeUseCase.prayTimeStatus = boolean

                    prayTimeUseCase.updateWidgetState(event.isEnabled)
                }
            }

            is PrayTimeSettingIntent.UpdateCity -> {
                updateCity(
                    autoDetect = event.isAutoDetect,
                    city = event.city
                )
            }
        }
    }
}
