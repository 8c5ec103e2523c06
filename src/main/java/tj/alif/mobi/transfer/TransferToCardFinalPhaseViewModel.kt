/*
 * Holds the state of the final card-transfer step and sends the transfer request. On creation it
 * subscribes to the cached profile to keep userFirstName current. getRecipientInfo fills
 * cardProfile with the recipient's names, which payment later trims into the request. Callers set
 * comment, otp and destAddressMethod before calling payment. payment builds a JSON body, picks an
 * endpoint path from the source method and returns LiveData that receives the repository's answer
 * later.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.domain.usecase.cards.CardUseCase
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.profile.domain.usecase.ProfileUseCase
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.transfer.cardProfile.TransferCardProfile
import java.util.UUID

@HiltViewModel
class TransferToCardFinalPhaseViewModel @Inject constructor(
    internal val paymentRepository: PaymentRepository,
    internal val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase,
    private val profileUseCase: ProfileUseCase,
    private val cardUseCase: CardUseCase,
) : ViewModel() {
    var sourceMethod: PaymentMethodProps? = null

    init {
        getCachedProfile()
    }

    val amount = MutableLiveData<String>()
    var comment = ""
    var fullname = ""
    var destAddressMethod = "pan"
    var otp = ""
    private var orderId = ""
    var cardProfile: TransferCardProfile = TransferCardProfile()

    var userFirstName: String = ""
        private set

    /**
     * Collects until the ViewModel is cleared; a null emission keeps the previously stored name.
     */
    fun getCachedProfile() {
       profileUseCase.getCachedProfile()
           .onEach { user ->
               if (user != null) userFirstName = user.firstName
           }.launchIn(viewModelScope)
    }

    fun getRecipientInfo(cardBin: String) {
        viewModelScope.launch {
            // Only Success results change cardProfile; a missing model or name becomes an empty
            // string, and copy keeps the profile's other fields.
            cardUseCase.cardRecipientInfo(cardBin).collectLatest { resource ->
                if (resource is Resource.Success) {
                    val name = resource.model?.firstName.orEmpty()
                    val lastName = resource.model?.lastName.orEmpty()
                    val middleName = resource.model?.middleName.orEmpty()
                    cardProfile = cardProfile.copy(name = name, surname = lastName, patronymicName = middleName)
                }
            }
        }
    }

    /**
     * Returns the LiveData at once; its value arrives later through postValue once the repository
     * call finishes.
     */
    fun identification(params: JSONObject): LiveData<InfoModel> {
        val data = MutableLiveData<InfoModel>()
        viewModelScope.launch {
            val response = configRepository.identification(params)
            data.postValue(response)
        }
        return data
    }

    fun payment(
        sourceMethod: PaymentMethodProps,
        amount: String,
        destMethod: PaymentMethodProps,
        name: String,
        fullname: String = "",
        billId: String = "",
        currencyCode: String,
    ): LiveData<TransferRespModel> {

        // WALLET and BONUS go to "from/wallet", MOBILE to "m2c", and CARD or any other method to
        // "c2c".
        val uri = when (sourceMethod.method) {
            SelectedMethod.WALLET.type, SelectedMethod.BONUS.type -> "from/wallet"
            SelectedMethod.MOBILE.type -> "m2c"
            SelectedMethod.CARD.type -> "c2c"
            else -> "c2c"
        }

        // A new order id is generated only while no OTP has been entered
        orderId = if (otp.isEmpty()) {
            UUID.randomUUID().toString()
        } else {
            // With an OTP present, the id from the previous call is reused, so the confirming
            // request carries the same orderId as the request that led to the OTP; with no earlier
            // call it stays the empty string.
            this.orderId
        }

        val params = JSONObject()
        // The amount string goes through Utils.somoniToDiram before sending; commission is always
        // sent as 0.
        params.put("amount", Utils.somoniToDiram(amount))
        params.put("comment", comment)
        params.put("commission", 0)
        params.put("currencyCode", currencyCode)
        params.put("destAccount", destMethod.accountId)
        params.put("destAccountGate", destMethod.gate)
        params.put("destAccountType", destMethod.method)
        params.put("destAccountDisplayName", name)
        params.put("destFullName", fullname)
        params.put("destAddressMethod", destAddressMethod)
        params.put("extraInfo", "test")
        params.put("orderId", orderId)
        // These names are empty unless getRecipientInfo succeeded earlier or a caller set
        // cardProfile.
        params.put("destFirstName", cardProfile.name.trim())
        params.put("destLastName", cardProfile.surname.trim())
        params.put("destMiddleName", cardProfile.patronymicName.trim())
        params.put("sourceAccount", sourceMethod.accountId)
        params.put("sourceAccountGate", sourceMethod.gate)
        params.put("sourceAccountType", sourceMethod.method)
        params.put("accountFullName", fullname)
        params.put("otp", otp)
        // The nested "params" object with billId and cardHolder is added only for a non-empty
        // billId.
        if (billId.isNotEmpty()) {
            val paramsRequest = JSONObject()
            paramsRequest.put("billId", billId)
            paramsRequest.put("cardHolder", name)
            params.put("params", paramsRequest)
        }

        val data = MutableLiveData<TransferRespModel>()
        // The request runs asynchronously, so the two lines after this block run before any result
        // is known.
        viewModelScope.launch {
            val result = paymentRepository.payment(uri, params)
            data.postValue(result)
        }
        // Marks the cached source card for refresh regardless of the transfer's outcome; it does
        // nothing if the cache is null or no card id matches.
        appDataCache?.payload?.cards?.firstOrNull { it.id == sourceMethod.accountId }?.needUpdate = true
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER)
        return data
    }

    /**
     * Runs without returning anything, so callers get no result or error from the upload.
     */
    fun uploadIdentificationPicture() {
        viewModelScope.launch {
            myIdUseCase.checkIdentificationPictureAndUpload()
        }
    }

}
