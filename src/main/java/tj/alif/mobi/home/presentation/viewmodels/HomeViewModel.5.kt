package tj.alif.mobi.home.presentation.viewmodels

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import tj.alif.core.common.RamadanTimeData
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.common.extensions.toUzFullPhone
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase
import tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase
import tj.alif.mobi.home.R
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.uistates.BannerUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.MiniAppState
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeUseCase: HomeUseCase,
    private val miniAppUseCase: MiniAppUseCase,
    private val ramadanTimeUseCase: RamadanTimeUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(HomeUIState())
    val uiState = _uiState.asStateFlow()

    private val _prayTimeState = MutableStateFlow(PrayTimeState())
    val prayTimeState = _prayTimeState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector leaves, so a
     * quick resubscribe, such as after a configuration change, does not restart it.
     */
    val mainState = homeUseCase.mainApps().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    val searchTextState = homeUseCase.searchText().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        ""
    )

    private val _cardState = MutableStateFlow(CardUIState())
    val cardState = _cardState.asStateFlow()

    val bannerState = homeUseCase.getBannerFlow().map {
        BannerUIState(banners = it)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        BannerUIState()
    )

    val miniAppState = MutableStateFlow(MiniAppState(miniAppEnabledState = homeUseCase.listenEnabledMiniApps()))

    private val _ramadanTimeState = MutableStateFlow(RamadanTimeUiState())
    val ramadanTimeState = _ramadanTimeState.asStateFlow()

    private var ramadanCountDownTime: CountDownTimer? = null

    fun load() {
        loadProfile()
        loadPrayTime()
    }

    private fun loadPrayTime() {
        // Stays true until the first success or failure from the pray-time flow.
        _prayTimeState.update { it.copy(isLoading = true) }
        getTodayRamadanTime()
        homeUseCase.getTodayPrayTime().onEach { ptp ->
            ptp.onSuccess { prayTimePayload ->
                _prayTimeState.update {
                    it.copy(
                        isLoading = false,
                        prayTime = prayTimePayload
                    )

                }
                // leftPrayTime is set at once from timeData, then the getLeftTime callback keeps
                // overwriting it.
                val timeData = getTimeData(prayTimePayload)
                _prayTimeState.update {
                    it.copy(
                        prayTimeText = timeData.title,
                        leftPrayTime = timeData.time.toTime()
                    )
                }
                getLeftTime(prayTimePayload, timeData) { time ->
                    _prayTimeState.update { it.copy(leftPrayTime = time) }
                }
            }
            ptp.onFailure {
                // On failure, any earlier prayTime is cleared rather than kept.
                _prayTimeState.update { it.copy(isLoading = false, prayTime = null) }
            }
        }.launchIn(viewModelScope)
    }

    private fun loadProfile() {
        homeUseCase.getProfile().onEach {
            // Keeps the last nine digits of the formatted phone, or "" when there is no profile or
            // phone.
            val number =it?.profileData?.phone?.toUzFullPhone()?.takeLast(9)?:""
            _uiState.update { state ->
                state.copy(
                    profileData = it?.profileData,
                    userPhoneNumber = number
                )
            }
            // The card state gets the raw phone, not the nine-digit form.
            _cardState.update { state -> state.copy(phone = it?.profileData?.phone ?: "") }
        }.launchIn(viewModelScope)
    }

    private fun loadShopOffersMiniApp(appId:String){
        miniAppUseCase.getCachedMiniAppById(appId).onEach { miniApp ->
            if (miniApp is ResultData.Success) {
                val miniAppData = miniApp.data
                _uiState.update { state ->
                    state.copy(getIntoApp = miniAppData)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendFirebaseToken() {
        if(Utils.launch){
            // The flag is cleared before the async request, so the token is requested at most once
            // while the flag stays false, even if the request fails.
            Utils.launch = false
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result
                token?.let {
                    // The send runs on the IO dispatcher and is cancelled with viewModelScope.
                    viewModelScope.launch(Dispatchers.IO) {
                        homeUseCase.sendFirebaseToken(token)
                    }
                }
            }
        }
    }

    internal fun showRamadanTime(ramadanTimeData: ArrayList<RamadanTimeData?>) {
        try {
            // An empty list throws here, and a bad time or date string throws below. The catch
            // block swallows all of these, so the state is left unchanged.
            val data = ramadanTimeData[0]
            data ?: return
            val timeNow = Calendar.getInstance()
            val hour = timeNow.get(Calendar.HOUR_OF_DAY)
            val minute = timeNow.get(Calendar.MINUTE)
            val seconds = timeNow.get(Calendar.SECOND)
            val todayInt = timeNow.get(Calendar.DAY_OF_MONTH)
            val iftar = LocalDate.now().atTime(LocalTime.parse(data.iftar))
            val sukur = LocalDate.now().atTime(LocalTime.parse(data.suhur))
            // Only the last dash-separated part of the date is used, and it is compared with the
            // day of the month alone.
            val rmd = data.date.split("-").last().toInt()
            // Iftar is still ahead, suhur has already passed and the data is for today
            val isIftor = (iftar.hour > hour || iftar.hour == hour && iftar.minute > minute) &&
                    (sukur.hour < hour || sukur.hour == hour && sukur.minute <= minute) &&
                    rmd == todayInt
            val time = if (isIftor) data.iftar else data.suhur
            val nextTime = if (isIftor) iftar else sukur
            val text =
                if (isIftor) R.string.ramadan_time_iftor else R.string.ramadan_time_suhur

            _ramadanTimeState.update { state ->
                state.copy(showRmd = time, rmdRes = text)
            }

            // Hour offset: 0 when the data's day matches today, otherwise 24 so the target falls
            // on the next day.
            val rt = if (rmd == todayInt) 0 else 24
            val sec =
                (((hour * 60 + minute) * 60) + seconds).toLong()
            // Milliseconds until nextTime. With nextTime 18:30 and now 17:00:00, this gives
            // 66,600,000 - 61,200,000 = 5,400,000 ms (90 min). When the data is not for today, 24
            // hours are added, so suhur 04:00 at 22:00:00 gives 100,800,000 - 79,200,000 =
            // 21,600,000 ms (6 h).
            val rt2 =
                ((nextTime.hour + rt) * 60 + nextTime.minute) * 60.toLong() * 1000 - sec * 1000
            // Each emission calls this again, so the running countdown is cancelled first and only
            // one timer ever runs.
            ramadanCountDownTime?.cancel()
            ramadanCountDownTime = RamadanCountDown(
                this@HomeViewModel,
                isIftor, rmd, todayInt, sukur,
                hour, minute, ramadanTimeData, rt2
            )
            ramadanCountDownTime?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun updateWallet() {
        homeUseCase.updateWallets().launchIn(viewModelScope)
    }

    fun getPrayTimeStatus(): Int = ramadanTimeUseCase.getPrayTimeStatus()

    fun getTodayRamadanTime() {
        getRamadan()
        ramadanTimeUseCase.getTodayRamadanTimeTwoDay().onEach { rmdTwoDay ->
            _ramadanTimeState.update { state ->
                state.copy(
                    fullRamadanTimes = rmdTwoDay
                )
            }
            // Each emission of the two-day data restarts the countdown through showRamadanTime.
            showRamadanTime(_ramadanTimeState.value.currentRamadanTime as ArrayList<RamadanTimeData?>)
        }.launchIn(viewModelScope)

        ramadanTimeUseCase.getTodayRamadanTime().onEach { rmd ->
            _ramadanTimeState.update { state ->
                state.copy(
                    ramadanTime = rmd
                )
            }
        }.launchIn(viewModelScope)
    }

}
