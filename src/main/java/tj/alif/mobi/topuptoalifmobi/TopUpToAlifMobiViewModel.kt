/*
 * ViewModel for a screen that sends money from a chosen payment method to an account number typed
 * by the user. It covers three cases: a mobile top-up, a transfer to another wallet, or a top-up
 * of the user's own wallet. The screen writes into the account, amount, desc and otp fields, and
 * payment reads them when called. Every request method launches a coroutine in viewModelScope and
 * hands back a fresh LiveData that gets the single result through postValue. On creation the
 * cached profile is collected to fill userFirstName.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.CurrencyRateModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.profile.domain.usecase.ProfileUseCase
import tj.alif.mobi.repositories.contacts.ContactRepository
import tj.alif.mobi.repositories.payment.PaymentRepository
import java.util.UUID

@HiltViewModel
class TopUpToAlifMobiViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val contactRepository: ContactRepository,
    private val profileUseCase: ProfileUseCase,
    private val myIdUseCase: MyIdUseCase
) : ViewModel() {
    var sourceMethod: PaymentMethodProps? = null

    /**
     * Loaded on first access; later reads return the same LiveData instance.
     */
    val countries: LiveData<CountryCodesModel> by lazy {
        configRepository.loadCountries()
    }
    /**
     * Holds the destination number as typed; payment cleans it before sending and needs its value
     * to be non-null.
     */
    val account = MutableLiveData("")
    val accountChecker: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }
    val amount = MutableLiveData<String>()
    val desc = MutableLiveData<String>()

    fun uploadIdentificationPicture() {
        viewModelScope.launch {
            myIdUseCase.checkIdentificationPictureAndUpload()
        }
    }

    /**
     * Stays empty on a first payment attempt; when set, it is sent in the request and the previous
     * orderId is reused.
     */
    var otp = ""
    private var orderId = ""

    var userFirstName: String = ""
        private set

    init {
        getCachedProfile()
    }

    /**
     * Collects the cached-profile flow for the ViewModel's lifetime; a null emission leaves
     * userFirstName as it was.
     */
    fun getCachedProfile() {
        profileUseCase.getCachedProfile().onEach { data: ProfileData? ->
            if (data != null) {
                userFirstName = data.firstName
            }
        }.launchIn(viewModelScope)
    }

    private val isValid: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Each call starts a new request and returns a new LiveData, so observers of an earlier call
     * never see later results; the other request methods follow the same pattern.
     */
    fun getContacts(): LiveData<List<ContactModel>> {
        val _data: MutableLiveData<List<ContactModel>> = MutableLiveData()

        viewModelScope.launch {
            _data.postValue(contactRepository.getContacts())
        }

        return _data
    }

    fun getCurrencyRate(from: String, to: String): LiveData<CurrencyRateModel?> {
        val _data: MutableLiveData<CurrencyRateModel?> = MutableLiveData()

        viewModelScope.launch {
            _data.postValue(configRepository.getCurrencyRate(from, to))
        }

        return _data
    }

    fun identification(params: JSONObject): LiveData<InfoModel> {
        val _data: MutableLiveData<InfoModel> = MutableLiveData()

        viewModelScope.launch {
            _data.postValue(configRepository.identification(params))
        }

        return _data
    }

    fun payment(
        selectedMethod: PaymentMethodProps,
        isInternational: Boolean
    ): LiveData<TransferRespModel> {
        // The value passes through Utils.clearCurrencyToNumber and then has every dash removed; a
        // null account value makes this throw.
        val destAcc = Utils.clearCurrencyToNumber(account.value!!).replace("-", "")

        // Matching the stored wallet number marks a top-up of the user's own wallet rather than a
        // transfer.
        val isOwnWallet = SettingsHelper.walletNumber == destAcc

        // A new order id is only generated for the first attempt, not when confirming with an OTP
        if (otp.isEmpty()) {
            orderId = UUID.randomUUID().toString()
        }

        val params = JSONObject().apply {
            put("sourceAccount", selectedMethod.accountId)
            put("sourceAccountGate", selectedMethod.gate)
            put("destAccount", destAcc)
            put("sourceAccountType", selectedMethod.method)
            put("orderId", orderId)
            // The amount text is sent after conversion by Utils.somoniToDiram.
            put("amount", Utils.somoniToDiram(amount.value.toString()))
            // If desc was never set, an empty comment is sent.
            put("comment", desc.value ?: "")
            put("currencyCode", selectedMethod.currencyCode)
            put("otp", otp)
        }

        val _data: MutableLiveData<TransferRespModel> = MutableLiveData()

        viewModelScope.launch {
            // The "type" key is added here, inside the coroutine. A "mobile" method always gives
            // topupmobile. Otherwise a foreign destination gives transfer, sent over the
            // "international" or "user" route. The user's own wallet gives topup.
            if (selectedMethod.method == "mobile") {
                params.put("type", "topupmobile")
                _data.postValue(paymentRepository.paymentTopUp(params))
            } else {
                if (!isOwnWallet) {
                    params.put("type", "transfer")

                    if (isInternational) {
                        _data.postValue(paymentRepository.payment("international", params))
                    } else {
                        _data.postValue(paymentRepository.payment("user", params))
                    }
                } else {
                    params.put("type", "topup")

                    viewModelScope.launch {
                        _data.postValue(paymentRepository.paymentTopUp(params))
                    }
                }
            }

            // Flag the source card in the cached app data so it gets refreshed
            appDataCache?.payload?.cards?.find {
                // Cards are matched by id against the source accountId; if the cache, payload or
                // card is missing, nothing is flagged.
                it.id == selectedMethod.accountId
            }?.needUpdate = true
        }

        // The event is tracked as soon as payment is called, before the request has a result.
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSACTION)

        return _data
    }

    /**
     * Checks the wallet for the given phone number, delivering the result once through the
     * returned LiveData.
     */
    fun walletInfo(phone: String): LiveData<CheckWalletModel> {
        val _data: MutableLiveData<CheckWalletModel> = MutableLiveData()

        viewModelScope.launch {
            _data.postValue(contactRepository.checkWallet(phone))
        }

        return _data
    }
}
