package tj.alif.mobi.home.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.domain.usecase.appData.AppDataUseCase
import tj.alif.mobi.home.data.common.PrayTimeResult
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.BannerUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val appDataUseCase: AppDataUseCase,
) : ViewModel() {
    private val _uiState: MutableStateFlow<HomeUIState> = MutableStateFlow(HomeUIState())
    private val _prayTimeState: MutableStateFlow<PrayTimeState> = MutableStateFlow(PrayTimeState())
    private val _cardState: MutableStateFlow<CardUIState> = MutableStateFlow(CardUIState())
    private val _bannerState: MutableStateFlow<BannerUIState> = MutableStateFlow(BannerUIState())

    private fun getTimeData(prayTimePayload: PrayTimePayload): PrayTimeResult {
        val times = prayTimePayload.times
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val currentSecond = calendar.get(Calendar.SECOND)

        // Finds the first prayer strictly later than the current hour and minute, so a prayer at
        // the current minute counts as passed. Seconds are ignored here.
        val selectedIndex = times
            .indexOfFirst { pair ->
                val pairTime = pair.time.toTime()
                val h = pairTime.substringBefore(":").toInt()
                val m = pairTime.substringAfter(":").toInt()
                h > currentHour || (h == currentHour && m > currentMinute)
            }

        val selectedPair: TestModel
        var isNextNamz = false

        if (selectedIndex != -1) {
            selectedPair = times[selectedIndex]
        } else {
            // No prayer left today, so the first one is used. An empty times list throws here.
            selectedPair = times[0]
            isNextNamz = true
        }

        val copiedPair: TestModel = selectedPair.copy()
        // When every prayer of today has passed, the first one is taken for the next day (hours + 24)
        val updatedSelectedPair: TestModel = if (isNextNamz) {
            val time = copiedPair.time.toTime()
            // Example: at 22:30 with a first time of 04:15, this gives "28:15". timeToName is then
            // 101700 and currentTime is 81000, so 20700 seconds remain.
            val parsed = time.substringBefore(":").toInt() + 24
            copiedPair.copy(time = "$parsed:${copiedPair.time.toTime().substringAfter(":")}")
        } else {
            copiedPair.copy(time = copiedPair.time.toTime())
        }

        // Seconds since midnight. timeToName below has no seconds part, so the countdown stays on
        // whole minutes for the target.
        val currentTime = (currentHour * 60 * 60) + (currentMinute * 60) + (currentSecond)

        val timeToName: String =
            updatedSelectedPair.let {
                val hoursStr = it.time.substringBefore(":")
                val minutesStr = it.time.substringAfter(":")
                val hours = hoursStr.toInt()
                val minutes = minutesStr.toInt()
                ((hours * 60) + minutes) * 60
            }

        // The name and time come from selectedPair, so callers get the unshifted time, without the
        // +24 hours.
        return PrayTimeResult(
            currentTime,
            timeToName,
            selectedPair.name,
            selectedPair.time,
        )
    }

    private fun handePrayTimeSettings() {
        // Every settings event reloads the main UI, then the pray times, then the Ramadan times,
        // in that order.
        EventBus.prayTimeChannel.receiveAsFlow().onEach {
            onEventDispatcher(HomeIntent.LoadMainUI)
            onEventDispatcher(HomeIntent.LoadPrayTime)
            uploadRamadanTime()
        }.launchIn(viewModelScope)
    }

    private fun loadAlifshopOffers() {
        _uiState.update { it.copy(loadAlifShopOffer = true) }
        viewModelScope.launch {
            homeUseCase.getAlifShopOffers().let { alifShopOffers ->
                _uiState.update {
                    it.copy(alifShopOffers = alifShopOffers)
                }
            }
            // The loading flag clears only when offers is null or the offers list is non-empty. An
            // empty offers list leaves it true.
            if (!uiState.value.alifShopOffers?.offers.isNullOrEmpty() || uiState.value.alifShopOffers == null) {
                _uiState.update { it.copy(loadAlifShopOffer = false) }
            }
        }
    }

    private fun loadAppData() {
        appDataUseCase().onEach { appDataModel: AppDataModel ->
            _uiState.update {
                it.copy(
                    loadAppUpdateSate = false,
                    isNeedUpdateApp = false,
                )
            }
            viewModelScope.launch {
                if (!uiState.value.banners.isNullOrEmpty()) {
                    onEventDispatcher(HomeIntent.NeedToUpdateSportBurnsMode)
                }
                val listOfSelectedModes =
                    homeUseCase.getSportBurnsUserSetting().settablePrograms.toMutableList()
                _uiState.update {
                    val sortedSportsProgram = it.sortedSportsProgram.toMutableList()
                    // The list is rebuilt from scratch, with one entry per setting. Unselected
                    // settings become empty placeholders so positions are kept.
                    sortedSportsProgram.clear()

                    if (listOfSelectedModes.isNotEmpty()) {
                        listOfSelectedModes.forEach { item ->
                            if (item.selectedForDisplay) {
                                sortedSportsProgram.add(item)
                            } else {
                                sortedSportsProgram.add(SportBurnsProgram())
                            }
                        }
                    } else {
                        // With no settings there is still one placeholder, so the list is never
                        // empty.
                        sortedSportsProgram.add(SportBurnsProgram())
                    }

                    it.copy(
                        sportBurnsModes = listOfSelectedModes,
                        sortedSportsProgram = sortedSportsProgram,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun loadBalanceStatus() {
        // The same value goes to both the card state and the UI state.
        homeUseCase.isInvisibleTotalBalance()
            .onEach { isVisible ->
                _cardState.update { state ->
                    state.copy(isVisible = isVisible)
                }
            }.onEach { isVisible ->
                _uiState.update { state ->
                    state.copy(isVisible = isVisible)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadBanners() {
        // The spinner shows only when no banners are held yet, so a refresh keeps the old list on
        // screen.
        _bannerState.update { state ->
            state.copy(
                isLoading = state.banners.isEmpty(),
            )
        }
        homeUseCase.loadBanners()
            .onEach { banners ->
                val (prayBanners, otherBanners) = banners.partition { it.uiSection == "ibodat" }
                _prayTimeState.update { state ->
                    state.copy(
                        prayBanners = prayBanners,
                    )
                }
                _bannerState.update { state ->
                    state.copy(
                        banners = otherBanners,
                        isEmpty = otherBanners.isEmpty(),
                        isLoading = false,
                    )
                }
            }.launchIn(viewModelScope)
    }
}
