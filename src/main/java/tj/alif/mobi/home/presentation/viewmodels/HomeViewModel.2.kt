package tj.alif.mobi.home.presentation.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase
import tj.alif.mobi.home.data.common.PrayTimeResult
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val ramadanTimeUseCase: RamadanTimeUseCase
) : ViewModel() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * The initial name is read once, when the ViewModel is constructed.
     */
    private val _uiState: MutableStateFlow<HomeUIState> = MutableStateFlow(HomeUIState(name = getSetting().save.name))
    val uiState = _uiState.asStateFlow()
    private val _cardState: MutableStateFlow<CardUIState> = MutableStateFlow(CardUIState())
    private val _openRamadanTimeBottomSheetLiveData: MutableLiveData<Unit> = MutableLiveData()
    val openRamadanTimeBottomSheetLiveData = _openRamadanTimeBottomSheetLiveData
    private val _ramadanTimeState = MutableStateFlow(RamadanTimeUiState())
    val ramadanTimeState = _ramadanTimeState.asStateFlow()

    private fun changeCardToTotalBalance(cardData: CardData) {
        viewModelScope.launch {
            homeUseCase.changeCardTotalBalanceStatus(cardData)
        }
    }

    private fun changeTotalBalance(status: Boolean) {
        viewModelScope.launch {
            // status is inverted: true means the balance becomes visible. Both states change
            // before the stored value is written.
            _cardState.update { it.copy(isTotalBalanceHidden = !status) }
            _uiState.update { it.copy(isTotalBalanceHidden = !status) }
            homeUseCase.changeTotalBalanceStatus(!status)
        }
    }

    internal fun checkRamadanTime() {
        viewModelScope.launch {
            _ramadanTimeState.update { it.copy(isRamadanTime = ramadanTimeUseCase.isRamadanTime()) }
            if (ramadanTimeUseCase.isRamadanTime()) {
                // The bottom sheet waits until the pin code event is true, but isRamadanTime is
                // already stored above.
                if (EventBus.pinCodeEvent.value != true)
                    return@launch
                if (!ramadanTimeUseCase.isRamadanTimeShowed()) {
                    // viewModelScope runs on the main dispatcher, so assigning value directly is
                    // allowed here.
                    _openRamadanTimeBottomSheetLiveData.value = Unit
                } else {
                    if (this@HomeViewModel.getPrayTimeStatus() == 1) {
                        getTodayRamadanTime()
                    }

                }
            }
        }
    }

    private fun clearCache() {
        // Clearing the cache runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            homeUseCase.clearCache()
        }
    }

    private fun editCardsAndAccounts(cards: List<CardData>) {
        // Collection is bound to viewModelScope and stops when the ViewModel is cleared.
        homeUseCase
            .editCardsAndAccounts(cards)
            .launchIn(viewModelScope)
    }

    internal fun getLeftTime(
        prayTimePayload: PrayTimePayload,
        prayTimeResult: PrayTimeResult,
        formattedTime: (String) -> Unit
    ) {
        try {
            val prayTimeSecond: Int = prayTimeResult.prayTimeSeconds
            val systemSecond: Int = prayTimeResult.systemSecond
            // Cancel the previous timer so only one countdown reports to formattedTime.
            countDownTimer?.cancel()
            // Seconds are subtracted as Int, then widened by 1000L so the millisecond product
            // cannot overflow Int. Example: prayer at 64800 s and system at 64200 s gives 600 s,
            // so 600000 ms.
            val milliSecond = (prayTimeSecond - systemSecond) * 1000L
            countDownTimer = LeftTimeCountDownTimer(
                formattedTime = formattedTime,
                viewModel = this@HomeViewModel,
                prayTime = prayTimePayload,
                millisInFuture = milliSecond
            ).apply {
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Four separate collectors each change one field; update applies atomically, so their
     * emissions keep each other's fields.
     */
    private fun getRamadan() {
        ramadanTimeUseCase.getDuaData()
            .onEach { dua ->
                _ramadanTimeState.update { it.copy(dua = dua) }
            }.launchIn(viewModelScope)
        ramadanTimeUseCase.getRamadanDays()
            .onEach { ramadanDays ->
                _ramadanTimeState.update { it.copy(ramadanDays = ramadanDays) }
            }.launchIn(viewModelScope)
        ramadanTimeUseCase.getCurrentCityName()
            .onEach { currentCityName ->
                _ramadanTimeState.update { it.copy(cityName = currentCityName) }
            }.launchIn(viewModelScope)
        ramadanTimeUseCase.getNotificationStateData()
            .onEach { notificationStateData ->
                _ramadanTimeState.update { it.copy(notificationStateData = notificationStateData) }
            }.launchIn(viewModelScope)

    }

}
