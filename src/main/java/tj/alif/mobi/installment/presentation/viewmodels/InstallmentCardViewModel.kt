/*
 * Drives the installment card screen: it loads the user's cards, attaches a new card and sends the
 * confirmation code, exposing each network result as a Resource through flows. Repository flows
 * are collected off the main thread and fed through the three collector classes, which write into
 * the internal mutable flows here. A resend countdown runs alongside, publishing remaining seconds
 * and a finished flag, and a successful attach clears that flag again.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.core.database.di.IoDispatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentAttachCardOtp
import tj.alif.mobi.core.model.identification.InstallmentAttachCardPayload
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository

@HiltViewModel
class InstallmentCardViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val identificationRepository: InstallmentIdentificationRepository,
    private val questionnaireRepository: InstallmentQuestionnaireRepository
) : ViewModel() {

    /**
     * Internal rather than private so AttachCardCollector can write to it; it starts as Empty so
     * observers see no result before the first attach.
     */
    internal val _attachCard =
        MutableStateFlow<Resource<InstallmentAttachCardPayload>>(value = Resource.Empty())
    val attachCard: StateFlow<Resource<InstallmentAttachCardPayload>> get() = _attachCard

    /**
     * A SharedFlow with no initial value and no replay, so each OTP result reaches only the
     * collectors active when it is emitted and is not re-delivered to later ones.
     */
    internal val _attachCardOtp = MutableSharedFlow<Resource<InstallmentAttachCardOtp>>()
    val attachCardOtp: SharedFlow<Resource<InstallmentAttachCardOtp>> get() = _attachCardOtp

    internal val _cards = MutableStateFlow<Resource<List<InstallmentCard>>>(value = Resource.Empty())
    val card: StateFlow<Resource<List<InstallmentCard>>> get() = _cards

    internal val _questionnaireReview =
        MutableStateFlow<Resource<InstallmentProfileModel>>(value = Resource.Empty())
    private val questionnaireReview: StateFlow<Resource<InstallmentProfileModel>> = _questionnaireReview

    /**
     * Remaining seconds as text; it stays empty until the first timer tick.
     */
    private val _sendAgainTimer = MutableStateFlow("")
    private val sendAgainTimer = _sendAgainTimer
    private var countDownTimer: CountDownTimer? = null

    private val _currentCardNumber = MutableStateFlow("")
    private val currentCardNumber = _currentCardNumber

    private val _clearSmsState = MutableStateFlow(false)
    private val clearSmsState = _clearSmsState

    /**
     * Set to true when the countdown ends, and back to false by AttachCardCollector on a
     * successful attach.
     */
    internal val _isTimerFinish = MutableStateFlow(false)

    var cardNumber: String = ""
    var expiredData: String = ""

    fun attachCard(body: RequestBody) {
        viewModelScope.launch(ioDispatcher) {
            // Flags the SMS-code state for clearing before the attach request goes out.
            _clearSmsState.emit(true)
            identificationRepository.attachCard(body).collect(AttachCardCollector(this@InstallmentCardViewModel))
        }
    }

    fun changeCurrentCardNumber(cardNumber: String) {
        currentCardNumber.value = cardNumber
    }

    /**
     * Results reach the card StateFlow through CardsCollector, so only the latest one is kept.
     */
    fun getCards() {
        viewModelScope.launch(Dispatchers.IO) {
            identificationRepository.getCards().collect(CardsCollector(this@InstallmentCardViewModel))
        }
    }

    fun getClearSmsState() = clearSmsState

    fun getCurrentCardNumber() = currentCardNumber

    fun getSendAgainTimer() = sendAgainTimer

    fun isTimerFinish() = _isTimerFinish

    fun sendOtp(jsonObject: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            identificationRepository.sendOtp(jsonObject.toJsonRequestBody()).collect(SendOtpCollector(this@InstallmentCardViewModel))
        }
    }

    // 60-second resend countdown, publishing the remaining seconds every second
    fun startTimer() {
        // Cancels any running countdown so that a restart never leaves two timers ticking into the
        // same flows.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onFinish() {
                viewModelScope.launch(Dispatchers.IO) {
                    _isTimerFinish.emit(true)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value: 59,999 ms left is shown as "59".
                viewModelScope.launch { _sendAgainTimer.emit((millisUntilFinished / 1000).toString()) }
            }
        }.start()
    }

    /**
     * Puts the attach state back to Empty, so a previous success or error held by the StateFlow is
     * not shown again to a new observer.
     */
    fun updateAddCardStatus() {
        viewModelScope.launch {
            _attachCard.emit(Resource.Empty())
        }
    }

    override fun onCleared() {
        // Stops the countdown so its callbacks do not keep firing once the view model scope is
        // cancelled.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
