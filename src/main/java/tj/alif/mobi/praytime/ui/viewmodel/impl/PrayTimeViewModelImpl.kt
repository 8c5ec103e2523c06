/*
 * Keeps the prayer-time screen state for one city and one day at a time. On creation it reads the
 * saved city from the use case, pins a calendar to today and requests that day's times.
 * Day-navigation intents move the calendar and request again, while each successful result
 * rewrites the times, the city name and the displayed day in uiState. Toggle intents flip a time's
 * push flag in the local list and persist the change in the background.
 */
package tj.alif.mobi.praytime.ui.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import org.json.JSONObject

import tj.alif.mobi.core.common.extensions.monthNameId
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.praytime.ui.intent.PrayTimeIntent
import tj.alif.mobi.praytime.ui.state.PrayTimeUiState
import tj.alif.mobi.praytime.ui.viewmodel.PrayTimeViewModel

@HiltViewModel
class PrayTimeViewModelImpl @Inject constructor(
    private val useCase: PrayTimeUseCase
) : ViewModel(), PrayTimeViewModel {

    /**
     * Day currently on screen; init sets it to today, and NextDay and PreviousDay shift it from
     * there.
     */
    private val calendar = Calendar.getInstance()
    private val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    override val uiState = MutableStateFlow(PrayTimeUiState())
    /**
     * Collection of the latest day request; it is cancelled before each new request so that a
     * slower response for an earlier day cannot overwrite a later one.
     */
    private var loadJob: Job? = null

    init {
        // The city has to be loaded first, because line 44 reads selectedCityId from the state it
        // fills.
        loadPrayTimeCity()
        // Formatting and then parsing back drops the time of day, so the calendar holds midnight
        // of today.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            .format(Date())
        calendar.time =  simpleDateFormat.parse(date)
        loadPrayTimeForToday(date, uiState.value.selectedCityId)
        // Fills currentDay from the requested date so the day shows before any response arrives.
        parseDate(date)
    }

    private fun loadPrayTimeCity() {
        val cityName = useCase.prayTimeCity
        val cityId = useCase.prayTimeCityId
        uiState.update {
            it.copy(
                selectedCity = cityName,
                selectedCityId = cityId
            )
        }
    }

    /**
     * Builds the request body and replaces any running collection; the id goes under cityId, and
     * an empty id also adds autoDetect set to true.
     */
    private fun loadPrayTimeForToday(date: String, cityName: String) {
        val reqObj = JSONObject().apply {
            put("cityId", cityName)
            put("date", date)
            if (cityName.isEmpty()) {
                put("autoDetect", true)
            }
        }
        loadJob?.cancel()
        loadJob = useCase.getNextPrayTime(reqObj, date).onEach { res ->
            if (res is ResultData.Success) {
                val pr = res.data
                // The day shown is taken from the response, not from the requested date.
                parseDate(pr.date)
                uiState.update {
                    it.copy(isLoading = false, times = pr.times, selectedCity = pr.cityName)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Splits the string returned by Utils.parseDate on hyphens and, when there are at least three
     * parts, stores the day, the month name id and the third part as currentDay; otherwise
     * currentDay keeps its previous value.
     */
    private fun parseDate(date: String) {
        val sp = Utils.parseDate(date, "dd-MM-EE", "dd-MM-yyyy").split("-")
        if (sp.size > 2) {
            uiState.update {
                it.copy(currentDay = Triple(sp[0], sp[1].monthNameId, sp[2]))
            }
        }
    }

    /**
     * The new flag is the inverse of the intent's isPushEnabled, not of the stored item's, and it
     * is written back at the first position with the same type into a copied list, so the state
     * receives a new list instance.
     */
    private fun updatePrayTimeToggle(time: TestModel) {
        val updatedItem = uiState.value.times.find { it.type == time.type }?.copy(isPushEnabled = !time.isPushEnabled)
        val s = uiState.value.times.toMutableList()
        s[s.indexOfFirst { it.type == time.type }] = updatedItem ?: time
        uiState.update {
            it.copy(times = s)
        }
    }

    override fun evenDispatcher(intent: PrayTimeIntent) {
        when(intent) {
            PrayTimeIntent.NextDay -> {
                // Calendar rolls months and years over, so the last day of December advances to
                // January 1 of the next year.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val date = simpleDateFormat.format(calendar.time)
                loadPrayTimeForToday(date, uiState.value.selectedCityId)
            }
            PrayTimeIntent.PreviousDay -> {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val date = simpleDateFormat.format(calendar.time)
                loadPrayTimeForToday(date, uiState.value.selectedCityId)
            }
            is PrayTimeIntent.TogglePrayTime -> {
                // Persisting runs on the IO dispatcher while the local list is updated at once,
                // without waiting for the write.
                viewModelScope.launch(Dispatchers.IO) {
                    useCase.togglePrayTime(intent.time)
                }
                updatePrayTimeToggle(intent.time)
            }
        }
    }
}
